/*
 * Builds a model's initial state, then walks its reachable states depth first, running each
 * enabled statement on a copy of the state and recursing, and stops at any state already in the
 * seen set. Problems from evaluation, guards and statements go to the log, which the evaluator
 * shares; a failing statement ends only its own path. A state where every process has finished is
 * kept as final, and a state with unfinished processes but no move is reported as a deadlock
 * unless deadlocks are ignored. numStates and finalStates read what run has explored.
 */
package edu.telvolix.cis.vsl.tass.semantics.impl;

import edu.telvolix.cis.vsl.tass.config.RunConfiguration;
import edu.telvolix.cis.vsl.tass.config.RunConfiguration.DeadlockStrategy;
import edu.telvolix.cis.vsl.tass.config.RunConfiguration.ReductionStrategy;
import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicException;
import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicFactoryIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.impl.DynamicFactory;
import edu.telvolix.cis.vsl.tass.library.libmpi.LibmpiExecutor;
import edu.telvolix.cis.vsl.tass.library.libstdio.LibstdioExecutor;
import edu.telvolix.cis.vsl.tass.model.IF.ModelFactoryIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.ProcessVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.SharedVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.EnvironmentIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionException;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem.Certainty;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem.ErrorKind;
import edu.telvolix.cis.vsl.tass.semantics.IF.LibraryExecutorIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.LogIF;
import edu.telvolix.cis.vsl.tass.util.TernaryResult.ResultType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Explores the states of a model depth first from its initial state, every state once: inputs
 * are symbols, other globals 0, and each process starts in main.
 */
public class Searcher {

	private ModelIF model;

	private RunConfiguration configuration;

	private DynamicFactoryIF dynamicFactory;

	/**
	 * The evaluator is given this same log, so its reports and the search's reports are merged
	 * under one first-per-kind-and-place rule.
	 */
	private Log log = new Log();

	private Evaluator evaluator;

	private Executor executor;

	/**
	 * Relies on Environment's equals and hashCode; its size is the number of distinct states
	 * reached, final and deadlocked ones included.
	 */
	private Set<Environment> seen = new HashSet<Environment>();

	/**
	 * The states where every process has finished, in the order reached.
	 */
	private List<EnvironmentIF> finalStates = new ArrayList<EnvironmentIF>();

	/**
	 * Gives this search its own dynamic factory, so its input symbols are not shared with any
	 * other search.
	 */
	public Searcher(ModelIF model) {
		this(model, new DynamicFactory(model.factory().configuration()));
	}

	/**
	 * Makes the executor and evaluator, and an executor for each library the model uses. Two
	 * searches given one dynamic factory give their inputs the same symbols, as compare needs.
	 */
	public Searcher(ModelIF model, DynamicFactoryIF dynamicFactory) {
		ModelFactoryIF modelFactory = model.factory();

		this.model = model;
		this.configuration = modelFactory.configuration();
		this.dynamicFactory = dynamicFactory;
		this.evaluator = new Evaluator(modelFactory, dynamicFactory, log);
		this.executor = new Executor(evaluator);
		// Libraries other than mpi and stdio get no executor; the executors keep the model's
		// library order, which is the order initialize and wrapUp run in.
		for (int i = 0; i < modelFactory.numLibraries(); i++) {
			String name = modelFactory.libraryName(i);

			if ("mpi".equals(name))
				executor.libraryExecutors().add(new LibmpiExecutor(executor, evaluator));
			else if ("stdio".equals(name))
				executor.libraryExecutors().add(new LibstdioExecutor(executor, evaluator));
		}
	}

	public LogIF log() {
		return log;
	}

	public int numStates() {
		return seen.size();
	}

	public List<EnvironmentIF> finalStates() {
		return finalStates;
	}

	public void run() {
		Environment initial = new Environment(dynamicFactory, model);

		try {
			// The cast expects every global-scope variable to be a SharedVariableIF. zero gives
			// null for a type with no zero value, and such a variable stays unset; an input gets a
			// symbolic constant named after it with the zero value's type, so input n starts as
			// the symbol n rather than 0.
			for (VariableIF variable : model.scope().variables()) {
				ValueIF value = evaluator.zero(variable.type());

				if (value != null && ((SharedVariableIF) variable).isInput())
					value = dynamicFactory.symbolicConstant(variable.name(), value.valueType());
				if (value != null)
					initial.setValue(dynamicFactory.sharedCell((SharedVariableIF) variable), value);
			}
			// Each process gets zeroed locals before it is called into main's start location.
			for (int pid = 0; pid < model.numProcs(); pid++) {
				ProcessIF process = model.process(pid);

				for (VariableIF variable : process.scope().variables())
					if (evaluator.zero(variable.type()) != null)
						initial.setValue(dynamicFactory.processCell((ProcessVariableIF) variable),
								evaluator.zero(variable.type()));
				initial.call(process, process.mainFunction().startLocation(), null);
			}
			// Libraries initialize only after every variable and process is in place; wrapUp gets
			// the initial state after the whole search.
			for (LibraryExecutorIF libraryExecutor : executor.libraryExecutors())
				libraryExecutor.initialize(initial);
			explore(initial);
			for (LibraryExecutorIF libraryExecutor : executor.libraryExecutors())
				libraryExecutor.wrapUp(initial);
		} catch (DynamicException e) {
			log.report(new ExecutionException(null, e, Certainty.NONE));
		} catch (ExecutionException e) {
			log.report(e);
		}
	}

	/**
	 * Tries each enabled statement from the state, unless the state was seen. URGENT moves only
	 * the first process whose statements here are all local, if one of them is enabled.
	 */
	private void explore(Environment environment) {
		// Maps each move to its guard; insertion order (pid, then statement) fixes the order moves
		// are explored in.
		Map<StatementIF, ValueIF> moves = new LinkedHashMap<StatementIF, ValueIF>();
		boolean finished = true;

		// Checked first, so a revisited state is neither explored again nor added twice to
		// finalStates.
		if (!seen.add(environment))
			return;
		for (int pid = 0; pid < model.numProcs(); pid++) {
			LocationIF location = environment.location(model.process(pid));
			Map<StatementIF, ValueIF> enabled = new LinkedHashMap<StatementIF, ValueIF>();
			boolean local = true;

			// A null location means the process has finished; finished stays true only if every
			// process has one.
			if (location == null)
				continue;
			finished = false;
			for (StatementIF statement : location.statements()) {
				// Taken over every statement at the location, including those whose guard throws.
				local = local && statement.isLocal();
				try {
					ValueIF guard = executor.guard(environment, statement);

					// Both YES and MAYBE enable the statement, so an undecided symbolic guard is
					// explored with the guard assumed.
					if (dynamicFactory.valid(environment.getAssumption(), guard) != ResultType.NO)
						enabled.put(statement, guard);
				} catch (ExecutionException e) {
					log.report(e);
				}
			}
			// Under URGENT, the lowest pid whose statements are all local and which has an enabled
			// one takes over: moves gathered from lower pids are dropped and later pids are not
			// looked at. For example, pid 0 with an enabled non-local statement and pid 1 all
			// local with one enabled leave only pid 1's move.
			if (configuration.reductionStrategy() == ReductionStrategy.URGENT && local && !enabled.isEmpty()) {
				moves = enabled;
				break;
			}
			moves.putAll(enabled);
		}
		// A final state has no moves, and the finished test below keeps it from being called a
		// deadlock.
		if (finished)
			finalStates.add(environment);
		if (moves.isEmpty() && !finished && configuration.deadlockStrategy() != DeadlockStrategy.IGNORE)
			log.report(deadlock(environment));
		for (Map.Entry<StatementIF, ValueIF> move : moves.entrySet()) {
			// Each move runs on its own copy, so sibling moves start from the same state.
			Environment next = environment.copy();

			try {
				// The guard joins the path condition before the statement runs.
				next.addAssumption(move.getValue());
				executor.execute(next, move.getKey());
			} catch (ExecutionException e) {
				log.report(e);
				continue;
			} catch (ExecutionProblem e) {
				log.report(new ExecutionException(move.getKey(), e));
				continue;
			}
			// A path whose condition became false is infeasible and is dropped; recursion depth
			// grows with path length.
			if (!next.getAssumption().equals(dynamicFactory.falseValue()))
				explore(next);
		}
	}

	/**
	 * The deadlock of a state where a process has not finished and none can move, at the first
	 * waiting statement.
	 */
	private ExecutionException deadlock(Environment environment) {
		// Lists each unfinished process with its function, location and every statement waiting
		// there; the first statement of the lowest such pid is the problem's place, so the log
		// merges deadlocks at that statement.
		StringBuilder message = new StringBuilder("No process can move:");
		StatementIF first = null;

		for (int pid = 0; pid < model.numProcs(); pid++) {
			LocationIF location = environment.location(model.process(pid));

			if (location == null)
				continue;
			message.append("\n  process " + pid + " at " + location.function() + " " + location);
			for (StatementIF statement : location.statements()) {
				message.append(": " + statement);
				first = first == null ? statement : first;
			}
		}
		return new ExecutionException(first, ErrorKind.DEADLOCK, Certainty.PROVEABLE, message.toString());
	}
}
