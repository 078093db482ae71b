package edu.telvolix.cis.vsl.tass.ast.IF.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;

/**
 * The standard for loop.
 * 
 */
public interface ForLoopNodeIF extends LoopNodeIF {

	/**
	 * The initialization code run before the loop starts (not repeated)
	 * 
	 * @return statement
	 */
	StatementNodeIF initializer();

	/**
	 * The condition on which the loop continues.
	 * 
	 * @return boolean pure expression
	 */
	ExpressionNodeIF condition();

	/**
	 * Code to be run at the end of each loop iteration, before evaluating the
	 * loop condition.
	 * 
	 * @return statement
	 */
	StatementNodeIF incrementer();

	/**
	 * Runs once, before the condition is first tested.
	 */
	void setInitializer(StatementNodeIF initializer);

	void setCondition(ExpressionNodeIF condition);

	/**
	 * Runs after each iteration's body and before the condition is tested again.
	 */
	void setIncrementer(StatementNodeIF incrementer);

}
