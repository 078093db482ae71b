package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.NotEmptyExpressionIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * True when a message from source to destination with the tag waits.
 */
public class NotEmptyExpression extends Expression implements NotEmptyExpressionIF {

	private ModelIF model;

	private Expression source, destination, tag;

	public NotEmptyExpression(ModelFactory factory, ModelIF model, Expression source, Expression destination,
			Expression tag) {
		super(factory, ExpressionKind.NOT_EMPTY, source, destination, tag);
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
		return "NotEmpty(" + source + ", " + destination + ", " + tag + ")";
	}
}
