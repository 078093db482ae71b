/*
 * Base node for statements, holding an optional sequence of labels as its single child slot.
 * Subclasses inherit numChildren and child, so generic traversal through index 0 sees the labels
 * and nothing else unless a subclass overrides these. toXml adds the statement id and the nested
 * labels after the parent's output.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.LabelNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.ASTNode;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

public class StatementNode extends ASTNode implements StatementNodeIF{

	/**
	 * Null until setLabels or setChild(0, ...) supplies a sequence; until then child(0) returns
	 * null.
	 */
	private SequenceNodeIF<LabelNodeIF> labels = null;
	
	public StatementNode(long id) {
		super(id);
	}

	
	@Override
	public SequenceNodeIF<LabelNodeIF> labels() {
		return labels;
	}

	@Override
	public void setLabels(SequenceNodeIF<LabelNodeIF> mLabels) {
		this.labels = mLabels;
		
	}

	/**
	 * Always 1, even while labels is null.
	 */
	@Override
	public int numChildren() {
		return 1;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch(index) {
		case 0: return labels;
		default: throw new NoSuchElementException("Node " + this.id() + " does not have a child with index " + index + ".");
		}
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		switch(i){
		case 0:
			// The cast checks only the raw SequenceNodeIF type, so a non-sequence child throws
			// ClassCastException and the element types are not checked.
			labels = (SequenceNodeIF<LabelNodeIF>)child;
			break;
		default:
			throw new NoSuchElementException("Node " + this.id() + " does not have a child with index " + i + ".");
		}
		
	}


	@Override
	protected String nodeType() {
		return "Statement";
	}


	
	@Override
	public void toXml(String prefix, PrintWriter out, AbstractSyntaxTreeIF ast){
		// The parent's output comes first; for id 7 and prefix "  " the next line is "
		// <stn:statementId>7</stn:statementId>".
		super.toXml(prefix, out, ast);
		out.println(prefix + "<stn:statementId>" + this.id() + "</stn:statementId>");
		if (this.labels != null){
			out.println(prefix + "<stn:labels>");
			// Nested labels are indented two spaces more than the enclosing element.
			this.labels.toXml(prefix + "  ", out, ast);
			out.println(prefix + "</stn:labels>");
		}
	}
	
}
