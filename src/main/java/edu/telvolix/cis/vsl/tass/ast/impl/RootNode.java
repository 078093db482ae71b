/*
 * Tops a program tree with two children: the sequence of global-scope nodes at index 0 and the
 * sequence of file nodes at index 1. The main-function reference is kept apart from the children.
 * Tree walks through numChildren and child therefore cover declarations and files but never reach
 * mainFunction through this node.
 */
package edu.telvolix.cis.vsl.tass.ast.impl;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.FileNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.GlobalScopeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FunctionDeclarationNodeIF;

import java.util.NoSuchElementException;

/**
 * The root of a program's tree: child 0 the global scope nodes, child 1 the source files. The
 * main function is a reference, not a child.
 */
public class RootNode extends ASTNode {

	private SequenceNodeIF<GlobalScopeNodeIF> globalScopeNodes;

	private SequenceNodeIF<FileNodeIF> files;

	/**
	 * Not a child; it is set separately and read by mainFunction() and toString.
	 */
	private FunctionDeclarationNodeIF mainFunction;

	public RootNode(long id) {
		super(id);
	}

	public SequenceNodeIF<GlobalScopeNodeIF> globalScopeNodes() {
		return globalScopeNodes;
	}

	public SequenceNodeIF<FileNodeIF> files() {
		return files;
	}

	public FunctionDeclarationNodeIF mainFunction() {
		return mainFunction;
	}

	public void setGlobalScopeNodes(SequenceNodeIF<GlobalScopeNodeIF> globalScopeNodes) {
		this.globalScopeNodes = globalScopeNodes;
	}

	public void setFiles(SequenceNodeIF<FileNodeIF> files) {
		this.files = files;
	}

	public void setMainFunction(FunctionDeclarationNodeIF mainFunction) {
		this.mainFunction = mainFunction;
	}

	@Override
	public int numChildren() {
		return 2;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 0:
			return globalScopeNodes;
		case 1:
			return files;
		default:
			return super.child(index);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		switch (i) {
		case 0:
			// The casts check only against SequenceNodeIF because element types are erased, so a
			// sequence holding other kinds of nodes is accepted here.
			globalScopeNodes = (SequenceNodeIF<GlobalScopeNodeIF>) child;
			break;
		case 1:
			files = (SequenceNodeIF<FileNodeIF>) child;
			break;
		default:
			super.setChild(i, child);
		}
	}

	@Override
	protected String nodeType() {
		return "Root";
	}

	@Override
	public String toString() {
		// Without a main function this is just "Root". Otherwise it reads like "Root, main
		// function main (node 7)", built from the function's identifier toString and its id.
		return nodeType() + (mainFunction == null ? "" : ", main function "
				+ mainFunction.identifier() + " (node " + mainFunction.id() + ")");
	}
}
