package edu.telvolix.cis.vsl.tass.ast.IF;

import edu.telvolix.cis.vsl.tass.ast.impl.RootNode;

import java.io.PrintWriter;

/**
 * An abstract syntax tree: its root node and the factory that makes new nodes for it.
 */
public interface AbstractSyntaxTreeIF {

	RootNode rootNode();

	/**
	 * New nodes for this tree come from this factory, so their ids do not clash with those already
	 * in it.
	 */
	ASTFactoryIF factory();

	/**
	 * Prints the tree, one node a line.
	 */
	void print(PrintWriter out);
}
