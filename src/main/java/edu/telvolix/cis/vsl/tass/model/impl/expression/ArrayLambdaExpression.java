/*
 * Builds an array node from an integer extent and a function, typed as an array of the function's
 * output type.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.type.FunctionTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF.TypeKind;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * The array of the given extent whose element i is function(i); function is usually a lambda.
 */
public class ArrayLambdaExpression extends BinaryExpression {

	public ArrayLambdaExpression(ModelFactory factory, Expression extent, Expression function) throws SyntaxException {
		super(factory, ExpressionKind.ARRAY_LAMBDA, ",", extent, function);
		// The cast below relies on this check stopping construction unless the function operand
		// really has function type.
		check(isKind(extent, TypeKind.INTEGER) && isKind(function, TypeKind.FUNCTION),
				"An array lambda takes an integer extent and a function");
		// Only the element type comes from the function, and the extent plays no part in the array
		// type; extent n with a function from int to real gives an array of real.
		setType(factory.arrayType(((FunctionTypeIF) function.type()).outputType()));
	}

	@Override
	public String toString() {
		return "arrayLambda(" + left() + ", " + right() + ")";
	}
}
