/*
 * A variable of a function's local scope. function() is found through that scope, which is why the
 * constructor takes a LocalScope.
 */
package edu.telvolix.cis.vsl.tass.model.impl.variable;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.LocalVariableIF;
import edu.telvolix.cis.vsl.tass.model.impl.scope.LocalScope;

public class LocalVariable extends Variable implements LocalVariableIF {

	public LocalVariable(String name, TypeIF type, LocalScope scope) {
		super(name, type, scope);
	}

	@Override
	public FunctionIF function() {
		return ((LocalScope) scope()).function();
	}
}
