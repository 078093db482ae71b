package edu.telvolix.cis.vsl.tass.ast.IF.declaration;

/**
 * A formal parameter of a function.
 */
public interface FormalVariableDeclarationNodeIF extends VariableDeclarationNodeIF {

	/**
	 * Null when made by the factory, until setFunction is called.
	 */
	FunctionDeclarationNodeIF function();

	void setFunction(FunctionDeclarationNodeIF function);
}
