/*
 * Statement node for a while loop, holding a condition expression, a body statement and an
 * optional sequence of pure-expression invariants, each read and replaced through getters and
 * setters. As with SwitchStatementNode, child(i) reaches only the inherited labels slot.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.PureExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.WhileLoopNodeIF;

public class WhileLoopNode extends StatementNode implements WhileLoopNodeIF {
	private ExpressionNodeIF condition;
	private StatementNodeIF body;
	/**
	 * Null unless setInvariants is called; neither constructor sets it.
	 */
	private SequenceNodeIF<PureExpressionNodeIF> invariants = null;

	public WhileLoopNode(long id) {
		super(id);
	}
	
	/**
	 * The body argument comes before the condition in this constructor.
	 */
	public WhileLoopNode(long id, StatementNodeIF body, ExpressionNodeIF condition) {
		super(id);
		this.body = body;
		this.condition = condition;
	}

	@Override
	public StatementNodeIF body() {
		return body;
	}

	@Override
	public SequenceNodeIF<PureExpressionNodeIF> invariants() {
		return invariants;
	}

	@Override
	public void setBody(StatementNodeIF body) {
		this.body = body;
	}

	@Override
	public void setInvariants(SequenceNodeIF<PureExpressionNodeIF> invariants) {
		this.invariants = invariants;
	}

	@Override
	public ExpressionNodeIF condition() {
		return condition;
	}

	@Override
	public void setCondition(ExpressionNodeIF condition) {
		this.condition = condition;
	}

}
