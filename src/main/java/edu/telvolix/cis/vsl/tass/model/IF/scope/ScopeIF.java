package edu.telvolix.cis.vsl.tass.model.IF.scope;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.List;

/**
 * A scope holds variables and functions. The system scope is the root; under it each model has
 * its model scope (shared variables), under that each process its process scope (its globals and
 * functions), under that the local scopes of functions, and bound scopes of bound expressions.
 */
public interface ScopeIF {

	/**
	 * SYSTEM is the root only; BOUND scopes hold the variables of quantifiers and lambdas.
	 */
	public enum ScopeKind {
		SYSTEM, MODEL, PROCESS, LOCAL, BOUND
	}

	/**
	 * Model.newVariable chooses the kind of variable to make from this, and refuses SYSTEM and
	 * BOUND.
	 */
	public ScopeKind kind();

	/**
	 * The enclosing scope, or null for the system scope.
	 */
	public ScopeIF parent();

	/**
	 * Function.printScope descends these, and Function.newLocalScope uses their count to name a
	 * new block.
	 */
	public List<ScopeIF> children();

	/**
	 * The model this scope belongs to, or null for the system scope.
	 */
	public ModelIF model();

	public String name();

	public List<VariableIF> variables();

	public int numVariables();

	/**
	 * The id is the variable's position in this scope, as VariableIF.id gives it.
	 */
	public VariableIF variable(int id);

	/**
	 * The variable of this scope with that name, or null. The caller names the kind of variable
	 * it expects (SharedVariableIF in a model scope, ProcessVariableIF in a process scope, ...).
	 */
	public <V extends VariableIF> V variableWithName(String name);

	/**
	 * The system scope's functions are the abstract ones, SIZEOF_TYPE among them.
	 */
	public Collection<FunctionIF> functions();

	/**
	 * The function of this scope with that name, or null.
	 */
	public FunctionIF function(String name);

	/**
	 * Prints the scope's name and its variables with their types, one a line.
	 */
	public void print(String prefix, PrintWriter out);
}
