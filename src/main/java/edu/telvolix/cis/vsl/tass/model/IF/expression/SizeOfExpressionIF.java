package edu.telvolix.cis.vsl.tass.model.IF.expression;

import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

/**
 * Made by sizeOfExpression, which takes a type, not an expression, and declares no
 * SyntaxException.
 */
public interface SizeOfExpressionIF extends ExpressionIF {

	/**
	 * The type whose size this is.
	 */
	public TypeIF sizeType();
}
