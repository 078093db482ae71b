package edu.telvolix.cis.vsl.tass.ast.IF.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;

/**
 * A do-until loop
 * 
 */
public interface DoUntilNodeIF extends LoopNodeIF {

	/**
	 * Returns the loop condition.
	 * 
	 * @return boolean pure expression
	 */
	ExpressionNodeIF condition();

	/**
	 * Sets the break condition for the loop.
	 * @param condition boolean pure expression
	 */
	void setCondition(ExpressionNodeIF condition);
	
}
