/*
 * Variable declaration for a function's formal parameter, keeping a reference to the function
 * declaration it belongs to. It exposes only the three inherited children. The function is not a
 * child, so a child traversal does not climb from a parameter back to its function, and the
 * function appears in XML only as its id.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.declaration;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FormalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

/**
 * @see FormalVariableDeclarationNodeIF
 * 
 */
public class FormalVariableDeclarationNode extends VariableDeclarationNode
		implements FormalVariableDeclarationNodeIF {

	/**
	 * The function this node is associated with
	 */
	private FunctionDeclarationNodeIF function;

	/**
	 * @param id
	 */
	public FormalVariableDeclarationNode(long id) {
		super(id);
	}

	/**
	 * @param id
	 * @param identifier
	 * @param type
	 * @param function
	 */
	public FormalVariableDeclarationNode(long id, IdentifierNodeIF identifier,
			TypeNodeIF type, FunctionDeclarationNodeIF function) {
		super(id, identifier, type);
		// Only the reference is stored; toXml calls function.id(), so it must be set before the
		// node is written.
		this.function = function;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.FormalVariableDeclarationNodeIF
	 * #function()
	 */
	@Override
	public FunctionDeclarationNodeIF function() {
		return function;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.FormalVariableDeclarationNodeIF
	 * #setFunction
	 * (edu.telvolix.cis.vsl.tass.ast.IF.declaration.FunctionDeclarationNodeIF)
	 */
	@Override
	public void setFunction(FunctionDeclarationNodeIF function) {
		this.function = function;
	}

	@Override
	public int numChildren() {
		return 3;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF#setChild(int,
	 * edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF)
	 */
	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		// Indices 0 to 2 are forwarded to VariableDeclarationNode; anything else, including 3,
		// throws NoSuchElementException, so the function reference cannot be replaced through
		// setChild and setFunction is the only way to change it.
		switch (i) {
		case 0:
		case 1:
		case 2:
			super.setChild(i, child);
			return;
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + i + ".");
		}
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 0:
		case 1:
		case 2:
			return super.child(index);
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child at index " + index + ".");
		}
	}

	@Override
	protected String nodeType() {
		return "Formal Variable Declaration";
	}

	@Override
	public void toXml(String prefix, PrintWriter out, AbstractSyntaxTreeIF ast) {
		super.toXml(prefix, out, ast);
		// Throws NullPointerException if no function was set, for example after the id-only
		// constructor with no later setFunction call.
		out.println(prefix + "<fvn:functionRef>" + function.id()
				+ "</fvn:functionRef>");
	}
}
