package edu.telvolix.cis.vsl.tass.ast.IF.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;

/**
 * The basic while loop
 * 
 */
public interface WhileLoopNodeIF extends LoopNodeIF {
	
	/**
	 * When condition becomes false, the loop breaks out.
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
