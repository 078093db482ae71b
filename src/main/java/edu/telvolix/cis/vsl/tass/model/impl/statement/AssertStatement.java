/*
 * Models an assert, or a process's share of a collective assertion when an assertion object is
 * given. The kind, the locality test and the printed form all depend on whether that assertion is
 * null.
 */
package edu.telvolix.cis.vsl.tass.model.impl.statement;

import edu.telvolix.cis.vsl.tass.model.IF.CollectiveAssertionIF;
import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.AssertStatementIF;

/**
 * An assert, or (with an assertion) a process's part of a collective assertion, which is never
 * local: it waits for the other processes.
 */
public class AssertStatement extends Statement implements AssertStatementIF {

	private ExpressionIF predicate;

	private CollectiveAssertionIF assertion;

	public AssertStatement(FunctionIF function, LocationIF source, LocationIF target, ExpressionIF predicate,
			CollectiveAssertionIF assertion) {
		// The kind is fixed here from the assertion and never changes: null gives ASSERT, anything
		// else gives COLLECTIVE_ASSERT.
		super(assertion == null ? StatementKind.ASSERT : StatementKind.COLLECTIVE_ASSERT, function, source, target);
		this.predicate = predicate;
		this.assertion = assertion;
	}

	@Override
	public ExpressionIF predicate() {
		return predicate;
	}

	@Override
	public CollectiveAssertionIF assertion() {
		return assertion;
	}

	@Override
	protected ExpressionIF[] expressions() {
		return new ExpressionIF[] { predicate };
	}

	@Override
	public boolean isLocal() {
		// A collective assert is never local, whatever its predicate; a plain one is local only
		// when its guard and predicate both are.
		return assertion == null && super.isLocal();
	}

	@Override
	public String toString() {
		if (assertion == null)
			return "assert " + predicate;
		return (assertion.isJoint() ? "joint" : "collective") + " assert " + assertion.name() + ": " + predicate;
	}
}
