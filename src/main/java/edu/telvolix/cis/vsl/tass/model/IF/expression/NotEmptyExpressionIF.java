package edu.telvolix.cis.vsl.tass.model.IF.expression;

import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;

/**
 * True when a message from source to destination with the tag waits in its channel.
 */
public interface NotEmptyExpressionIF extends ExpressionIF {

	/**
	 * The model whose channels are looked at, as passed to notEmptyExpression.
	 */
	public ModelIF model();

	public ExpressionIF source();

	public ExpressionIF destination();

	public ExpressionIF tag();
}
