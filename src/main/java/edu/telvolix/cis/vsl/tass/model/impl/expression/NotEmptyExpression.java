/*
 * Builds a channel query node over a model, source, destination and tag. Storage of these parts
 * comes from ChannelExpression; this class supplies only the NOT_EMPTY kind and the name its
 * kindName hook returns.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.NotEmptyExpressionIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * True when a message from source to destination with the tag waits.
 */
public class NotEmptyExpression extends ChannelExpression implements NotEmptyExpressionIF {

	public NotEmptyExpression(ModelFactory factory, ModelIF model, Expression source, Expression destination,
			Expression tag) {
		super(factory, ExpressionKind.NOT_EMPTY, model, source, destination, tag);
	}

	@Override
	protected String kindName() {
		return "NotEmpty";
	}
}
