package edu.telvolix.cis.vsl.tass.ast.IF.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.PureExpressionNodeIF;

/**
 * A loop. We allow for multiple types of loops: for loops, while loops,
 * do-until loops.
 * 
 */
public interface LoopNodeIF extends StatementNodeIF {
	
	/**
	 * The body repeated by every loop kind; each subtype holds its own condition.
	 */
	StatementNodeIF body();

	/**
	 * Returns a sequence of user annotations at the start of the loop (that is,
	 * just after the opening curly brace). Should normally be loop invariants,
	 * but could include other arbitrary annotations.
	 * 
	 * @return sequence of pure expressions
	 */
	SequenceNodeIF<PureExpressionNodeIF> invariants();

	void setBody(StatementNodeIF body);

	/**
	 * Annotations, normally invariants, placed just after the opening brace.
	 */
	void setInvariants(SequenceNodeIF<PureExpressionNodeIF> invariants);

}
