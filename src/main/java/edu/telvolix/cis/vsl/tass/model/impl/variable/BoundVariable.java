/*
 * A variable of a bound scope. It gets its id in the constructor rather than through a later
 * setId, and scope() narrows the stored scope to BoundScopeIF.
 */
package edu.telvolix.cis.vsl.tass.model.impl.variable;

import edu.telvolix.cis.vsl.tass.model.IF.scope.BoundScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.BoundVariableIF;
import edu.telvolix.cis.vsl.tass.model.impl.scope.BoundScope;

public class BoundVariable extends Variable implements BoundVariableIF {

	public BoundVariable(String name, TypeIF type, BoundScope scope, int id) {
		super(name, type, scope);
		setId(id);
	}

	@Override
	public BoundScopeIF scope() {
		return (BoundScopeIF) super.scope();
	}
}
