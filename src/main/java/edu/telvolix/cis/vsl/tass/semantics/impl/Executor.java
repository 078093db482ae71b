/*
 * Carries out the statements of a process against an environment, with every expression computed
 * by the shared Evaluator. guard decides whether a statement may run, and for a call it also
 * includes the callee's guard with the formals bound. execute performs the statement's effect and
 * then moves the process to the statement's target location; calls and returns set locations
 * themselves. A system function call goes to the first registered library executor that claims its
 * name. A write to an array element or record field rebuilds the enclosing value and stores it
 * back through its parent, up to a whole cell.
 */
package edu.telvolix.cis.vsl.tass.semantics.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicException;
import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicFactoryIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ArrayElementReferenceValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ArrayValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.RecordValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ReferenceValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;
import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.SystemFunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF.ExpressionKind;
import edu.telvolix.cis.vsl.tass.model.IF.expression.LHSExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.RecordNavigationExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.AssertStatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.AssignmentStatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.AssumeStatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.InvocationStatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.ReturnStatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.number.IF.IntegerNumberIF;
import edu.telvolix.cis.vsl.tass.number.IF.RationalNumberIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.EnvironmentIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionException;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem.Certainty;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem.ErrorKind;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutorIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.LibraryExecutorIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.LogIF;
import edu.telvolix.cis.vsl.tass.util.Sourceable;
import edu.telvolix.cis.vsl.tass.util.TernaryResult.ResultType;

import java.util.ArrayList;
import java.util.List;

/**
 * Executes the statements of a model. A call of a system function goes to the library executor
 * that claims it.
 */
public class Executor implements ExecutorIF {

	private Evaluator evaluator;

	private DynamicFactoryIF dynamicFactory;

	private LogIF log;

	/**
	 * Order matters: the first library executor whose containsFunction accepts a name handles that
	 * call.
	 */
	private List<LibraryExecutorIF> libraryExecutors = new ArrayList<LibraryExecutorIF>();

	/**
	 * The factory and log are taken from the evaluator, so both objects work on the same dynamic
	 * factory and report to the same log.
	 */
	public Executor(Evaluator evaluator) {
		this.evaluator = evaluator;
		this.dynamicFactory = evaluator.dynamicFactory();
		this.log = evaluator.log();
	}

	/**
	 * Returns the live list; adding to it is how library executors are registered.
	 */
	public List<LibraryExecutorIF> libraryExecutors() {
		return libraryExecutors;
	}

	@Override
	public ValueIF guard(EnvironmentIF environment, StatementIF statement) throws ExecutionException {
		try {
			// A statement with no guard is always enabled.
			ValueIF result = statement.guard() == null ? dynamicFactory.trueValue()
					: evaluator.evaluate(environment, statement.guard());

			if (statement instanceof InvocationStatementIF
					&& ((InvocationStatementIF) statement).callee().guard() != null) {
				// the callee's guard, with its formals bound to the arguments
				FunctionIF callee = ((InvocationStatementIF) statement).callee();
				// Arguments are evaluated before any formal is bound, so they read the caller's
				// values.
				ValueIF[] arguments = arguments(environment, (InvocationStatementIF) statement);

				try {
					for (int i = 0; i < arguments.length; i++)
						evaluator.bind(callee.formal(i), arguments[i]);
					result = dynamicFactory.and(result, evaluator.evaluate(environment, callee.guard()));
				} finally {
					// The formals are unbound even when the guard's evaluation throws, so the
					// bindings never outlive this check.
					for (int i = 0; i < arguments.length; i++)
						evaluator.bind(callee.formal(i), null);
				}
			}
			return result;
		} catch (DynamicException e) {
			// Factory errors are wrapped with the statement and no certainty.
			throw new ExecutionException(statement, e, Certainty.NONE);
		}
	}

	@Override
	public void execute(EnvironmentIF environment, StatementIF statement) throws ExecutionException {
		// Captured before the switch, because calls and returns move this process through the
		// environment.
		ProcessIF process = statement.process();

		try {
			switch (statement.kind()) {
			case ASSIGNMENT:
				assign(environment, ((AssignmentStatementIF) statement).lhs(),
						evaluator.evaluate(environment, ((AssignmentStatementIF) statement).rhs()), statement);
				break;
			case ASSERT:
			case COLLECTIVE_ASSERT:
				check(environment, (AssertStatementIF) statement);
				break;
			case ASSUME:
				environment.addAssumption(
						evaluator.evaluate(environment, ((AssumeStatementIF) statement).predicate()));
				break;
			case INVOCATION:
				call(environment, (InvocationStatementIF) statement);
				// Returns so the target-location update below is skipped; the callee's start
				// location is passed to environment.call instead.
				return;
			case RETURN: {
				ExpressionIF expression = ((ReturnStatementIF) statement).expression();
				// The value is computed before returnFrom, while the callee's locals are still
				// current.
				ValueIF value = expression == null ? null : evaluator.evaluate(environment, expression);
				InvocationStatementIF caller = environment.returnFrom(process);

				// With no caller the location is left unchanged. Otherwise the result goes to the
				// caller's lhs, in the caller's frame, and the caller resumes at its call's target
				// location.
				if (caller != null) {
					if (caller.lhs() != null)
						assign(environment, caller.lhs(), value, statement);
					environment.setLocation(process, caller.targetLocation());
				}
				return;
			}
			default:
				break;
			}
			environment.setLocation(process, statement.targetLocation());
		} catch (DynamicException e) {
			throw new ExecutionException(statement, e, Certainty.NONE);
		} catch (ExecutionException e) {
			// An ExecutionException is rethrown unchanged; any other ExecutionProblem, such as one
			// from check, is wrapped with the statement.
			throw e;
		} catch (ExecutionProblem e) {
			throw new ExecutionException(statement, e);
		}
	}

	/**
	 * An assertion that is not valid is reported, PROVEABLE if it cannot hold, and the path goes
	 * on assuming it.
	 */
	private void check(EnvironmentIF environment, AssertStatementIF statement)
			throws ExecutionProblem, DynamicException {
		ValueIF assumption = environment.getAssumption();
		ValueIF predicate = evaluator.evaluate(environment, statement.predicate());
		// NO means the assertion cannot hold on this path; MAYBE means it is not decided.
		ResultType truth = dynamicFactory.valid(assumption, predicate);

		if (truth != ResultType.YES) {
			StringBuilder message = new StringBuilder("Assertion " + statement.predicate()
					+ (truth == ResultType.NO ? " is violated" : " may be violated"));

			for (VariableIF variable : statement.predicate().freeVariables())
				message.append("\n  " + variable.name() + " = " + show(assumption, evaluator.evaluate(
						environment, evaluator.modelFactory().variableExpression(variable))));
			message.append("\n  path condition : " + (dynamicFactory.configuration().simplify()
					? dynamicFactory.simplify(assumption) : assumption));
			// The problem is logged, not thrown, so the path goes on.
			log.report(new ExecutionException(statement, ErrorKind.ASSERTION,
					truth == ResultType.NO ? Certainty.PROVEABLE : Certainty.MAYBE, message.toString()));
			// Once the predicate is added to the path condition, later checks on this path treat
			// it as holding.
			environment.addAssumption(predicate);
		}
	}

	/**
	 * The value as printed: with simplify, a number that is concrete under the assumption is
	 * printed as that number (and the path condition without the conjuncts the others imply).
	 */
	private String show(ValueIF assumption, ValueIF value) {
		// numericValue gives null when the value is not concrete, and the symbolic value is
		// printed instead.
		RationalNumberIF number = dynamicFactory.configuration().simplify()
				? dynamicFactory.numericValue(assumption, value) : null;

		return String.valueOf(number != null ? number : value);
	}

	private ValueIF[] arguments(EnvironmentIF environment, InvocationStatementIF statement)
			throws ExecutionException, DynamicException {
		ExpressionIF[] arguments = statement.arguments();
		ValueIF[] result = new ValueIF[arguments.length];

		// Arguments are evaluated in order, in the caller's environment.
		for (int i = 0; i < arguments.length; i++)
			result[i] = evaluator.evaluate(environment, arguments[i]);
		return result;
	}

	private void call(EnvironmentIF environment, InvocationStatementIF statement)
			throws ExecutionException, DynamicException {
		FunctionIF callee = statement.callee();
		ValueIF[] arguments;

		if (callee instanceof SystemFunctionIF) {
			for (LibraryExecutorIF libraryExecutor : libraryExecutors)
				if (libraryExecutor.containsFunction(callee.name())) {
					libraryExecutor.execute(environment, statement);
					return;
				}
			// A system function that no registered library executor claims is reported as a
			// LIBRARY error.
			throw new ExecutionException(statement, ErrorKind.LIBRARY, Certainty.NONE,
					"No library executes " + callee.name());
		}
		// Arguments are evaluated before environment.call, while the caller's frame is current.
		// The formals are then set through localCell, in the callee's new frame.
		arguments = arguments(environment, statement);
		environment.call(statement.process(), callee.startLocation(), statement);
		for (int i = 0; i < arguments.length; i++)
			environment.setValue(environment.localCell(callee.formal(i)), arguments[i]);
	}

	/**
	 * Stores the value in the place the expression names; a field of a record is stored by
	 * storing the record with that field changed.
	 */
	private void assign(EnvironmentIF environment, LHSExpressionIF lhs, ValueIF value, Sourceable sourceable)
			throws ExecutionException, DynamicException {
		if (lhs.kind() == ExpressionKind.RECORD_NAVIGATION) {
			RecordNavigationExpressionIF navigation = (RecordNavigationExpressionIF) lhs;
			// The record is read first, so it must already have a value. For a field r.f with 3
			// fields, elements 0 to 2 are copied and f's slot replaced. The new record is then
			// assigned to r recursively, so a nested a.b.c rebuilds a.b and then a.
			RecordValueIF record = (RecordValueIF) evaluator.evaluate(environment, navigation.record());
			ValueIF[] elements = new ValueIF[record.valueType().numFields()];

			for (int i = 0; i < elements.length; i++)
				elements[i] = record.element(i);
			elements[navigation.fieldIndex()] = value;
			assign(environment, navigation.record(), dynamicFactory.recordValue(environment.getAssumption(),
					record.valueType(), elements), sourceable);
		} else
			assignValue(environment, evaluator.reference(environment, lhs), value, sourceable);
	}

	@Override
	public void assignValue(EnvironmentIF environment, ReferenceValueIF reference, ValueIF value,
			Sourceable sourceable) throws ExecutionException, DynamicException {
		// Writing through a null pointer is a PROVEABLE error.
		if (reference == null)
			throw new ExecutionException(sourceable, ErrorKind.EVALUATION, Certainty.PROVEABLE,
					"Assignment through a pointer that points to nothing");
		if (reference instanceof ArrayElementReferenceValueIF) {
			ValueIF assumption = environment.getAssumption();
			ValueIF index = ((ArrayElementReferenceValueIF) reference).index();
			// The current array is read through the parent reference, and its elements are then
			// copied.
			ArrayValueIF array = (ArrayValueIF) evaluator.dereference(environment, reference.parent(),
					sourceable);
			ValueIF[] elements = new ValueIF[array.length()];

			// arrayRead checks that the index is concrete and in range
			dynamicFactory.arrayRead(assumption, array, index);
			for (int i = 0; i < elements.length; i++)
				elements[i] = array.element(i);
			// Relies on the arrayRead check above having made the index a concrete integer. With
			// length 3 and index 1, only element 1 differs in the copy.
			elements[((IntegerNumberIF) dynamicFactory.numericValue(assumption, index)).intValue()] = value;
			// The new array keeps the old value type, so its extent is unchanged, and it is stored
			// back through the parent.
			assignValue(environment, reference.parent(),
					dynamicFactory.arrayValue("array", array.valueType(), elements), sourceable);
		} else if (reference.parent() != null)
			throw new ExecutionException(sourceable, ErrorKind.INTERNAL, Certainty.NONE,
					"Cannot assign to " + reference);
		else
			environment.setValue(reference.cell(), value);
	}
}
