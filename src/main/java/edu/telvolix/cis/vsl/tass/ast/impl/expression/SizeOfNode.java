/*
 * Keeps the operand type of a sizeof both as a field and as child 1, so code that walks children
 * by index reaches it.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;

import java.util.NoSuchElementException;

/**
 * sizeof(T). Children: 0 labels, 1 the type.
 */
public class SizeOfNode extends PureExpressionNode {

	private TypeNodeIF type;

	public SizeOfNode(long id, TypeNodeIF type) {
		super(id);
		this.type = type;
	}

	public TypeNodeIF type() {
		return type;
	}

	@Override
	public int numChildren() {
		return 2;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		// Every other index, 0 included, is left to the superclass.
		return index == 1 ? type : super.child(index);
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		// A node that is not a TypeNodeIF throws ClassCastException here.
		if (i == 1)
			type = (TypeNodeIF) child;
		else
			super.setChild(i, child);
	}
}
