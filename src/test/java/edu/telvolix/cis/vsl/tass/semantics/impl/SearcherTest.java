/*
 * Builds small programs directly through the model factory and checks what the Searcher reports
 * for them. model creates the processes and their main functions. from and ends chain each new
 * statement after the previous one in the same process, and mpi appends MPI calls. verify closes
 * every main with a return and runs the search. The fields hold the model under construction and
 * are replaced by each call to model, so a test calls model first, then adds statements, then
 * calls verify last. Tests check problem kinds, certainty and counts, including how each deadlock
 * strategy treats the same exchange.
 */
package edu.telvolix.cis.vsl.tass.semantics.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.telvolix.cis.vsl.tass.config.RunConfiguration.DeadlockStrategy;
import edu.telvolix.cis.vsl.tass.config.VerifyConfiguration;
import edu.telvolix.cis.vsl.tass.library.libmpi.LibmpiExecutor;
import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelFactoryIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.SystemFunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionException;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem.Certainty;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem.ErrorKind;

import java.util.Collection;

import org.junit.Test;

public class SearcherTest {

	/**
	 * The same configuration object goes to the factory and later receives the deadlock strategy
	 * in verify; JUnit builds a new test object for each test method, so tests do not share it.
	 */
	private VerifyConfiguration configuration = new VerifyConfiguration();

	private ModelFactoryIF factory = new ModelFactory(configuration);

	private ModelIF model;

	/**
	 * Indexed by pid: mains[pid] is the main of process pid, and ends runs parallel to it.
	 */
	private FunctionIF[] mains;

	/**
	 * The last location of each process's main: the next statement starts there.
	 */
	private LocationIF[] ends;

	/**
	 * Replaces model, mains and ends; each main starts with one location that serves as its
	 * current end.
	 */
	private void model(int numProcs) throws SyntaxException {
		model = factory.newModel("test", numProcs);
		mains = new FunctionIF[numProcs];
		ends = new LocationIF[numProcs];
		for (int pid = 0; pid < numProcs; pid++) {
			mains[pid] = model.process(pid).newFunction("main", factory.integerType(), 0);
			ends[pid] = mains[pid].newLocation(mains[pid].outermostScope());
		}
	}

	/**
	 * The source of the process's next statement; a new location becomes the end.
	 */
	private LocationIF from(int pid) {
		// Callers write newXStatement(from(pid), ends[pid], ...). Java evaluates arguments left to
		// right, so from runs first and ends[pid] then reads the fresh location, making the
		// statement go from the old end to the new one.
		LocationIF result = ends[pid];

		ends[pid] = mains[pid].newLocation(mains[pid].outermostScope());
		return result;
	}

	private ExpressionIF value(int value) {
		return factory.integerLiteralExpression(value);
	}

	private void mpi(int pid, String name, VariableIF buffer, int other) throws SyntaxException {
		// Each process gets its own system function for each name, created on first use; later
		// calls with the same name in that process reuse it, which is why exchange can repeat
		// MPI_Send.
		SystemFunctionIF function = (SystemFunctionIF) model.process(pid).function(name);

		if (function == null) {
			// Declared with six parameters to match the six arguments passed below, and registered
			// under the library name "mpi".
			function = model.process(pid).newSystemFunction(name, factory.integerType(), 6);
			factory.registerSystemFunction("mpi", function);
		}
		// Arguments in order: the buffer's address, a count of 1, the MPI_INT type, the peer pid
		// (destination for a send, source for a receive), tag 0 and MPI_COMM_WORLD.
		mains[pid].newInvocationStatement(from(pid), ends[pid], null, function, new ExpressionIF[] {
				factory.addressOfExpression(factory.variableExpression(buffer)), value(1),
				value(LibmpiExecutor.MPI_INT), value(other), value(0), value(LibmpiExecutor.MPI_COMM_WORLD) });
	}

	private Collection<ExecutionException> verify(DeadlockStrategy strategy) throws SyntaxException {
		Searcher searcher;

		// Each main ends with a return at its current end, so no statement may be added after
		// verify.
		for (int pid = 0; pid < mains.length; pid++)
			mains[pid].newReturnStatement(ends[pid], null);
		configuration.setDeadlockStrategy(strategy);
		searcher = new Searcher(model);
		searcher.run();
		// Holds every problem the search logged; empty means none was found.
		return searcher.log().problems();
	}

	/**
	 * Two processes, each making the calls with the other.
	 */
	private Collection<ExecutionException> exchange(DeadlockStrategy strategy, String... calls)
			throws SyntaxException {
		model(2);
		for (int pid = 0; pid < 2; pid++) {
			// Each process gets its own process-scope variable x, used as the buffer for all of
			// its calls.
			VariableIF x = model.newVariable(model.process(pid).scope(), factory.integerType(), "x");

			// 1 - pid maps 0 to 1 and 1 to 0, so each process talks only to the other.
			for (String call : calls)
				mpi(pid, call, x, 1 - pid);
		}
		return verify(strategy);
	}

	@Test
	public void assertMayFailThenHoldsAndAssumeEndsPath() throws SyntaxException {
		Collection<ExecutionException> problems;

		model(1);
		// x is an input variable, so 0 < x is neither known to be true nor known to be false.
		ExpressionIF positive = factory.lessThanExpression(value(0),
				factory.variableExpression(model.newInputVariable(factory.integerType(), "x")));

		// Input x can be 0 or less, so this assert is reported as a MAYBE assertion problem.
		mains[0].newAssertStatement(from(0), ends[0], positive);
		// the path goes on with 0 < x, so assuming the opposite ends it
		mains[0].newAssumeStatement(from(0), ends[0], factory.notExpression(positive));
		// No path reaches this, so it adds no problem and the count stays at 1.
		mains[0].newAssertStatement(from(0), ends[0], factory.booleanLiteralExpression(false));
		problems = verify(DeadlockStrategy.ABSOLUTE);
		assertEquals(1, problems.size());
		assertEquals(ErrorKind.ASSERTION, problems.iterator().next().kind());
		assertEquals(Certainty.MAYBE, problems.iterator().next().certainty());
	}

	@Test
	public void andAndOrDecideOnTheirLeftOperand() throws SyntaxException {
		model(1);
		// the local x has no value: reading it would be a problem
		ExpressionIF unread = factory.equalsExpression(factory.variableExpression(
				model.newVariable(mains[0].outermostScope(), factory.integerType(), "x")), value(7));

		// true || unread is decided by true, so unread is never evaluated.
		mains[0].newAssertStatement(from(0), ends[0],
				factory.orExpression(factory.booleanLiteralExpression(true), unread));
		// false && unread is false without evaluating unread, so its negation holds.
		mains[0].newAssertStatement(from(0), ends[0], factory.notExpression(
				factory.andExpression(factory.booleanLiteralExpression(false), unread)));
		// Any read of x would have logged a problem, so an empty result shows that both right
		// operands were skipped.
		assertTrue(verify(DeadlockStrategy.ABSOLUTE).isEmpty());
	}

	@Test
	public void receiveDeliversTheDataSent() throws SyntaxException {
		model(2);
		VariableIF x0 = model.newVariable(model.process(0).scope(), factory.integerType(), "x");
		VariableIF x1 = model.newVariable(model.process(1).scope(), factory.integerType(), "x");

		// x0 is set to 42 before the send, so the buffer carries that value.
		mains[0].newAssignmentStatement(from(0), ends[0], factory.variableExpression(x0), value(42));
		mpi(0, "MPI_Send", x0, 1);
		mpi(1, "MPI_Recv", x1, 0);
		// Holds only if the receive copied the sent value into x1.
		mains[1].newAssertStatement(from(1), ends[1],
				factory.equalsExpression(factory.variableExpression(x1), value(42)));
		assertTrue(verify(DeadlockStrategy.ABSOLUTE).isEmpty());
	}

	@Test
	public void deadlockStrategies() throws SyntaxException {
		// sends that wait for an empty channel deadlock where buffered ones do not
		assertTrue(exchange(DeadlockStrategy.ABSOLUTE, "MPI_Send", "MPI_Send", "MPI_Recv", "MPI_Recv")
				.isEmpty());
		// Under POTENTIAL the same program is a deadlock, because each process's first send waits
		// for a receive that comes only after both of its sends.
		assertEquals(ErrorKind.DEADLOCK, exchange(DeadlockStrategy.POTENTIAL, "MPI_Send", "MPI_Send",
				"MPI_Recv", "MPI_Recv").iterator().next().kind());
		// Both processes receive first, so neither reaches its send, and ABSOLUTE reports a
		// deadlock.
		assertEquals(ErrorKind.DEADLOCK, exchange(DeadlockStrategy.ABSOLUTE, "MPI_Recv", "MPI_Send")
				.iterator().next().kind());
		// IGNORE reports nothing for that same deadlocked exchange.
		assertTrue(exchange(DeadlockStrategy.IGNORE, "MPI_Recv", "MPI_Send").isEmpty());
	}
}
