package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.NotFullExpressionIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * True when the channel from source to destination can take one more message.
 */
public class NotFullExpression extends ChannelExpression implements NotFullExpressionIF {

	public NotFullExpression(ModelFactory factory, ModelIF model, Expression source, Expression destination,
			Expression tag) {
		super(factory, ExpressionKind.NOT_FULL, model, source, destination, tag);
	}

	@Override
	protected String kindName() {
		// Printed as NotFull(source, destination, tag) by ChannelExpression.toString.
		return "NotFull";
	}
}
