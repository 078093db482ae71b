/*
 * Models an assume statement holding one predicate; its locality comes from the base class, which
 * tests that predicate and the guard.
 */
package edu.telvolix.cis.vsl.tass.model.impl.statement;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.AssumeStatementIF;

public class AssumeStatement extends Statement implements AssumeStatementIF {

	private ExpressionIF predicate;

	public AssumeStatement(FunctionIF function, LocationIF source, LocationIF target, ExpressionIF predicate) {
		super(StatementKind.ASSUME, function, source, target);
		this.predicate = predicate;
	}

	@Override
	public ExpressionIF predicate() {
		return predicate;
	}

	@Override
	protected ExpressionIF[] expressions() {
		// Returning the predicate here lets the inherited isLocal test it; if the predicate is
		// null, that check skips it.
		return new ExpressionIF[] { predicate };
	}

	@Override
	public String toString() {
		return "assume " + predicate;
	}
}
