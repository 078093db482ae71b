package edu.telvolix.cis.vsl.tass.ast.IF.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;

/**
 * A statement of the form "_assume e;" where e is a boolean expression. This
 * statement does effectively nothing, with the exception that during symbolic
 * execution, once control reaches this statement, the predicate e is "added" to
 * the path condition.
 * 
 */
public interface AssumeStatementNodeIF extends StatementNodeIF {

	/**
	 * Returns the predicate to be assumed.
	 * 
	 * @return boolean pure expression
	 */
	ExpressionNodeIF predicate();
	
	/**
	 * Sets the predicate to be assumed.
	 * @param predicate boolean pure expression
	 */
	void setPredicate(ExpressionNodeIF predicate);
	
}
