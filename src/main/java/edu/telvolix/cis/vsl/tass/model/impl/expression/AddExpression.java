/*
 * Builds an addition node; checkArithmetic requires both operands to be of one numeric type and
 * gives the sum that type.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * left + right, of two numbers of one type.
 */
public class AddExpression extends BinaryExpression {

	public AddExpression(ModelFactory factory, Expression left, Expression right) throws SyntaxException {
		super(factory, ExpressionKind.ADD, "+", left, right);
		checkArithmetic();
	}
}
