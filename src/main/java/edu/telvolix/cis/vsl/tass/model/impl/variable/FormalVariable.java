/*
 * A formal parameter: a local variable of a function's scope that also keeps its position in the
 * parameter list, fixed at construction.
 */
package edu.telvolix.cis.vsl.tass.model.impl.variable;

import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.FormalVariableIF;
import edu.telvolix.cis.vsl.tass.model.impl.scope.LocalScope;

public class FormalVariable extends LocalVariable implements FormalVariableIF {

	private int index;

	public FormalVariable(String name, TypeIF type, LocalScope scope, int index) {
		super(name, type, scope);
		this.index = index;
	}

	@Override
	public int index() {
		return index;
	}
}
