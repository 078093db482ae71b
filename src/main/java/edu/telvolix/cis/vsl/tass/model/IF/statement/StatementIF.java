package edu.telvolix.cis.vsl.tass.model.IF.statement;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.util.Sourceable;

import java.io.PrintWriter;

/**
 * A move of one process from the statement's source location to its target location. It is
 * enabled when its guard (if any) holds.
 */
public interface StatementIF extends Sourceable {

	/**
	 * COLLECTIVE_ASSERT statements are AssertStatementIF objects too; a NOOP statement only moves
	 * control under its guard.
	 */
	public enum StatementKind {
		ASSIGNMENT, ASSERT, ASSUME, COLLECTIVE_ASSERT, INVOCATION, NOOP, RETURN
	}

	public StatementKind kind();

	public FunctionIF function();

	public ProcessIF process();

	public ModelIF model();

	/**
	 * Function's statement makers check that this location is one of theirs and that every
	 * expression's variables are visible in its scope.
	 */
	public LocationIF sourceLocation();

	/**
	 * Where control goes; null for a return, whose target is the caller's.
	 */
	public LocationIF targetLocation();

	/**
	 * The condition under which the statement is enabled, or null for always.
	 */
	public ExpressionIF guard();

	/**
	 * The next statement leaving the same source location, or null if this is the last.
	 */
	public StatementIF next();

	/**
	 * True when the statement reads and writes only its own process's state: no shared variable,
	 * no other process's variable, no message channel, no system function.
	 */
	public boolean isLocal();

	/**
	 * Prints one line: source and target location, guard, the statement and its source place.
	 */
	public void print(PrintWriter out);
}
