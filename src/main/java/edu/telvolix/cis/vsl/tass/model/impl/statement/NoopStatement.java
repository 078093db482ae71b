package edu.telvolix.cis.vsl.tass.model.impl.statement;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;

/**
 * A move that changes nothing: with a guard, one branch of a choice.
 */
public class NoopStatement extends Statement {

	public NoopStatement(FunctionIF function, LocationIF source, LocationIF target, ExpressionIF guard) {
		super(StatementKind.NOOP, function, source, target);
		// A null guard leaves the statement unguarded.
		setGuard(guard);
	}

	@Override
	protected ExpressionIF[] expressions() {
		// With no expressions, only the guard decides whether the statement is local.
		return new ExpressionIF[0];
	}

	@Override
	public String toString() {
		return "noop";
	}
}
