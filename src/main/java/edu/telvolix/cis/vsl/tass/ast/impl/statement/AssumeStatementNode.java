/*
 * Models an assume statement with the same layout as the assert node: index 0 is handled by the
 * StatementNode superclass and index 1 is the predicate expression, giving numChildren of 2. The
 * predicate accessors and the indexed child and setChild methods share one private field. No toXml
 * override is present here, so XML output comes from the superclass alone.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.AssumeStatementNodeIF;

import java.util.NoSuchElementException;

public class AssumeStatementNode extends StatementNode implements
		AssumeStatementNodeIF {

	private ExpressionNodeIF predicate;

	public AssumeStatementNode(long id) {
		super(id);
	}

	public AssumeStatementNode(long id, ExpressionNodeIF predicate) {
		super(id);
		this.predicate = predicate;
	}

	@Override
	public ExpressionNodeIF predicate() {
		return predicate;
	}

	@Override
	public void setPredicate(ExpressionNodeIF predicate) {
		this.predicate = predicate;
	}

	/**
	 * Any index outside 0 and 1, negatives included, reaches the default branch and throws
	 * NoSuchElementException naming this node's id.
	 */
	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 0:
			return super.child(index);
		case 1:
			return predicate;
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
			// The cast rejects a non-expression child with ClassCastException; a null child is
			// stored as is.
			predicate = (ExpressionNodeIF) child;
			break;
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + i + ".");
		}
	}

	@Override
	protected String nodeType() {
		return "Assume";
	}

	@Override
	public int numChildren() {
		return 2;
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
