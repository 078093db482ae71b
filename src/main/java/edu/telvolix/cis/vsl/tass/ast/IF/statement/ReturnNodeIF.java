package edu.telvolix.cis.vsl.tass.ast.IF.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;

/**
 * A return node.
 * 
 */
public interface ReturnNodeIF extends StatementNodeIF {

	/**
	 * Returns the expression to be returned by the function containing this
	 * statement, at the time it is reached during execution.
	 * 
	 * @return expression, possibly null
	 */
	ExpressionNodeIF expression();

	/**
	 * Set null for a return with no value, matching expression().
	 */
	void setExpression(ExpressionNodeIF expression);

}
