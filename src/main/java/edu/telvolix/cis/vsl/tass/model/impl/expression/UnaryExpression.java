/*
 * Holds a one-argument operator node for the concrete subclasses, which check and type it. It
 * records the operator text for printing, and the argument as its only child.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.UnaryExpressionIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * An operator on one argument, printed as operator(argument).
 */
public abstract class UnaryExpression extends Expression implements UnaryExpressionIF {

	private String operator;

	private ExpressionIF argument;

	protected UnaryExpression(ModelFactory factory, ExpressionKind kind, String operator, ExpressionIF argument) {
		super(factory, kind, argument);
		this.operator = operator;
		this.argument = argument;
	}

	@Override
	public ExpressionIF argument() {
		return argument;
	}

	@Override
	public String toString() {
		// With operator "-" and argument x this prints -(x), and a length node prints length(x).
		return operator + "(" + argument + ")";
	}
}
