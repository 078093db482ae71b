/*
 * Marks a side-effect expression by the place it changes, kept as child 1 after the labels slot.
 * The kind of change is not recorded here.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.LHSExpressionNodeIF;

import java.util.NoSuchElementException;

/**
 * A change of the place lhs denotes. Children: 0 labels, 1 the left side.
 */
public class ModificationNode extends SideEffectExpressionNode {

	private LHSExpressionNodeIF lhs;

	public ModificationNode(long id) {
		super(id);
	}

	public LHSExpressionNodeIF lhs() {
		return lhs;
	}

	public void setLhs(LHSExpressionNodeIF lhs) {
		this.lhs = lhs;
	}

	@Override
	public int numChildren() {
		return 2;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		// Index 0 and any index past 1 go to the superclass.
		return index == 1 ? lhs : super.child(index);
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		if (i == 1)
			lhs = (LHSExpressionNodeIF) child;
		else
			super.setChild(i, child);
	}
}
