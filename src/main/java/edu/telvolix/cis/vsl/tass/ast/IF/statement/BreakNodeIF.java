package edu.telvolix.cis.vsl.tass.ast.IF.statement;

/**
 * A break statement. At least conceptually this is just a goto statement.
 * 
 */
public interface BreakNodeIF extends StatementNodeIF {

	/**
	 * Where control goes when this break is treated as a goto.
	 */
	StatementNodeIF targetLocation();
	
	LoopNodeIF loopLocation();
	
	void setTargetLocation(StatementNodeIF target);
	
	void setLoopLocation(LoopNodeIF loop);

}
