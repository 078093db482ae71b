/*
 * Builds and owns one model: its shared scope under the factory's system scope, a fixed array of
 * processes made at construction, and its collective assertions. Variable creation picks the
 * variable class from the kind of the target scope and declares the variable there. Formals are
 * routed through Function.setFormal instead. Printing shows the system scope's functions, the
 * model scope, the assertions, and then each process in pid order.
 */
package edu.telvolix.cis.vsl.tass.model.impl;

import edu.telvolix.cis.vsl.tass.model.IF.CollectiveAssertionIF;
import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelFactoryIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF.ScopeKind;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.FormalVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.SharedVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.model.impl.scope.LocalScope;
import edu.telvolix.cis.vsl.tass.model.impl.scope.Scope;
import edu.telvolix.cis.vsl.tass.model.impl.variable.FormalVariable;
import edu.telvolix.cis.vsl.tass.model.impl.variable.LocalVariable;
import edu.telvolix.cis.vsl.tass.model.impl.variable.ProcessVariable;
import edu.telvolix.cis.vsl.tass.model.impl.variable.SharedVariable;
import edu.telvolix.cis.vsl.tass.model.impl.variable.Variable;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * A model: its model scope under the factory's system scope, and numProcs processes, each with
 * its scope under the model scope.
 */
public class Model implements ModelIF {

	private int id;

	private String name;

	private ModelFactory factory;

	private Scope scope;

	/**
	 * Indexed by pid; process(pid) reads the array directly, so a pid outside 0..numProcs-1
	 * throws.
	 */
	private Process[] processes;

	private List<CollectiveAssertionIF> collectiveAssertions = new ArrayList<CollectiveAssertionIF>();

	public Model(int id, String name, int numProcs, ModelFactory factory) {
		this.id = id;
		this.name = name;
		this.factory = factory;
		this.scope = new Scope(factory.systemScope(), ScopeKind.MODEL, this, "model scope of " + name);
		this.processes = new Process[numProcs];
		// Each Process builds its scope under model.scope(), so the model scope must be assigned
		// before this loop runs.
		for (int pid = 0; pid < numProcs; pid++)
			processes[pid] = new Process(this, pid);
	}

	@Override
	public int id() {
		return id;
	}

	@Override
	public String name() {
		return name;
	}

	@Override
	public int numProcs() {
		return processes.length;
	}

	@Override
	public ModelFactoryIF factory() {
		return factory;
	}

	@Override
	public ScopeIF scope() {
		return scope;
	}

	@Override
	public ProcessIF process(int pid) {
		return processes[pid];
	}

	@Override
	public VariableIF newVariable(ScopeIF scope, TypeIF type, String name) throws SyntaxException {
		Variable result;

		// Only scopes of this model are accepted; a scope of another model is a caller's error and
		// throws unchecked.
		if (scope.model() != this)
			throw new IllegalArgumentException("Scope " + scope + " is not in model " + this.name);
		switch (scope.kind()) {
		case MODEL:
			// A variable declared in the model scope this way is shared but is neither input nor
			// output.
			result = new SharedVariable(name, type, scope, false, false);
			break;
		case PROCESS:
			result = null;
			// The process variable is tied to the process whose scope is this very object, matched
			// by identity.
			for (Process process : processes)
				if (process.scope() == scope)
					result = new ProcessVariable(name, type, process);
			break;
		case LOCAL:
			result = new LocalVariable(name, type, (LocalScope) scope);
			break;
		default:
			// Any scope kind other than model, process or local takes no variable and throws.
			throw new IllegalArgumentException("No variable can be declared in " + scope);
		}
		((Scope) scope).addVariable(result);
		return result;
	}

	private SharedVariableIF newSharedVariable(TypeIF type, String name, boolean isInput, boolean isOutput)
			throws SyntaxException {
		// Input and output variables always go in the model scope, whichever scope the caller is
		// working in.
		SharedVariable result = new SharedVariable(name, type, scope, isInput, isOutput);

		scope.addVariable(result);
		return result;
	}

	@Override
	public SharedVariableIF newInputVariable(TypeIF type, String name) throws SyntaxException {
		return newSharedVariable(type, name, true, false);
	}

	@Override
	public SharedVariableIF newOutputVariable(TypeIF type, String name) throws SyntaxException {
		return newSharedVariable(type, name, false, true);
	}

	@Override
	public FormalVariableIF newFormalVariable(FunctionIF function, TypeIF type, String name, int index)
			throws SyntaxException {
		// The formal is made in the function's outermost scope; setFormal then checks its index,
		// declares it and stores it. The casts require this package's Function and LocalScope.
		FormalVariable result = new FormalVariable(name, type, (LocalScope) function.outermostScope(), index);

		((Function) function).setFormal(result);
		return result;
	}

	@Override
	public CollectiveAssertionIF newCollectiveAssertion(String name, boolean joint) {
		// The id is the list size, so assertions are numbered 0, 1, 2 in creation order, and each
		// id equals its list position.
		CollectiveAssertionIF result = new CollectiveAssertion(this, collectiveAssertions.size(), name, joint);

		collectiveAssertions.add(result);
		return result;
	}

	@Override
	public List<CollectiveAssertionIF> collectiveAssertions() {
		return collectiveAssertions;
	}

	@Override
	public void print(PrintWriter out) {
		out.println("model " + name + " (" + processes.length + " processes)");
		for (FunctionIF function : factory.systemScope().functions())
			function.print(out);
		scope.print("  ", out);
		for (CollectiveAssertionIF assertion : collectiveAssertions)
			out.println("  " + (assertion.isJoint() ? "joint" : "collective") + " assertion " + assertion.name());
		for (Process process : processes)
			process.print(out);
		// The writer is flushed here so the whole dump is written out even if the caller never
		// flushes.
		out.flush();
	}

	@Override
	public String toString() {
		return name;
	}
}
