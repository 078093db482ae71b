/*
 * Bundles the exit statements of a true and a false branch into one statement object. Function,
 * process, model, both locations, next and source are all answered by the true-branch exit alone,
 * so that exit must be set. The false-branch exit may be null and is read only by print, which
 * prints the true exit first and then the false one.
 */
package edu.telvolix.cis.vsl.tass.ast2model.impl;

import edu.telvolix.cis.vsl.tass.ast2model.IF.ExitStatementPairIF;
import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.io.PrintWriter;

public class ExitStatementPair implements ExitStatementPairIF
{
	StatementIF trueBranchExit;
	StatementIF falseBranchExit;
	
	public ExitStatementPair(StatementIF trueBranchExit, StatementIF falseBranchExit)
	{
		this.trueBranchExit = trueBranchExit;
		this.falseBranchExit = falseBranchExit;
	}
	
	@Override
	public StatementIF trueBranchExit() { return trueBranchExit; }

	@Override
	public StatementIF falseBranchExit() { return falseBranchExit; }

	@Override
	public void setTrueBranchExit(StatementIF trueBranchExit) { this.trueBranchExit = trueBranchExit; }

	@Override
	public void setFalseBranchExit(StatementIF falseBranchExit) { this.falseBranchExit = falseBranchExit; }

	@Override
	public StatementKind kind() { return null; }

	/**
	 * Delegates to the true-branch exit; a null trueBranchExit makes this and the other delegating
	 * queries throw NullPointerException.
	 */
	@Override
	public FunctionIF function() { return trueBranchExit.function(); }

	@Override
	public ProcessIF process() { return trueBranchExit.process(); }

	@Override
	public ModelIF model() { return trueBranchExit.model(); }

	@Override
	public LocationIF sourceLocation() { return trueBranchExit.sourceLocation(); }

	@Override
	public LocationIF targetLocation() { return trueBranchExit.targetLocation(); }

	/**
	 * Returns null rather than the guard of either branch exit.
	 */
	@Override
	public ExpressionIF guard() { return null; }

	@Override
	public StatementIF next() { return trueBranchExit.next(); }

	@Override
	public boolean isLocal() { return false; }

	@Override
	public void print(PrintWriter out)
	{
		trueBranchExit.print(out);
		if (falseBranchExit != null) falseBranchExit.print(out);
	}

	@Override
	public Source getSource() { return trueBranchExit.getSource(); }

	/**
	 * Ignores the argument; getSource keeps reading the true-branch exit.
	 */
	@Override
	public void setSource(Source source) {}

}
