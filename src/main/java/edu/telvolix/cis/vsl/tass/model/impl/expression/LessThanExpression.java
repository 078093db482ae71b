/*
 * Builds a boolean less-than comparison. Both operands must have equal, non-null types that are
 * numeric or char, or construction throws a SyntaxException.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF.TypeKind;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * left < right, of two numbers or characters of one type.
 */
public class LessThanExpression extends BinaryExpression {

	public LessThanExpression(ModelFactory factory, Expression left, Expression right) throws SyntaxException {
		super(factory, ExpressionKind.LESS_THAN, "<", left, right);
		// Equality of types is required, not assignability, so operands of two different types are
		// rejected rather than widened.
		check(left.type() != null && left.type().equals(right.type())
				&& (left.type().isNumeric() || isKind(left, TypeKind.CHAR)),
				"Operands of < must be numbers or characters of one type, not " + left.type() + " and " + right.type());
		setType(factory.booleanType());
	}
}
