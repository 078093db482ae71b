package edu.telvolix.cis.vsl.tass.ast.IF.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;

/**
 * A standard if-then-else statement.
 * 
 */
public interface IfThenElseStatementNodeIF extends StatementNodeIF {

	/**
	 * Returns the condition that decides which branch is taken.
	 * 
	 * @return boolean pure expression
	 */
	ExpressionNodeIF condition();

	/**
	 * Taken when the condition is true.
	 */
	StatementNodeIF trueBranch();

	/**
	 * Returns null (rather than noop) if there is no false branch.
	 * 
	 * @return statement, possibly null
	 */
	StatementNodeIF falseBranch();

	void setCondition(ExpressionNodeIF condition);

	void setTrueBranch(StatementNodeIF trueBranch);

	/**
	 * Pass null, not a noop, when there is no else part, to match falseBranch().
	 */
	void setFalseBranch(StatementNodeIF falseBranch);

}
