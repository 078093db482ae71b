/*
 * Statement node for a switch: a selector expression, a sequence of (expression, label reference)
 * case pairs, a default label reference and a body statement, each with a getter and a setter.
 * Child access, labels and XML output come unchanged from StatementNode, so child(i) and
 * numChildren report only the labels slot. The switch parts are reached only through their own
 * accessors.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.LabelReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.PairNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.SwitchStatementNodeIF;

public class SwitchStatementNode extends StatementNode implements SwitchStatementNodeIF {

	private ExpressionNodeIF expression;
	
	/**
	 * Each pair couples one case expression with one label reference.
	 */
	private SequenceNodeIF<PairNodeIF<ExpressionNodeIF, LabelReferenceNodeIF>> cases;
	private LabelReferenceNodeIF defaultCase;
	
	private StatementNodeIF body;
	
	/**
	 * Leaves every switch part null for the setters to fill later.
	 */
	public SwitchStatementNode(long id) {
		super(id);
	}
	
	/**
	 * Stores each given node by reference; any of them may be null.
	 */
	public SwitchStatementNode(long id, ExpressionNodeIF expression,
			SequenceNodeIF<PairNodeIF<ExpressionNodeIF, LabelReferenceNodeIF>> cases,
			LabelReferenceNodeIF defaultCase, StatementNodeIF body) {
		super(id);
		this.expression = expression;
		this.cases = cases;
		this.defaultCase = defaultCase;
		this.body = body;
	}

	@Override
	public ExpressionNodeIF expression() {
		return expression;
	}

	@Override
	public SequenceNodeIF<PairNodeIF<ExpressionNodeIF, LabelReferenceNodeIF>> cases() {
		return cases;
	}

	@Override
	public LabelReferenceNodeIF defaultCase() {
		return defaultCase;
	}

	@Override
	public StatementNodeIF body() {
		return body;
	}

	@Override
	public void setExpression(ExpressionNodeIF expression) {
		this.expression = expression;
	}

	@Override
	public void setCases(
			SequenceNodeIF<PairNodeIF<ExpressionNodeIF, LabelReferenceNodeIF>> cases) {
		this.cases = cases;
	}

	@Override
	public void setDefaultCase(LabelReferenceNodeIF defaultCase) {
		this.defaultCase = defaultCase;
	}

	@Override
	public void setBody(StatementNodeIF body) {
		this.body = body;
	}

}
