package edu.telvolix.cis.vsl.tass.model.IF.statement;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.LHSExpressionIF;

/**
 * A call of a function of the process (or a system function) with arguments; the result, if
 * any, goes to lhs().
 */
public interface InvocationStatementIF extends StatementIF {

	public FunctionIF callee();

	/**
	 * For a system function the count is free; for any other callee there must be exactly one
	 * argument per formal.
	 */
	public ExpressionIF[] arguments();

	/**
	 * Where the returned value is stored, or null.
	 */
	public LHSExpressionIF lhs();
}
