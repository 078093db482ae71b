/*
 * Represents one process of a model: its pid, its own scope under the model scope, and the
 * functions declared in that scope. Program functions and system functions share one set of names
 * per process, and a name is checked for a clash before creation. The main function is the one set
 * explicitly, otherwise whichever function is named main.
 */
package edu.telvolix.cis.vsl.tass.model.impl;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.SystemFunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF.ScopeKind;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.impl.scope.Scope;

import java.io.PrintWriter;
import java.util.Collection;

public class Process implements ProcessIF {

	private ModelIF model;

	private int pid;

	private Scope scope;

	private FunctionIF mainFunction;

	public Process(ModelIF model, int pid) {
		this.model = model;
		this.pid = pid;
		this.scope = new Scope(model.scope(), ScopeKind.PROCESS, model, "process " + pid + " scope");
	}

	@Override
	public int pid() {
		return pid;
	}

	@Override
	public ModelIF model() {
		return model;
	}

	@Override
	public ScopeIF scope() {
		return scope;
	}

	/**
	 * Program and system functions alike go through this check, so a name can be used only once
	 * among this scope's functions.
	 */
	private void checkNewFunction(String name) throws SyntaxException {
		if (scope.function(name) != null)
			throw new SyntaxException("Function " + name + " defined twice in process " + pid);
	}

	@Override
	public FunctionIF newFunction(String name, TypeIF returnType, int numFormals) throws SyntaxException {
		Function result;

		checkNewFunction(name);
		// The function's outermost local scope is made under this process scope.
		result = new Function(scope, this, name, returnType, numFormals);
		scope.addFunction(result);
		return result;
	}

	@Override
	public SystemFunctionIF newSystemFunction(String name, TypeIF returnType, int numFormals)
			throws SyntaxException {
		SystemFunction result;

		checkNewFunction(name);
		result = new SystemFunction(this, name, returnType, numFormals);
		scope.addFunction(result);
		return result;
	}

	@Override
	public FunctionIF function(String name) {
		return scope.function(name);
	}

	@Override
	public Collection<FunctionIF> functions() {
		return scope.functions();
	}

	/**
	 * The function set as main, else the function named main.
	 */
	@Override
	public FunctionIF mainFunction() {
		// Setting main to null falls back to lookup by name, which may itself return null.
		return mainFunction != null ? mainFunction : function("main");
	}

	@Override
	public void setMainFunction(FunctionIF function) {
		this.mainFunction = function;
	}

	@Override
	public void print(PrintWriter out) {
		out.println("  process " + pid);
		scope.print("    ", out);
		for (FunctionIF function : scope.functions())
			function.print(out);
	}

	@Override
	public String toString() {
		return "process " + pid + " of " + model.name();
	}
}
