package edu.telvolix.cis.vsl.tass.ast.IF.statement;

/**
 * A continue statement within a loop. Although this is conceptually just a goto
 * statement, it keeps a reference to the loop, so it is treated separately.
 * 
 */
public interface ContinueNodeIF extends StatementNodeIF {

	/**
	 * The enclosing loop, kept in place of a plain goto target.
	 */
	LoopNodeIF loopLocation();
	
	void setLoopLocation(LoopNodeIF loop);
	
}
