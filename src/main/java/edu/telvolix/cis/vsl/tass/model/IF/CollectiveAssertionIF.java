package edu.telvolix.cis.vsl.tass.model.IF;

import edu.telvolix.cis.vsl.tass.model.IF.statement.AssertStatementIF;

import java.util.List;

/**
 * An assertion that all processes of a model reach together: it is checked when every process is
 * at one of its statements. A collective assertion holds when each process's predicate holds; a
 * joint assertion's predicates may read other processes' variables.
 */
public interface CollectiveAssertionIF {

	public int id();

	public String name();

	public ModelIF model();

	/**
	 * True for a joint assertion, whose predicates may read other processes' variables. False for
	 * a plain collective one.
	 */
	public boolean isJoint();

	/**
	 * The statements of the processes that take part in this assertion.
	 */
	public List<AssertStatementIF> statements();
}
