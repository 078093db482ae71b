package edu.telvolix.cis.vsl.tass.model.IF.statement;

import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;

/**
 * Function refuses a value that is not assignable to the function's return type.
 */
public interface ReturnStatementIF extends StatementIF {

	/**
	 * The returned value, or null.
	 */
	public ExpressionIF expression();
}
