package edu.telvolix.cis.vsl.tass.semantics.IF;

import java.util.Collection;

/**
 * Receives the problems found while the search goes on.
 */
public interface LogIF {

	/**
	 * A repeat of a kind at a place already reported adds nothing to problems().
	 */
	public void report(ExecutionException problem);

	/**
	 * The problems reported, each kind at each place once, in the order first reported.
	 */
	public Collection<ExecutionException> problems();
}
