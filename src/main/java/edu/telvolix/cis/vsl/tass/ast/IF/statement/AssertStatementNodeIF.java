package edu.telvolix.cis.vsl.tass.ast.IF.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;

/**
 * A statement of the form "_assert e;" where e is a boolean expression. The
 * semantics is that when this node is reached the appropriate claim is made.
 * If it cannot be guaranteed that e will always be true in that state, an
 * error report will be generated.
 * 
 */
public interface AssertStatementNodeIF extends StatementNodeIF {

	/**
	 * Returns the predicate to be asserted.
	 * 
	 * @return boolean pure expression
	 */
	ExpressionNodeIF predicate();
	
	/**
	 * Sets the predicate to be asserted.
	 * @param predicate boolean pure expression
	 */
	void setPredicate(ExpressionNodeIF predicate);
	
}
