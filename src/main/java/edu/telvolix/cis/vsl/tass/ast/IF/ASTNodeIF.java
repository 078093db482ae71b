package edu.telvolix.cis.vsl.tass.ast.IF;

import edu.telvolix.cis.vsl.tass.util.Sourceable;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

/**
 * A node of an abstract syntax tree: its id, its children by index, its source and its
 * annotations.
 */
public interface ASTNodeIF extends Sourceable {

	/**
	 * The id of this node, unique within its tree.
	 */
	long id();

	/**
	 * Children are indexed from 0 to numChildren() - 1; a node without children has 0.
	 */
	int numChildren();

	/**
	 * The child at the index, possibly null.
	 */
	ASTNodeIF child(int index) throws NoSuchElementException;

	/**
	 * Throws for an index the node does not have.
	 */
	void setChild(int index, ASTNodeIF child) throws NoSuchElementException;

	/**
	 * The annotation with the given name, or null.
	 */
	Object annotation(String name);

	void setAnnotation(String name, Object value);

	/**
	 * Prints this node and its subtree, one node a line, each line starting with the prefix.
	 */
	void print(String prefix, PrintWriter out);

	/**
	 * Writes this node as XML, each line starting with the prefix.
	 */
	void toXml(String prefix, PrintWriter out, AbstractSyntaxTreeIF ast);
}
