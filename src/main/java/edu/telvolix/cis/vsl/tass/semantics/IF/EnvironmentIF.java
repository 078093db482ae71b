package edu.telvolix.cis.vsl.tass.semantics.IF;

import edu.telvolix.cis.vsl.tass.dynamic.IF.cell.CellIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.MessageIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.InvocationStatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.LocalVariableIF;

/**
 * One state of a model: each process's call stack with its locations, the values of the cells,
 * the messages on their way, and the assumption (path condition) under which it is reached.
 */
public interface EnvironmentIF {

	/**
	 * The path condition, a boolean value of the dynamic factory; states with the same locations
	 * but different assumptions are different states.
	 */
	public ValueIF getAssumption();

	/**
	 * Replaces the assumption with no check; addAssumption conjoins the claim and simplifies.
	 */
	public void setAssumption(ValueIF assumption);

	/**
	 * Adds the claim to the assumption; the assumption becomes false when the claim cannot hold
	 * with it.
	 * 
	 * @throws ExecutionProblem
	 *             if the claim is not a boolean value
	 */
	public void addAssumption(ValueIF claim) throws ExecutionProblem;

	/**
	 * The location of the process in its innermost call, or null if it has finished.
	 */
	public LocationIF location(ProcessIF process);

	/**
	 * Moves the process's innermost call to the location.
	 */
	public void setLocation(ProcessIF process, LocationIF location);

	/**
	 * Starts a call of the process at the location; caller is the call statement, null for main.
	 */
	public void call(ProcessIF process, LocationIF location, InvocationStatementIF caller);

	/**
	 * Ends the process's innermost call, forgetting its local variables, and gives its caller.
	 */
	public InvocationStatementIF returnFrom(ProcessIF process);

	/**
	 * The cell of the local variable in its process's innermost call.
	 */
	public CellIF localCell(LocalVariableIF variable);

	/**
	 * The value in the cell, or null if it has none.
	 */
	public ValueIF valueOf(CellIF cell);

	/**
	 * Overwrites any earlier value of the cell; valueOf returns null only for a cell that was
	 * never set or was dropped when its call returned.
	 */
	public void setValue(CellIF cell, ValueIF value);

	/**
	 * Puts the message at the end of the queue.
	 */
	public void enqueue(MessageIF message);

	/**
	 * The first message on its way from source to destination with the tag (any tag if null), or
	 * null.
	 */
	public MessageIF message(ProcessIF source, ProcessIF destination, ValueIF tag);

	/**
	 * Takes the message off the queue.
	 */
	public void dequeue(MessageIF message);
}
