package edu.telvolix.cis.vsl.tass.model.IF;

/**
 * A function of a library (declared in a system header and not defined): its calls are executed
 * by the library's executor.
 */
public interface SystemFunctionIF extends FunctionIF {

	/**
	 * The id of the library it is registered with, or -1 before registration.
	 */
	public int libraryId();
}
