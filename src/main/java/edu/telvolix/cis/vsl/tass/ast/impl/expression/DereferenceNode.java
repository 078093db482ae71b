/*
 * Holds the pointer operand of a dereference as child 1, after the labels slot. It is an LHS
 * expression, so it can serve as an assignment target.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;

import java.util.NoSuchElementException;

/**
 * *p. Children: 0 labels, 1 the pointer.
 */
public class DereferenceNode extends LHSExpressionNode {

	private ExpressionNodeIF pointer;

	public DereferenceNode(long id, ExpressionNodeIF pointer) {
		super(id);
		this.pointer = pointer;
	}

	public ExpressionNodeIF pointer() {
		return pointer;
	}

	@Override
	public int numChildren() {
		return 2;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		// Index 0 and any index past 1 go to the superclass.
		return index == 1 ? pointer : super.child(index);
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		if (i == 1)
			pointer = (ExpressionNodeIF) child;
		else
			super.setChild(i, child);
	}
}
