/*
 * Models an assignment lhs = rhs that moves its process from the source location to the target
 * location.
 */
package edu.telvolix.cis.vsl.tass.model.impl.statement;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.LHSExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.AssignmentStatementIF;

public class AssignmentStatement extends Statement implements AssignmentStatementIF {

	private LHSExpressionIF lhs;

	private ExpressionIF rhs;

	public AssignmentStatement(FunctionIF function, LocationIF source, LocationIF target, LHSExpressionIF lhs,
			ExpressionIF rhs) {
		super(StatementKind.ASSIGNMENT, function, source, target);
		this.lhs = lhs;
		this.rhs = rhs;
	}

	@Override
	public LHSExpressionIF lhs() {
		return lhs;
	}

	@Override
	public ExpressionIF rhs() {
		return rhs;
	}

	@Override
	protected ExpressionIF[] expressions() {
		// Both sides are handed to the inherited isLocal, so a non-local lhs makes the assignment
		// non-local just as a non-local rhs does.
		return new ExpressionIF[] { lhs, rhs };
	}

	@Override
	public String toString() {
		return lhs + " = " + rhs;
	}
}
