/*
 * Models a call of a function with argument expressions and an optional lhs that receives the
 * result. A callee that is a SystemFunctionIF makes the call non-local, whatever its expressions
 * are.
 */
package edu.telvolix.cis.vsl.tass.model.impl.statement;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.SystemFunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.LHSExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.InvocationStatementIF;
import edu.telvolix.cis.vsl.tass.model.impl.expression.EvaluatedFunctionExpression;

/**
 * A call. A call of a system function is never local: the library may touch shared state.
 */
public class InvocationStatement extends Statement implements InvocationStatementIF {

	private LHSExpressionIF lhs;

	private FunctionIF callee;

	private ExpressionIF[] arguments;

	public InvocationStatement(FunctionIF function, LocationIF source, LocationIF target, LHSExpressionIF lhs,
			FunctionIF callee, ExpressionIF[] arguments) {
		super(StatementKind.INVOCATION, function, source, target);
		this.lhs = lhs;
		this.callee = callee;
		this.arguments = arguments;
	}

	@Override
	public FunctionIF callee() {
		return callee;
	}

	@Override
	public ExpressionIF[] arguments() {
		return arguments;
	}

	@Override
	public LHSExpressionIF lhs() {
		return lhs;
	}

	@Override
	protected ExpressionIF[] expressions() {
		// One extra slot holds lhs after the arguments. For example, two arguments give length 3,
		// with lhs at index 2. lhs may be null for a call whose result is dropped, and the base
		// isLocal skips null entries.
		ExpressionIF[] result = new ExpressionIF[arguments.length + 1];

		System.arraycopy(arguments, 0, result, 0, arguments.length);
		result[arguments.length] = lhs;
		return result;
	}

	@Override
	public boolean isLocal() {
		return !(callee instanceof SystemFunctionIF) && super.isLocal();
	}

	@Override
	public String toString() {
		// With a null lhs the printed form drops the "x = " prefix and shows only the callee name
		// and its argument list.
		return (lhs == null ? "" : lhs + " = ") + callee.name() + EvaluatedFunctionExpression.list(arguments);
	}
}
