package edu.telvolix.cis.vsl.tass.ast.impl;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTFactoryIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;

import java.io.PrintWriter;

/**
 * A tree over its root node. Its factory numbers new nodes after the given first free id.
 */
public class AbstractSyntaxTree implements AbstractSyntaxTreeIF {

	private RootNode rootNode;

	private ASTFactoryIF factory;

	/**
	 * nextId seeds the one factory this tree keeps for its lifetime, and that factory numbers
	 * every node created later through factory().
	 */
	public AbstractSyntaxTree(RootNode rootNode, long nextId) {
		this.rootNode = rootNode;
		this.factory = new ASTFactory(nextId);
	}

	@Override
	public RootNode rootNode() {
		return rootNode;
	}

	@Override
	public ASTFactoryIF factory() {
		return factory;
	}

	@Override
	public void print(PrintWriter out) {
		rootNode.print("", out);
		// Flushed here so that the printed tree appears even when the caller keeps the writer
		// open.
		out.flush();
	}
}
