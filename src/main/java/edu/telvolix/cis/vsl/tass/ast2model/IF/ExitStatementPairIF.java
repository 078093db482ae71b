/*
 * Statement-typed pair holding the exit statement of a true branch and of a false branch, each
 * readable and replaceable through accessors.
 */
package edu.telvolix.cis.vsl.tass.ast2model.IF;

import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;

public interface ExitStatementPairIF extends StatementIF
{
	public StatementIF trueBranchExit();
	public StatementIF falseBranchExit();
	
	public void setTrueBranchExit(StatementIF trueBranchExit);
	public void setFalseBranchExit(StatementIF falseBranchExit);
}
