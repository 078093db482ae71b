package edu.telvolix.cis.vsl.tass.model.IF;

import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.FormalVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.SharedVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;

import java.io.PrintWriter;
import java.util.List;

/**
 * One program run by numProcs() processes. The model scope, under the system scope, holds the
 * shared variables; each process has its own scope with its copy of the other globals, and its
 * own copy of each function.
 */
public interface ModelIF {

	/**
	 * The model's index among the factory's models.
	 */
	public int id();

	public String name();

	/**
	 * Fixed when the model is made by ModelFactoryIF.newModel. Each process gets its own scope and
	 * its own copy of each function.
	 */
	public int numProcs();

	/**
	 * The factory that made this model; its getModel(id()) gives this model back.
	 */
	public ModelFactoryIF factory();

	/**
	 * The model scope: its parent is the system scope, its children the process scopes.
	 */
	public ScopeIF scope();

	public ProcessIF process(int pid);

	/**
	 * Declares a variable in the given scope of this model: a shared variable in the model scope,
	 * a process variable in a process scope, a local variable in a local scope.
	 * 
	 * @throws SyntaxException
	 *             if the scope already holds a variable of that name
	 */
	public VariableIF newVariable(ScopeIF scope, TypeIF type, String name) throws SyntaxException;

	/**
	 * Declares an input variable in the model scope; its value is given by the configuration or
	 * is a symbol.
	 */
	public SharedVariableIF newInputVariable(TypeIF type, String name) throws SyntaxException;

	/**
	 * Declares an output variable in the model scope: compare checks the outputs for equality.
	 */
	public SharedVariableIF newOutputVariable(TypeIF type, String name) throws SyntaxException;

	/**
	 * Declares the formal parameter of the given position of a function of this model.
	 */
	public FormalVariableIF newFormalVariable(FunctionIF function, TypeIF type, String name, int index)
			throws SyntaxException;

	/**
	 * joint is what isJoint() returns. Each process adds its part with
	 * FunctionIF.newCollectiveAssertStatement.
	 */
	public CollectiveAssertionIF newCollectiveAssertion(String name, boolean joint);

	/**
	 * Every assertion made by newCollectiveAssertion on this model.
	 */
	public List<CollectiveAssertionIF> collectiveAssertions();

	/**
	 * Prints the model: its shared variables, then for each process its variables and functions
	 * with their scopes and statements.
	 */
	public void print(PrintWriter out);
}
