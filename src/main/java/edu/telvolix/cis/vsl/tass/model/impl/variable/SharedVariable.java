/*
 * A variable of the model-wide scope. It carries two independent flags, input and output, both
 * fixed at construction; either, both or neither may be set.
 */
package edu.telvolix.cis.vsl.tass.model.impl.variable;

import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.SharedVariableIF;

public class SharedVariable extends Variable implements SharedVariableIF {

	private boolean isInput;

	private boolean isOutput;

	public SharedVariable(String name, TypeIF type, ScopeIF modelScope, boolean isInput, boolean isOutput) {
		super(name, type, modelScope);
		this.isInput = isInput;
		this.isOutput = isOutput;
	}

	@Override
	public boolean isInput() {
		return isInput;
	}

	@Override
	public boolean isOutput() {
		return isOutput;
	}
}
