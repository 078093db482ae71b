package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.NotFullExpressionIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * True when the channel from source to destination can take one more message.
 */
public class NotFullExpression extends Expression implements NotFullExpressionIF {

	private ModelIF model;

	private Expression source, destination, tag;

	public NotFullExpression(ModelFactory factory, ModelIF model, Expression source, Expression destination,
			Expression tag) {
		super(factory, ExpressionKind.NOT_FULL, source, destination, tag);
		this.model = model;
		this.source = source;
		this.destination = destination;
		this.tag = tag;
		setType(factory.booleanType());
	}

	@Override
	public ModelIF model() {
		return model;
	}

	@Override
	public ExpressionIF source() {
		return source;
	}

	@Override
	public ExpressionIF destination() {
		return destination;
	}

	@Override
	public ExpressionIF tag() {
		return tag;
	}

	@Override
	public boolean isLocal() {
		return false;
	}

	@Override
	public String toString() {
		return "NotFull(" + source + ", " + destination + ", " + tag + ")";
	}
}
