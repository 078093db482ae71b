package edu.telvolix.cis.vsl.tass.model.IF.variable;

/**
 * A variable of the model scope, one for all processes: an input, an output or a shared
 * variable.
 */
public interface SharedVariableIF extends VariableIF {

	/**
	 * Both this and isOutput are false for a plain shared variable from Model.newVariable.
	 */
	public boolean isInput();

	public boolean isOutput();
}
