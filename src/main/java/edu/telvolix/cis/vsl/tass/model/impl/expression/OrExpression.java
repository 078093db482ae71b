/*
 * Builds a logical-or node typed boolean, without checking its operands' types.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * left || right.
 */
public class OrExpression extends BinaryExpression {

	public OrExpression(ModelFactory factory, Expression left, Expression right) {
		super(factory, ExpressionKind.OR, "||", left, right);
		setType(factory.booleanType());
	}
}
