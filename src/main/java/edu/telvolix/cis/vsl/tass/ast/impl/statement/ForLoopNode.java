/*
 * Models a for loop with an initializer statement, a condition expression, an incrementer
 * statement and a body statement, plus a sequence of pure loop-invariant expressions. Through
 * child and setChild the parts are indexed 0 for the StatementNode superclass slot, then 1 body, 2
 * initializer, 3 condition and 4 incrementer, giving numChildren of 5, and the constructor takes
 * them in that same order. The invariants are held only through their own accessor pair and have
 * no child index.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.PureExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.ForLoopNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

public class ForLoopNode extends StatementNode implements ForLoopNodeIF {

	private StatementNodeIF body;
	/**
	 * Not set by either constructor, so it stays null until setInvariants is called.
	 */
	private SequenceNodeIF<PureExpressionNodeIF> invariants;
	private StatementNodeIF initializer;
	private ExpressionNodeIF condition;
	private StatementNodeIF incrementer;

	public ForLoopNode(long id) {
		super(id);
	}

	/**
	 * Parameters run body, initializer, condition, incrementer, the same order as child indexes 1
	 * to 4, so child(1) returns the body passed here.
	 */
	public ForLoopNode(long id, StatementNodeIF body,
			StatementNodeIF initializer, ExpressionNodeIF condition,
			StatementNodeIF incrementer) {
		super(id);
		this.body = body;
		this.initializer = initializer;
		this.condition = condition;
		this.incrementer = incrementer;
	}

	@Override
	public void setBody(StatementNodeIF body) {
		this.body = body;
	}

	@Override
	public StatementNodeIF body() {
		return body;
	}

	@Override
	public void setInvariants(SequenceNodeIF<PureExpressionNodeIF> invariants) {
		this.invariants = invariants;
	}

	@Override
	public SequenceNodeIF<PureExpressionNodeIF> invariants() {
		return invariants;
	}

	@Override
	public void setInitializer(StatementNodeIF initializer) {
		this.initializer = initializer;
	}

	@Override
	public StatementNodeIF initializer() {
		return initializer;
	}

	@Override
	public void setCondition(ExpressionNodeIF condition) {
		this.condition = condition;
	}

	@Override
	public ExpressionNodeIF condition() {
		return condition;
	}

	@Override
	public void setIncrementer(StatementNodeIF incrementer) {
		this.incrementer = incrementer;
	}

	@Override
	public StatementNodeIF incrementer() {
		return incrementer;
	}

	@Override
	public int numChildren() {
		return 5;
	}

	/**
	 * Index 0 is delegated to the superclass; for example child(3) returns the condition and
	 * child(5) throws NoSuchElementException.
	 */
	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 0:
			return super.child(index);
		case 1:
			return body;
		case 2:
			return initializer;
		case 3:
			return condition;
		case 4:
			return incrementer;
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + index + ".");
		}
	}

	@Override
	public void setChild(int i, ASTNodeIF child)
			throws NoSuchElementException {
		switch (i) {
		case 0:
			super.setChild(i, child);
			break;
		case 1:
			// Each cast checks the new child against its slot's type, so an expression that is not
			// a statement at index 2 throws ClassCastException and leaves the initializer
			// unchanged, while index 3 takes only expressions.
			body = (StatementNodeIF) child;
			break;
		case 2:
			initializer = (StatementNodeIF) child;
			break;
		case 3:
			condition = (ExpressionNodeIF) child;
			break;
		case 4:
			incrementer = (StatementNodeIF) child;
			break;
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + i + ".");
		}
	}

	@Override
	protected String nodeType() {
		return "ForLoop";
	}

	@Override
	public String toString() {
		return super.toString();
	}

	@Override
	public void toXml(String prefix, PrintWriter out,
			AbstractSyntaxTreeIF ast) {
	}
}
