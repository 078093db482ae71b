package edu.telvolix.cis.vsl.tass.ast.IF.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;

/**
 * A constant of a type, possibly named (an enumerator).
 */
public interface LiteralNodeIF extends PureExpressionNodeIF {

	/**
	 * The name of the constant, or null.
	 */
	IdentifierNodeIF identifier();

	/**
	 * The type of the constant; a character literal keeps the type given, while its value is an
	 * integer code.
	 */
	TypeNodeIF type();

	void setIdentifier(IdentifierNodeIF identifier);

	void setType(TypeNodeIF type);
}
