/*
 * Builds a length query over an array or vector operand, typed as the factory's integer type. Any
 * other operand type, including a null type, fails both kind tests and throws a SyntaxException.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF.TypeKind;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * The number of elements of an array or vector.
 */
public class LengthExpression extends UnaryExpression {

	public LengthExpression(ModelFactory factory, Expression array) throws SyntaxException {
		super(factory, ExpressionKind.LENGTH, "length", array);
		check(isKind(array, TypeKind.ARRAY) || isKind(array, TypeKind.VECTOR), "Only an array or vector has a length");
		setType(factory.integerType());
	}
}
