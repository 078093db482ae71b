/*
 * Statement-typed container that groups several statements as one set, which can be read, replaced
 * whole, or grown one statement at a time.
 */
package edu.telvolix.cis.vsl.tass.ast2model.IF;

import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;

import java.util.Set;

public interface StatementSetIF extends StatementIF
{
	public Set<StatementIF> statements();
	public void setStatements(Set<StatementIF> statements);
	public void add(StatementIF statement);
}
