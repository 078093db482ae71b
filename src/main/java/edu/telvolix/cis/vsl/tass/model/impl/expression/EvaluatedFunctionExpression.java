/*
 * Represents an abstract function applied to an argument array. Its type is the function's return
 * type, and it prints as the function name followed by a parenthesized, comma-separated argument
 * list.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.AbstractFunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.EvaluatedFunctionExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * An abstract function applied to arguments: f(a, b).
 */
public class EvaluatedFunctionExpression extends Expression implements EvaluatedFunctionExpressionIF {

	private AbstractFunctionIF function;

	private ExpressionIF[] arguments;

	public EvaluatedFunctionExpression(ModelFactory factory, AbstractFunctionIF function, ExpressionIF[] arguments) {
		// Passing the array to the varargs parameter hands over this same array object, so the
		// children seen by freeVariables, isLocal and place are exactly the arguments.
		super(factory, ExpressionKind.EVALUATED_FUNCTION, arguments);
		this.function = function;
		this.arguments = arguments;
		setType(function.returnType());
	}

	@Override
	public AbstractFunctionIF function() {
		return function;
	}

	@Override
	public ExpressionIF[] arguments() {
		return arguments;
	}

	@Override
	public String toString() {
		return function.name() + list(arguments);
	}

	/**
	 * "(a, b)".
	 */
	public static String list(ExpressionIF[] expressions) {
		StringBuilder result = new StringBuilder("(");

		// With arguments a and b, the loop appends "a", then ", b", giving "(a, b)". An empty
		// array gives "()".
		for (int i = 0; i < expressions.length; i++) {
			if (i > 0)
				result.append(", ");
			result.append(expressions[i]);
		}
		return result.append(")").toString();
	}
}
