package edu.telvolix.cis.vsl.tass.semantics.IF;

import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicException;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ReferenceValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;
import edu.telvolix.cis.vsl.tass.util.Sourceable;

/**
 * Executes statements on an environment.
 */
public interface ExecutorIF {

	/**
	 * The condition under which the statement is enabled: its guard and, for a call, the callee's
	 * guard over the arguments.
	 */
	public ValueIF guard(EnvironmentIF environment, StatementIF statement) throws ExecutionException;

	/**
	 * Executes the enabled statement, changing the environment. A problem that ends the path is
	 * thrown; one that does not is reported to the log.
	 */
	public void execute(EnvironmentIF environment, StatementIF statement) throws ExecutionException;

	/**
	 * Stores the value where the reference points.
	 */
	public void assignValue(EnvironmentIF environment, ReferenceValueIF reference, ValueIF value,
			Sourceable sourceable) throws ExecutionException, DynamicException;
}
