/*
 * A variable owned by one process and placed in that process's scope. The process must be
 * non-null, since the constructor reads its scope.
 */
package edu.telvolix.cis.vsl.tass.model.impl.variable;

import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.ProcessVariableIF;

public class ProcessVariable extends Variable implements ProcessVariableIF {

	private ProcessIF process;

	public ProcessVariable(String name, TypeIF type, ProcessIF process) {
		super(name, type, process.scope());
		this.process = process;
	}

	@Override
	public ProcessIF process() {
		return process;
	}
}
