/*
 * Models a return from the current function, with or without a value. It is built with a null
 * target location, so print shows no arrow for it.
 */
package edu.telvolix.cis.vsl.tass.model.impl.statement;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.ReturnStatementIF;

/**
 * Return to the caller; it has no target location of its own.
 */
public class ReturnStatement extends Statement implements ReturnStatementIF {

	private ExpressionIF expression;

	public ReturnStatement(FunctionIF function, LocationIF source, ExpressionIF expression) {
		super(StatementKind.RETURN, function, source, null);
		this.expression = expression;
	}

	@Override
	public ExpressionIF expression() {
		return expression;
	}

	@Override
	protected ExpressionIF[] expressions() {
		// The expression is null for a bare return. The array still has one slot, and the base
		// isLocal skips that null.
		return new ExpressionIF[] { expression };
	}

	@Override
	public String toString() {
		return expression == null ? "return" : "return " + expression;
	}
}
