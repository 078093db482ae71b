package edu.telvolix.cis.vsl.tass.model.IF.expression;

import edu.telvolix.cis.vsl.tass.model.IF.AbstractFunctionIF;

/**
 * An abstract function applied to arguments.
 */
public interface EvaluatedFunctionExpressionIF extends ExpressionIF {

	public AbstractFunctionIF function();

	/**
	 * As passed to evaluatedFunctionExpression, or to functionExpression, which calls them
	 * coordinates.
	 */
	public ExpressionIF[] arguments();
}
