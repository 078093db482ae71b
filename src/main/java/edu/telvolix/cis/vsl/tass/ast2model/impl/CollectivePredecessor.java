/*
 * Holds one statement and the collective assertions attached to it, and answers most StatementIF
 * queries by forwarding to that statement. Function, process, model, source location and guard
 * come from it, while kind, target location, next and source are null and isLocal is false. A
 * per-assertion expression map sits beside it; the constructor leaves that map null, so
 * setExpressionMap must run before getExpression or setExpression.
 */
package edu.telvolix.cis.vsl.tass.ast2model.impl;

import edu.telvolix.cis.vsl.tass.ast2model.IF.CollectivePredecessorIF;
import edu.telvolix.cis.vsl.tass.model.IF.CollectiveAssertionIF;
import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;

public class CollectivePredecessor implements CollectivePredecessorIF
{
	/**
	 * Each forwarding query dereferences this field, so it must be non-null before function,
	 * process, model, sourceLocation or guard is called.
	 */
	StatementIF statement;
	Collection<CollectiveAssertionIF> assertions;	
	/**
	 * Null until setExpressionMap runs; the field holds the caller's map itself, so setExpression
	 * writes into that same map.
	 */
	Map<CollectiveAssertionIF, ExpressionIF> expressionMap;
	
	public CollectivePredecessor(StatementIF statement, Collection<CollectiveAssertionIF> assertions) throws SyntaxException
	{
		this.statement = statement;
		this.assertions = assertions;
	}
	
	@Override
	public Source getSource() {
		return null;
	}

	/**
	 * Ignores the argument, so getSource keeps returning null.
	 */
	@Override
	public void setSource(Source source) {}

	public StatementIF statement() { return statement; }
	public Collection<CollectiveAssertionIF> assertions() { return assertions; }
	
	public void setStatement(StatementIF statement) { this.statement = statement; }
	public void setAssertions(Collection<CollectiveAssertionIF> assertions) { this.assertions = assertions; }
	
	@Override
	public StatementKind kind() { return null; }

	@Override
	public FunctionIF function() { return statement.function(); }

	@Override
	public ProcessIF process() { return statement.process(); }

	@Override
	public ModelIF model() { return statement.model(); }

	@Override
	public LocationIF sourceLocation() { return statement.sourceLocation(); }

	@Override
	public LocationIF targetLocation() { return null; }

	@Override
	public ExpressionIF guard() { return statement.guard(); }

	@Override
	public StatementIF next() { return null; }

	@Override
	public boolean isLocal() { return false; }

	@Override
	public void print(PrintWriter out) {}

	public Map<CollectiveAssertionIF, ExpressionIF> expressionMap() { return expressionMap; }
	public ExpressionIF getExpression(CollectiveAssertionIF assertion) { return expressionMap.get(assertion); }
	public void setExpressionMap(Map<CollectiveAssertionIF, ExpressionIF> map) { expressionMap = map; }
	public void setExpression(CollectiveAssertionIF assertion, ExpressionIF expression) { expressionMap.put(assertion, expression); }

}
