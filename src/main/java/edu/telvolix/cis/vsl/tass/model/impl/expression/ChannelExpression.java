package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * A boolean about the channel from source to destination for messages with the tag: it reads the
 * message queues, so it is never local.
 */
public abstract class ChannelExpression extends Expression {

	private ModelIF model;

	private Expression source, destination, tag;

	protected ChannelExpression(ModelFactory factory, ExpressionKind kind, ModelIF model,
			Expression source, Expression destination, Expression tag) {
		// model is not a child, so it adds no free variables.
		super(factory, kind, source, destination, tag);
		this.model = model;
		this.source = source;
		this.destination = destination;
		this.tag = tag;
		// Every channel test is a boolean whatever the operand types.
		setType(factory.booleanType());
	}

	public ModelIF model() {
		return model;
	}

	public ExpressionIF source() {
		return source;
	}

	public ExpressionIF destination() {
		return destination;
	}

	public ExpressionIF tag() {
		return tag;
	}

	@Override
	public boolean isLocal() {
		// Reading message queues depends on other processes, so this is false even when every
		// operand is local.
		return false;
	}

	@Override
	public String toString() {
		return kindName() + "(" + source + ", " + destination + ", " + tag + ")";
	}

	/** The name printed before the arguments. */
	protected abstract String kindName();
}
