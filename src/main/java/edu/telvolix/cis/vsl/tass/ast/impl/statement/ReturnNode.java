/*
 * Models a return statement that, unlike the other statement nodes here, extends ASTNode directly
 * rather than StatementNode. Its one child, at index 0, is the returned expression, and the
 * indexed child and setChild methods and the expression accessors all use the same field, which
 * the id-only constructor leaves null.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.LabelNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.ReturnNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.ASTNode;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

public class ReturnNode extends ASTNode implements ReturnNodeIF {
	/**
	 * The returned expression, e.g. "3", "x" or "x > y"; this is the node's
	 * only child.
	 */

	ExpressionNodeIF expression;

	public ReturnNode(long id) {
		super(id);
	}

	public ReturnNode(long id, ExpressionNodeIF expression) {
		super(id);
		this.expression = expression;
	}

	@Override
	public SequenceNodeIF<LabelNodeIF> labels() {
		return null;
	}

	@Override
	public void setLabels(SequenceNodeIF<LabelNodeIF> labels) {
	}

	@Override
	public int numChildren() {
		return 1;
	}

	/**
	 * With no StatementNode slot to keep, the expression sits at index 0 rather than 1 as in the
	 * assert and assume nodes; index 1 or any other value throws.
	 */
	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		if (index == 0)
			return expression;
		else
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with "
					+ "index " + index + ".");
	}

	@Override
	public void setChild(int i, ASTNodeIF child)
			throws NoSuchElementException {
		if (i == 0) {
			// Returning here means the exception below is reached only for indexes other than 0; a
			// child that is not an expression fails the cast first.
			expression = (ExpressionNodeIF) child;
			return;
		}

		throw new NoSuchElementException("Node " + id()
				+ " does not have a child with "
				+ "index " + i + ".");

	}

	@Override
	public void print(String prefix, PrintWriter out) {
	}	

	@Override
	public void toXml(String prefix, PrintWriter out, AbstractSyntaxTreeIF ast) {
	}

	@Override
	public ExpressionNodeIF expression() {
		return expression;
	}

	@Override
	public void setExpression(ExpressionNodeIF expression) {
		this.expression = expression;
	}
}
