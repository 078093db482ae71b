package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * pointer + integer: a pointer moved by that many elements.
 */
public class PointerAddExpression extends BinaryExpression {

	public PointerAddExpression(ModelFactory factory, Expression left, Expression right) {
		super(factory, ExpressionKind.POINTER_ADD, "+", left, right);
		// The type is copied from the left operand, so p + 3 with p an int pointer stays an int
		// pointer.
		setType(left.type());
	}
}
