/*
 * A generic node with exactly two typed children, left and right, reachable by accessors or by
 * child index 0 and 1. Any other index goes to ASTNode.
 */
package edu.telvolix.cis.vsl.tass.ast.impl;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.PairNodeIF;

import java.util.NoSuchElementException;

/**
 * Two children: 0 the left, 1 the right.
 */
public class PairNode<S extends ASTNodeIF, T extends ASTNodeIF> extends ASTNode
		implements PairNodeIF<S, T> {

	private S left;

	private T right;

	public PairNode(long id) {
		super(id);
	}

	public PairNode(long id, S left, T right) {
		super(id);
		this.left = left;
		this.right = right;
	}

	@Override
	public S left() {
		return left;
	}

	@Override
	public T right() {
		return right;
	}

	@Override
	public void setLeft(S left) {
		this.left = left;
	}

	@Override
	public void setRight(T right) {
		this.right = right;
	}

	@Override
	public int numChildren() {
		return 2;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 0:
			return left;
		case 1:
			return right;
		default:
			return super.child(index);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		switch (i) {
		case 0:
			// The cast is checked only against ASTNodeIF, the erasure of S and T. A child of the
			// wrong subtype is therefore stored and only fails later, where it is used as S or T.
			left = (S) child;
			break;
		case 1:
			right = (T) child;
			break;
		default:
			super.setChild(i, child);
		}
	}

	@Override
	public String toString() {
		// Prints both sides through their own toString, giving "(null, null)" before they are set.
		return "(" + left + ", " + right + ")";
	}
}
