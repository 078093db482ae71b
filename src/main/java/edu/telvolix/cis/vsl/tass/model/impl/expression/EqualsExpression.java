/*
 * Builds an equality node that is always typed boolean.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * left == right, of two values of compatible types.
 */
public class EqualsExpression extends BinaryExpression {

	public EqualsExpression(ModelFactory factory, Expression left, Expression right) throws SyntaxException {
		super(factory, ExpressionKind.EQUALS, "==", left, right);
		// The operands may come in either order: the comparison is allowed if right fits left's
		// type or left fits right's type.
		check(assignable(left.type(), right.type()) || assignable(right.type(), left.type()),
				"Cannot compare " + left.type() + " with " + right.type());
		setType(factory.booleanType());
	}
}
