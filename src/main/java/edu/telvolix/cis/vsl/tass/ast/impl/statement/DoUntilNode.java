/*
 * Models a do-until loop holding a body statement, a condition expression and a sequence of pure
 * invariant expressions, each read and written through its own accessor pair. The constructor sets
 * only the body and the condition, leaving the invariants null until setInvariants, and this class
 * adds no child indexing over these parts.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.PureExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.DoUntilNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;

public class DoUntilNode extends StatementNode implements DoUntilNodeIF {
	/**
	 * These fields are package-private, so classes in the same package can read them directly.
	 */
	StatementNodeIF body;
	SequenceNodeIF<PureExpressionNodeIF> invariants;
	ExpressionNodeIF condition;

	public DoUntilNode(long id) {
		super(id);
	}

	public DoUntilNode(long id, StatementNodeIF body, ExpressionNodeIF condition) {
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
