package edu.telvolix.cis.vsl.tass.model.IF.variable;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;

/**
 * A variable declared in a function; each call has its own copy.
 */
public interface LocalVariableIF extends VariableIF {

	/**
	 * The declaring function; its formals sit in that function's outermost scope.
	 */
	public FunctionIF function();
}
