/*
 * Keeps a label's identifier as its only child and the labelled statement as a side reference.
 * child and setChild expose slot 0 as the identifier and pass any other index to ASTNode, so
 * walkers that use numChildren and child never descend into the statement.
 */
package edu.telvolix.cis.vsl.tass.ast.impl;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.LabelNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;

import java.util.NoSuchElementException;

/**
 * A label: its one child is the identifier; the statement it marks is a reference, not a child.
 */
public class LabelNode extends ASTNode implements LabelNodeIF {

	private IdentifierNodeIF identifier;

	/**
	 * Not counted by numChildren, so generic child traversal skips it; only statement() reaches
	 * it.
	 */
	private StatementNodeIF statement;

	public LabelNode(long id) {
		super(id);
	}

	@Override
	public IdentifierNodeIF identifier() {
		return identifier;
	}

	@Override
	public StatementNodeIF statement() {
		return statement;
	}

	@Override
	public void setIdentifier(IdentifierNodeIF identifier) {
		this.identifier = identifier;
	}

	@Override
	public void setStatement(StatementNodeIF statement) {
		this.statement = statement;
	}

	@Override
	public int numChildren() {
		return 1;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		if (index == 0)
			return identifier;
		return super.child(index);
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		// The cast throws ClassCastException for a node that is not an IdentifierNodeIF, before
		// the field changes.
		if (i == 0)
			identifier = (IdentifierNodeIF) child;
		else
			super.setChild(i, child);
	}

	@Override
	protected String nodeType() {
		return "Label";
	}
}
