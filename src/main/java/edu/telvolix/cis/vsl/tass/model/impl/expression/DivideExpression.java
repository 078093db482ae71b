package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * left / right, of two numbers of one type: integer division for integers.
 */
public class DivideExpression extends BinaryExpression {

	public DivideExpression(ModelFactory factory, Expression left, Expression right) throws SyntaxException {
		super(factory, ExpressionKind.DIVIDE, "/", left, right);
		// The type is the shared operand type, so 7 / 2 on integers stays integer.
		checkArithmetic();
	}
}
