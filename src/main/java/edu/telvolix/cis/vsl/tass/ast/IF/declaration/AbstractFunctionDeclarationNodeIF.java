package edu.telvolix.cis.vsl.tass.ast.IF.declaration;

/**
 * A function declared without a body, applied in expressions: its continuity and bound.
 */
public interface AbstractFunctionDeclarationNodeIF extends FunctionDeclarationNodeIF {

	/**
	 * Set at creation from the factory's continuity and bounded arguments.
	 */
	int continuity();

	int bounded();

	void setContinuity(int continuity);

	void setBounded(int bounded);
}
