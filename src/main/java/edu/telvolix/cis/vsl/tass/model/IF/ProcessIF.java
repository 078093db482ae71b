package edu.telvolix.cis.vsl.tass.model.IF;

import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

import java.io.PrintWriter;
import java.util.Collection;

/**
 * One process of a model, with its pid, its scope of global variables and its functions.
 */
public interface ProcessIF {

	public int pid();

	public ModelIF model();

	/**
	 * The process scope: its parent is the model scope. It holds this process's globals and
	 * functions.
	 */
	public ScopeIF scope();

	/**
	 * Makes a function of this process, with an outermost scope under the process scope.
	 * 
	 * @throws SyntaxException
	 *             if the process has a function of that name already
	 */
	public FunctionIF newFunction(String name, TypeIF returnType, int numFormals) throws SyntaxException;

	/**
	 * Makes a function of a library; register it with ModelFactoryIF.registerSystemFunction.
	 */
	public SystemFunctionIF newSystemFunction(String name, TypeIF returnType, int numFormals)
			throws SyntaxException;

	/**
	 * The function of that name of this process, or null.
	 */
	public FunctionIF function(String name);

	/**
	 * Names are unique within a process, since newFunction rejects a repeated name, so
	 * function(name) finds each one.
	 */
	public Collection<FunctionIF> functions();

	/**
	 * The function this process runs, as set by setMainFunction.
	 */
	public FunctionIF mainFunction();

	public void setMainFunction(FunctionIF function);

	public void print(PrintWriter out);
}
