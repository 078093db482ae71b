package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTTypeIF;
import edu.telvolix.cis.vsl.tass.util.Sourceable;

/**
 * A typed expression of a MiniMP program, at a place in its source.
 */
public interface ASTExpressionIF extends Sourceable {

	/**
	 * The type of this expression.
	 */
	public ASTTypeIF getType();

	/**
	 * Sets the source text of this expression.
	 */
	public void setText(String text);
}
