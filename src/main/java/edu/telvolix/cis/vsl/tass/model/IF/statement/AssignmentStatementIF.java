/*
 * A statement storing the value of rhs() into the memory place that lhs() names.
 */
package edu.telvolix.cis.vsl.tass.model.IF.statement;

import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.LHSExpressionIF;

public interface AssignmentStatementIF extends StatementIF {

	public LHSExpressionIF lhs();

	public ExpressionIF rhs();
}
