package edu.telvolix.cis.vsl.tass.ast.impl;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Base of the AST nodes: the id, the source and the annotations. A node without children keeps
 * the defaults here; a node with children overrides numChildren, child and setChild.
 */
public class ASTNode implements ASTNodeIF {

	private final long id;

	/**
	 * Null until setSource; print then leaves out the location.
	 */
	private Source source;

	/**
	 * Null names and values are allowed, and a stored null reads back the same as a missing name.
	 */
	private Map<String, Object> annotations = new HashMap<String, Object>();

	public ASTNode(long id) {
		this.id = id;
	}

	@Override
	public long id() {
		return id;
	}

	@Override
	public Source getSource() {
		return source;
	}

	@Override
	public void setSource(Source source) {
		this.source = source;
	}

	@Override
	public Object annotation(String name) {
		return annotations.get(name);
	}

	@Override
	public void setAnnotation(String name, Object value) {
		annotations.put(name, value);
	}

	@Override
	public int numChildren() {
		return 0;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		// Throws for every index, negative ones too, since this node has no children.
		throw new NoSuchElementException("Node " + id
				+ " does not have a child with index " + index + ".");
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		throw new NoSuchElementException("Node " + id
				+ " does not have a child with index " + i + ".");
	}

	/**
	 * The kind of node, as print and toString show it.
	 */
	protected String nodeType() {
		// The simple name of the runtime class, so a subclass shows its own name without
		// overriding this.
		return getClass().getSimpleName();
	}

	@Override
	public String toString() {
		return nodeType();
	}

	/**
	 * One line for this node (id, toString and source), then each child that is set, with one "|"
	 * more in the prefix.
	 */
	@Override
	public void print(String prefix, PrintWriter out) {
		// For example, node 5 of class IdentifierNode with prefix "|" prints "| AST Node 5,
		// IdentifierNode", followed by " at " and the source when one is set.
		out.println(prefix + " AST Node " + id + ", " + toString()
				+ (source == null ? "" : " at " + source));
		for (int i = 0; i < numChildren(); i++) {
			ASTNodeIF child = child(i);

			// Null children are skipped; the others print one level deeper, so "||" under "|".
			if (child != null)
				child.print(prefix + "|", out);
		}
	}

	@Override
	public void toXml(String prefix, PrintWriter out, AbstractSyntaxTreeIF ast) {
		// Writes only the id element; children and annotations are not written here.
		out.println(prefix + "<astn:nodeId>" + id + "</astn:nodeId>");
	}
}
