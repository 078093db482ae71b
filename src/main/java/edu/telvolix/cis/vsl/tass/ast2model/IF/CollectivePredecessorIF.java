/*
 * Statement-typed holder that ties one model statement to a collection of collective assertions
 * and maps each assertion to an expression, with getters and setters for all three parts.
 */
package edu.telvolix.cis.vsl.tass.ast2model.IF;

import edu.telvolix.cis.vsl.tass.model.IF.CollectiveAssertionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;

import java.util.Collection;
import java.util.Map;

public interface CollectivePredecessorIF extends StatementIF
{
	public StatementIF statement();
	public Collection<CollectiveAssertionIF> assertions();
	/**
	 * Keys are collective assertions; getExpression looks up the value stored for one key.
	 */
	public Map<CollectiveAssertionIF, ExpressionIF> expressionMap();
	public ExpressionIF getExpression(CollectiveAssertionIF assertion);
	public void setStatement(StatementIF statement);
	public void setAssertions(Collection<CollectiveAssertionIF> assertions);
	public void setExpressionMap(Map<CollectiveAssertionIF, ExpressionIF> map);
	public void setExpression(CollectiveAssertionIF assertion, ExpressionIF expression);
}
