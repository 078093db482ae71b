package edu.telvolix.cis.vsl.tass.model.IF.variable;

import edu.telvolix.cis.vsl.tass.model.IF.scope.BoundScopeIF;

/**
 * The variable a quantifier or lambda binds.
 */
public interface BoundVariableIF extends VariableIF {

	/**
	 * ModelFactory.newBoundVariable adds the variable to this scope and numbers it factory-wide.
	 */
	public BoundScopeIF scope();
}
