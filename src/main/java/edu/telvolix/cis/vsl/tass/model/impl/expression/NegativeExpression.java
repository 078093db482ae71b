/*
 * Builds a numeric negation whose operand must have a non-null numeric type.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * -argument, of a number.
 */
public class NegativeExpression extends UnaryExpression {

	public NegativeExpression(ModelFactory factory, Expression argument) throws SyntaxException {
		super(factory, ExpressionKind.NEGATIVE, "-", argument);
		check(argument.type() != null && argument.type().isNumeric(), "The argument of - must be a number");
		// The result keeps the operand's own type, so negating an int expression stays int.
		setType(argument.type());
	}
}
