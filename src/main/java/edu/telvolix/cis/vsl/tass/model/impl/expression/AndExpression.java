/*
 * Builds a conjunction node whose type is always the factory's boolean type, whatever its operands
 * are.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * left && right.
 */
public class AndExpression extends BinaryExpression {

	public AndExpression(ModelFactory factory, Expression left, Expression right) {
		super(factory, ExpressionKind.AND, "&&", left, right);
		setType(factory.booleanType());
	}
}
