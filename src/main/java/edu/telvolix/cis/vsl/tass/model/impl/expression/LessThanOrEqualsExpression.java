/*
 * Builds a boolean less-or-equal comparison. Both operands must share one non-null type that is
 * numeric or char.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF.TypeKind;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * left <= right, of two numbers or characters of one type.
 */
public class LessThanOrEqualsExpression extends BinaryExpression {

	public LessThanOrEqualsExpression(ModelFactory factory, Expression left, Expression right) throws SyntaxException {
		super(factory, ExpressionKind.LESS_THAN_OR_EQUALS, "<=", left, right);
		// Only the left type is tested for numeric or char; equality then carries that requirement
		// to the right operand, and differing types fail even if both are numeric.
		check(left.type() != null && left.type().equals(right.type())
				&& (left.type().isNumeric() || isKind(left, TypeKind.CHAR)),
				"Operands of <= must be numbers or characters of one type, not " + left.type() + " and " + right.type());
		setType(factory.booleanType());
	}
}
