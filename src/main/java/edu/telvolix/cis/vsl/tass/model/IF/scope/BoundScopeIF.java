package edu.telvolix.cis.vsl.tass.model.IF.scope;

import edu.telvolix.cis.vsl.tass.model.IF.expression.BoundExpressionIF;

/**
 * The scope of the variable of one bound expression.
 */
public interface BoundScopeIF extends ScopeIF {

	/**
	 * The bound expression binding this scope's variable, or null while not yet made.
	 */
	public BoundExpressionIF expression();
}
