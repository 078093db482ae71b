/*
 * A statement carrying one predicate, the condition the process assumes.
 */
package edu.telvolix.cis.vsl.tass.model.IF.statement;

import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;

public interface AssumeStatementIF extends StatementIF {

	public ExpressionIF predicate();
}
