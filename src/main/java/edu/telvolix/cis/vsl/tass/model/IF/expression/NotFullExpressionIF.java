package edu.telvolix.cis.vsl.tass.model.IF.expression;

import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;

/**
 * True when the channel from source to destination can take another message with the tag.
 */
public interface NotFullExpressionIF extends ExpressionIF {

	/**
	 * The model whose channels are looked at, as passed to notFullExpression.
	 */
	public ModelIF model();

	public ExpressionIF source();

	public ExpressionIF destination();

	public ExpressionIF tag();
}
