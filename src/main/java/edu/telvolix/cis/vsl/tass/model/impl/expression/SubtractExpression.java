/*
 * Builds a subtraction node. It sets no type itself and leaves operand checks to the inherited
 * checkArithmetic.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * left - right, of two numbers of one type.
 */
public class SubtractExpression extends BinaryExpression {

	public SubtractExpression(ModelFactory factory, Expression left, Expression right) throws SyntaxException {
		super(factory, ExpressionKind.SUBTRACT, "-", left, right);
		checkArithmetic();
	}
}
