package edu.telvolix.cis.vsl.tass.model.IF.variable;

import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.util.Sourceable;

/**
 * A variable declared in a scope of the model.
 */
public interface VariableIF extends Sourceable {

	public String name();

	public TypeIF type();

	/**
	 * ModelFactory.isInScope treats the variable as visible here and in every scope nested inside
	 * this one.
	 */
	public ScopeIF scope();

	/**
	 * The variable's position in its scope; for a bound variable, its number among all bound
	 * variables of the factory.
	 */
	public int id();
}
