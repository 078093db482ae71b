/*
 * Groups statements in a set while posing as a single statement: every StatementIF query returns
 * null or false and print writes nothing, so only statements, setStatements and add carry data.
 * The set starts as an empty HashSet, so adding a statement already present by its equals and
 * hashCode leaves the set unchanged.
 */
package edu.telvolix.cis.vsl.tass.ast2model.impl;

import edu.telvolix.cis.vsl.tass.ast2model.IF.StatementSetIF;
import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.io.PrintWriter;
import java.util.HashSet;
import java.util.Set;

public class StatementSet implements StatementSetIF
{
	/**
	 * setStatements swaps in the caller's set itself, after which add writes into that set, and
	 * statements hands back this same set rather than a copy.
	 */
	Set<StatementIF> statements;
	
	public StatementSet()
	{
		statements = new HashSet<StatementIF>();
	}
	
	@Override
	public StatementKind kind() { return null; }

	@Override
	public FunctionIF function() { return null; }

	@Override
	public ProcessIF process() { return null; }

	@Override
	public ModelIF model() { return null; }

	@Override
	public LocationIF sourceLocation() { return null; }

	@Override
	public LocationIF targetLocation() { return null; }

	@Override
	public ExpressionIF guard() { return null; }

	@Override
	public StatementIF next() { return null; }

	@Override
	public boolean isLocal() { return false; }

	@Override
	public void print(PrintWriter out) {}

	@Override
	public Source getSource() { return null; }

	@Override
	public void setSource(Source source) {}

	@Override
	public Set<StatementIF> statements() { return statements; }

	@Override
	public void setStatements(Set<StatementIF> statements) { this.statements = statements; }

	@Override
	public void add(StatementIF statement) { statements.add(statement); }

}
