package edu.telvolix.cis.vsl.tass.semantics.IF;

import edu.telvolix.cis.vsl.tass.model.IF.statement.InvocationStatementIF;

/**
 * Executes the calls of the system functions of one library.
 */
public interface LibraryExecutorIF {

	/**
	 * Identifies the library; containsFunction decides which calls it executes.
	 */
	public String name();

	/**
	 * Whether the function of that name is this library's.
	 */
	public boolean containsFunction(String functionName);

	/**
	 * Executes the call, moving its process to the statement's target location.
	 */
	public void execute(EnvironmentIF environment, InvocationStatementIF statement)
			throws ExecutionException;

	/**
	 * Sets up the library's part of the initial state, before the search.
	 */
	public void initialize(EnvironmentIF environment) throws ExecutionException;

	/**
	 * Called once after the search.
	 */
	public void wrapUp(EnvironmentIF environment) throws ExecutionException;
}
