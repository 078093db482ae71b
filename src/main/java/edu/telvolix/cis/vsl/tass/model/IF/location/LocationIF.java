package edu.telvolix.cis.vsl.tass.model.IF.location;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;

import java.util.List;

/**
 * A point of control in a function. The statements leaving it are its outgoing statements; a
 * location without any is a final location of its function.
 */
public interface LocationIF {

	/**
	 * The location's number in its function, from 0.
	 */
	public int id();

	/**
	 * The function that made this location; Function refuses to check a statement whose source
	 * location belongs to another function.
	 */
	public FunctionIF function();

	/**
	 * The innermost scope whose variables are visible here.
	 */
	public ScopeIF scope();

	/**
	 * Function.print walks these for every location, in id order, to list the function's
	 * statements.
	 */
	public List<StatementIF> statements();
}
