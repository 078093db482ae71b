/*
 * Refers to a named variable in the process selected by a pid expression. Its type is resolved
 * lazily from the variable of that name in process 0's scope on the first type() call that can
 * find it. It always reports itself as non-local, so any expression containing it is non-local
 * too.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ProcessReferenceExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * name@pid: the variable of that name of another process. Its type is that of the variable in
 * process 0 (every process has the same globals).
 */
public class ProcessReferenceExpression extends Expression implements ProcessReferenceExpressionIF {

	private ModelIF model;

	private ExpressionIF pid;

	private String variableName;

	public ProcessReferenceExpression(ModelFactory factory, ModelIF model, ExpressionIF pid, String variableName) {
		super(factory, ExpressionKind.PROCESS_REFERENCE, pid);
		this.model = model;
		this.pid = pid;
		this.variableName = variableName;
	}

	@Override
	public TypeIF type() {
		// Looked up on demand: with no processes, or no variable of that name, type() returns null
		// and the lookup repeats on the next call. Once set, the cached type is returned.
		if (super.type() == null && model.numProcs() > 0) {
			VariableIF variable = model.process(0).scope().variableWithName(variableName);

			if (variable != null)
				setType(variable.type());
		}
		return super.type();
	}

	@Override
	public ModelIF model() {
		return model;
	}

	@Override
	public ExpressionIF pid() {
		return pid;
	}

	@Override
	public String variableName() {
		return variableName;
	}

	@Override
	public boolean isLocal() {
		// Fixed false regardless of pid, since the value is read from another process's state.
		return false;
	}

	@Override
	public String toString() {
		return variableName + "@" + pid;
	}
}
