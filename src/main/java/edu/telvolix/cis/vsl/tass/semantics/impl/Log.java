package edu.telvolix.cis.vsl.tass.semantics.impl;

import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionException;
import edu.telvolix.cis.vsl.tass.semantics.IF.LogIF;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the first report of each kind of problem at each place: the same assertion failing on
 * several paths is one problem.
 */
public class Log implements LogIF {

	/**
	 * Insertion order is kept, so problems() lists problems in the order they were first reported.
	 */
	private Map<String, ExecutionException> problems = new LinkedHashMap<String, ExecutionException>();

	@Override
	public void report(ExecutionException problem) {
		// Later reports with the same key are dropped. Reports with no source share one key per
		// kind.
		problems.putIfAbsent(problem.kind() + " " + problem.source(), problem);
	}

	@Override
	public Collection<ExecutionException> problems() {
		return problems.values();
	}
}
