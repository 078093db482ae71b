/*
 * Function declaration node that adds two integer properties, continuity and bounded, and gets no
 * body from its full constructor. It reuses every child slot, the XML output and the string output
 * of FunctionDeclarationNode unchanged. The two integers are reachable only through their getters
 * and setters and are not children.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.declaration;

import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.AbstractFunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FormalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;

public class AbstractFunctionDeclarationNode extends FunctionDeclarationNode
		implements AbstractFunctionDeclarationNodeIF {
	/**
	 * Both integers are stored as given, with no range check; the id-only constructor leaves them
	 * at 0 until the setters run.
	 */
	int continuity;
	int bounded;

	public AbstractFunctionDeclarationNode(long id) {
		super(id);
	}

	public AbstractFunctionDeclarationNode(long id, IdentifierNodeIF identifier,
			TypeNodeIF outputType,
			SequenceNodeIF<FormalVariableDeclarationNodeIF> formals,
			int continuity, int bounded) {
		// A null body is passed up, so body() and child(3) return null unless setBody or
		// setChild(3, ...) supplies one later.
		super(id, identifier, outputType, formals, null);
		this.continuity = continuity;
		this.bounded = bounded;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.AbstractFunctionDeclarationNodeIF
	 * #continuity()
	 */
	@Override
	public int continuity() {
		return continuity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.AbstractFunctionDeclarationNodeIF
	 * #bounded()
	 */
	@Override
	public int bounded() {
		return bounded;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.AbstractFunctionDeclarationNodeIF
	 * #setContinuity(int)
	 */
	@Override
	public void setContinuity(int continuity) {
		this.continuity = continuity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.AbstractFunctionDeclarationNodeIF
	 * #setBounded(int)
	 */
	@Override
	public void setBounded(int bounded) {
		this.bounded = bounded;
	}

}
