package edu.telvolix.cis.vsl.tass.model.impl.scope;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.SharedVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.model.impl.variable.Variable;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A node in the scope tree. It holds variables by position and by name, and functions in the order
 * they were added.
 */
public class Scope implements ScopeIF {

	private ScopeIF parent;

	private ScopeKind kind;

	/**
	 * Null for the system scope; a scope under a model scope takes its parent's model.
	 */
	private ModelIF model;

	private String name;

	private List<ScopeIF> children = new ArrayList<ScopeIF>();

	private List<VariableIF> variables = new ArrayList<VariableIF>();

	private Map<String, VariableIF> variableMap = new LinkedHashMap<String, VariableIF>();

	/**
	 * A list, not a map: the system scope may hold several abstract functions of one name, one
	 * for each model a library transformed.
	 */
	private List<FunctionIF> functions = new ArrayList<FunctionIF>();

	/**
	 * Registers the new scope as a child of its parent.
	 */
	public Scope(ScopeIF parent, ScopeKind kind, ModelIF model, String name) {
		this.parent = parent;
		this.kind = kind;
		// An explicit model wins. Otherwise a child takes its parent's model, and a root given
		// none keeps null.
		this.model = (model == null && parent != null) ? parent.model() : model;
		this.name = name;
		// The cast assumes every parent is a Scope; any other ScopeIF throws ClassCastException.
		if (parent != null)
			((Scope) parent).children.add(this);
	}

	@Override
	public ScopeKind kind() {
		return kind;
	}

	@Override
	public ScopeIF parent() {
		return parent;
	}

	@Override
	public List<ScopeIF> children() {
		return children;
	}

	@Override
	public ModelIF model() {
		return model;
	}

	@Override
	public String name() {
		return name;
	}

	@Override
	public List<VariableIF> variables() {
		return variables;
	}

	@Override
	public int numVariables() {
		return variables.size();
	}

	@Override
	public VariableIF variable(int id) {
		// The id is the position addVariable gave. An id out of range throws
		// IndexOutOfBoundsException.
		return variables.get(id);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <V extends VariableIF> V variableWithName(String name) {
		// Null for an unknown name. The unchecked cast fails only where the caller uses the result
		// as the wrong type.
		return (V) variableMap.get(name);
	}

	/**
	 * Adds the variable and gives it its id, its position in this scope.
	 * 
	 * @throws SyntaxException
	 *             if the scope already has a variable of that name
	 */
	public void addVariable(Variable variable) throws SyntaxException {
		if (variableMap.containsKey(variable.name()))
			throw new SyntaxException(variable, "Variable " + variable.name() + " declared twice in " + name);
		// The id is the size before the add, so ids run 0, 1, 2, ... and variable(id) finds the
		// variable again.
		variable.setId(variables.size());
		variables.add(variable);
		variableMap.put(variable.name(), variable);
	}

	@Override
	public List<FunctionIF> functions() {
		return functions;
	}

	@Override
	public FunctionIF function(String name) {
		// Returns the first function of that name in order of addition, or null if there is none.
		for (FunctionIF function : functions)
			if (function.name().equals(name))
				return function;
		return null;
	}

	public void addFunction(FunctionIF function) {
		functions.add(function);
	}

	@Override
	public void print(String prefix, PrintWriter out) {
		out.println(prefix + name + " (" + kind + ")");
		for (VariableIF variable : variables) {
			String qualifier = "";

			if (variable instanceof SharedVariableIF) {
				SharedVariableIF shared = (SharedVariableIF) variable;

				// Input is checked first, so a variable that is both input and output prints as
				// input.
				qualifier = shared.isInput() ? "input " : shared.isOutput() ? "output " : "shared ";
			}
			out.println(prefix + "  " + qualifier + variable.type() + " " + variable.name()
					+ (variable.getSource() == null ? "" : "   @" + variable.getSource()));
		}
	}

	@Override
	public String toString() {
		return name;
	}
}
