/*
 * Stores an ordered, growable list of child nodes backed by an ArrayList, where child index i is
 * list element i. setChild both replaces and appends, addSequenceChild appends, and insertChild
 * shifts later elements right. Indices outside the list go to ASTNode.
 */
package edu.telvolix.cis.vsl.tass.ast.impl;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * A sequence: child i is element i. Setting the child at the end appends it.
 */
public class SequenceNode<T extends ASTNodeIF> extends ASTNode implements
		SequenceNodeIF<T> {

	private ArrayList<T> elements = new ArrayList<T>();

	public SequenceNode(long id) {
		super(id);
	}

	@Override
	public int numChildren() {
		return elements.size();
	}

	@Override
	public T child(int index) throws NoSuchElementException {
		// Out-of-range indices, including negative ones, go to ASTNode, and its result is cast to
		// T.
		if (index < 0 || index >= elements.size())
			return (T) super.child(index);
		return elements.get(index);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		// An index equal to the size appends: with 3 elements, setChild(3, x) adds a fourth, while
		// setChild(5, x) falls through to ASTNode.
		if (i == elements.size())
			elements.add((T) child);
		else if (i >= 0 && i < elements.size())
			elements.set(i, (T) child);
		else
			super.setChild(i, child);
	}

	@Override
	public T getSequenceChild(int index) {
		return child(index);
	}

	@Override
	public void addSequenceChild(T child) {
		elements.add(child);
	}

	@Override
	public void insertChild(int index, T child) {
		// ArrayList.add with an index below 0 or above the size throws IndexOutOfBoundsException.
		elements.add(index, child);
	}

	@Override
	protected String nodeType() {
		return "Sequence";
	}

	@Override
	public String toString() {
		return elements.toString();
	}

	/**
	 * One line for the sequence, then its elements.
	 */
	@Override
	public void print(String prefix, PrintWriter out) {
		out.println(prefix + " AST Node " + id() + ", " + nodeType());
		// Null elements are skipped when printing but still count in numChildren.
		for (T element : elements)
			if (element != null)
				element.print(prefix + "|", out);
	}
}
