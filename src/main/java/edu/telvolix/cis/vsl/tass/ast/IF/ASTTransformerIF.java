package edu.telvolix.cis.vsl.tass.ast.IF;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

/**
 * Changes an abstract syntax tree in place.
 */
public interface ASTTransformerIF {

	String name();

	/**
	 * The given tree itself is changed, and nothing is returned.
	 */
	void transform(AbstractSyntaxTreeIF ast) throws SyntaxException;
}
