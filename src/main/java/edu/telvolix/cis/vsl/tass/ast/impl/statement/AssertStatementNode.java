/*
 * Models an assert statement as a statement node whose one extra child, at index 1, is the
 * predicate expression, while index 0 stays with the StatementNode superclass. The child and
 * setChild switches and the predicate accessors all read and write the same predicate field, so a
 * change made through either path is seen by the other. toXml writes the superclass's XML first
 * and then nests the predicate one indent level deeper inside an asrn:predicate element.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.AssertStatementNodeIF;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

public class AssertStatementNode extends StatementNode implements
		AssertStatementNodeIF {

	/**
	 * Package-private rather than private, so classes in this package can read it directly; it is
	 * null until a constructor, setPredicate or setChild(1, ...) sets it.
	 */
	ExpressionNodeIF predicate;

	public AssertStatementNode(long id) {
		super(id);
	}

	public AssertStatementNode(long id, ExpressionNodeIF predicate) {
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
	 * Index 0 is delegated so the superclass keeps its own slot; any other index than 0 or 1
	 * throws, e.g. child(2) on node 7 gives "Node 7 does not have a child with index 2.".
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
			// A child that is not an ExpressionNodeIF fails this cast with ClassCastException
			// before the field changes; a null child is accepted and clears the predicate.
			predicate = (ExpressionNodeIF) child;
			break;
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + i + ".");
		}
	}

	@Override
	protected String nodeType() {
		return "Assert";
	}

	@Override
	public int numChildren() {
		return 2;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	@Override
	public void toXml(String prefix, PrintWriter out, AbstractSyntaxTreeIF ast) {
		super.toXml(prefix, out, ast);
		out.println(prefix+"<asrn:predicate>");
		// The predicate must be set before toXml runs, since it is dereferenced here; its XML gets
		// two more spaces of indent than the enclosing element.
		predicate.toXml(prefix+"  ", out, ast);
		out.println(prefix+"</asrn:predicate>");	
	}
}
