package edu.telvolix.cis.vsl.tass.model.impl.scope;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;

/**
 * A scope of a function: its outermost scope (the formals) or a block inside it.
 */
public class LocalScope extends Scope {

	private FunctionIF function;

	public LocalScope(ScopeIF parent, FunctionIF function, String name) {
		// The model is passed as null, so it is taken from the parent scope.
		super(parent, ScopeKind.LOCAL, null, name);
		this.function = function;
	}

	public FunctionIF function() {
		return function;
	}
}
