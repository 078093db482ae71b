package edu.telvolix.cis.vsl.tass.model.IF.variable;

/**
 * A formal parameter, in its function's outermost scope.
 */
public interface FormalVariableIF extends LocalVariableIF {

	/**
	 * The position of this formal among the function's formals, from 0.
	 */
	public int index();
}
