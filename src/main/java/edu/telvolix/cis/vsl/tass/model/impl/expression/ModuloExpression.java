/*
 * Builds an integer remainder expression, rejecting any operand that is not of integer kind with a
 * SyntaxException.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF.TypeKind;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * left % right, of two integers.
 */
public class ModuloExpression extends BinaryExpression {

	public ModuloExpression(ModelFactory factory, Expression left, Expression right) throws SyntaxException {
		super(factory, ExpressionKind.MODULO, "%", left, right);
		// Both operands are tested separately, so a null type on either side also fails the check.
		check(isKind(left, TypeKind.INTEGER) && isKind(right, TypeKind.INTEGER), "Operands of % must be integers");
		setType(factory.integerType());
	}
}
