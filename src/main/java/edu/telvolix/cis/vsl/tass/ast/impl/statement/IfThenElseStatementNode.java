/*
 * Models an if-then-else statement holding a condition expression and a true and a false branch
 * statement, each with its own getter and setter. The four-argument constructor sets all three,
 * while the id-only one leaves them null. This class adds no child indexing, so the parts are
 * reached only through the accessors.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.IfThenElseStatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;

public class IfThenElseStatementNode extends StatementNode implements
		IfThenElseStatementNodeIF {

	private ExpressionNodeIF condition;
	private StatementNodeIF trueBranch;
	/**
	 * Holds whatever the constructor or setFalseBranch gives it, null included; this class
	 * performs no check on it.
	 */
	private StatementNodeIF falseBranch;

	public IfThenElseStatementNode(long id) {
		super(id);
	}

	public IfThenElseStatementNode(long id, ExpressionNodeIF condition,
			StatementNodeIF trueBranch, StatementNodeIF falseBranch) {
		super(id);
		this.condition = condition;
		this.trueBranch = trueBranch;
		this.falseBranch = falseBranch;
	}

	@Override
	public ExpressionNodeIF condition() {
		return condition;
	}

	@Override
	public StatementNodeIF trueBranch() {
		return trueBranch;
	}

	@Override
	public StatementNodeIF falseBranch() {
		return falseBranch;
	}

	@Override
	public void setCondition(ExpressionNodeIF condition) {
		this.condition = condition;
	}

	@Override
	public void setTrueBranch(StatementNodeIF trueBranch) {
		this.trueBranch = trueBranch;
	}

	@Override
	public void setFalseBranch(StatementNodeIF falseBranch) {
		this.falseBranch = falseBranch;
	}
}
