/*
 * Holds one state of the model: for each process a stack of frames, a map from cells to values, a
 * message queue and a path assumption. Local variables are LocalCell keys tagged with the stack
 * depth of their call, so returnFrom can drop them by depth. copy gives new stack lists, map and
 * queue that hold the same frame, value and message objects. equals and hashCode cover all four
 * parts, so the search can recognise a state it has already visited.
 */
package edu.telvolix.cis.vsl.tass.semantics.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicFactoryIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.cell.CellIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.MessageIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.InvocationStatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.LocalVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.EnvironmentIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem;
import edu.telvolix.cis.vsl.tass.util.TASSInternalException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A state of one model. Two environments are equal when their call stacks, cell values, message
 * queue and assumption are, so the search can tell a state it has seen.
 */
public class Environment implements EnvironmentIF {

	/**
	 * One call: where it is, and the statement that made it (null for main).
	 */
	private static class Frame {

		private LocationIF location;

		private InvocationStatementIF caller;

		private Frame(LocationIF location, InvocationStatementIF caller) {
			this.location = location;
			this.caller = caller;
		}

		@Override
		public boolean equals(Object object) {
			// Locations and callers compare by identity, so two frames match only when they point
			// to the same model objects.
			return object instanceof Frame && location == ((Frame) object).location
					&& caller == ((Frame) object).caller;
		}

		@Override
		public int hashCode() {
			return Objects.hash(location, caller);
		}
	}

	/**
	 * The cell of a local variable in the call at the given depth of its process's stack.
	 */
	private static class LocalCell implements CellIF {

		private LocalVariableIF variable;

		/**
		 * Depth tells recursive calls apart: the same variable at depth 2 and at depth 1 is two
		 * different cells.
		 */
		private int depth;

		private LocalCell(LocalVariableIF variable, int depth) {
			this.variable = variable;
			this.depth = depth;
		}

		public VariableIF variable() {
			return variable;
		}

		@Override
		public boolean equals(Object object) {
			return object instanceof LocalCell && variable == ((LocalCell) object).variable
					&& depth == ((LocalCell) object).depth;
		}

		@Override
		public int hashCode() {
			return Objects.hash(variable, depth);
		}

		@Override
		public String toString() {
			return variable.name();
		}
	}

	private DynamicFactoryIF dynamicFactory;

	/**
	 * Indexed by pid. The last frame of each list is the innermost call, and an empty list makes
	 * location return null.
	 */
	private List<List<Frame>> stacks = new ArrayList<List<Frame>>();

	private Map<CellIF, ValueIF> values = new HashMap<CellIF, ValueIF>();

	private List<MessageIF> queue = new ArrayList<MessageIF>();

	private ValueIF assumption;

	/**
	 * The state of the model where no process has started and the assumption is true.
	 */
	public Environment(DynamicFactoryIF dynamicFactory, ModelIF model) {
		this.dynamicFactory = dynamicFactory;
		this.assumption = dynamicFactory.trueValue();
		for (int pid = 0; pid < model.numProcs(); pid++)
			stacks.add(new ArrayList<Frame>());
	}

	private Environment(Environment environment) {
		this.dynamicFactory = environment.dynamicFactory;
		// Each stack list is copied, so pushing or popping in one environment leaves the other
		// alone. Frames can be shared because setLocation replaces a frame instead of changing it.
		for (List<Frame> stack : environment.stacks)
			stacks.add(new ArrayList<Frame>(stack));
		values.putAll(environment.values);
		queue.addAll(environment.queue);
		assumption = environment.assumption;
	}

	public Environment copy() {
		return new Environment(this);
	}

	private List<Frame> stack(ProcessIF process) {
		return stacks.get(process.pid());
	}

	@Override
	public ValueIF getAssumption() {
		return assumption;
	}

	@Override
	public void setAssumption(ValueIF assumption) {
		this.assumption = assumption;
	}

	@Override
	public void addAssumption(ValueIF claim) throws ExecutionProblem {
		if (claim == null || claim.valueType() != dynamicFactory.booleanType())
			throw new ExecutionProblem(ExecutionProblem.ErrorKind.INTERNAL,
					ExecutionProblem.Certainty.NONE, "Not a boolean value: " + claim);
		// On YES the assumption stays as it is. On NO the claim cannot hold, so the assumption
		// becomes false. Any other answer conjoins the claim.
		switch (dynamicFactory.valid(assumption, claim)) {
		case YES:
			break;
		case NO:
			assumption = dynamicFactory.falseValue();
			break;
		default:
			assumption = dynamicFactory.and(assumption, claim);
		}
	}

	@Override
	public LocationIF location(ProcessIF process) {
		List<Frame> stack = stack(process);

		return stack.isEmpty() ? null : stack.get(stack.size() - 1).location;
	}

	@Override
	public void setLocation(ProcessIF process, LocationIF location) {
		List<Frame> stack = stack(process);

		// The top frame is replaced with one that keeps the same caller. The stack must be
		// non-empty, or get(-1) throws IndexOutOfBoundsException.
		stack.set(stack.size() - 1, new Frame(location, stack.get(stack.size() - 1).caller));
	}

	@Override
	public void call(ProcessIF process, LocationIF location, InvocationStatementIF caller) {
		stack(process).add(new Frame(location, caller));
	}

	@Override
	public InvocationStatementIF returnFrom(ProcessIF process) {
		List<Frame> stack = stack(process);
		// Depth is read before the frame is removed. Returning from the third call removes depth-2
		// cells and keeps those at depths 0 and 1. The process check is needed because each
		// process's stack counts depth from 0.
		int depth = stack.size() - 1;

		values.keySet().removeIf(cell -> cell instanceof LocalCell && ((LocalCell) cell).depth == depth
				&& ((LocalCell) cell).variable.function().process() == process);
		return stack.remove(depth).caller;
	}

	@Override
	public CellIF localCell(LocalVariableIF variable) {
		// Each call makes a new key, equal to earlier keys with the same variable and depth. It
		// points at the innermost call of the variable's process.
		List<Frame> stack = stack(variable.function().process());

		if (stack.isEmpty())
			throw new TASSInternalException("No call of " + variable.function() + " holds " + variable);
		return new LocalCell(variable, stack.size() - 1);
	}

	@Override
	public ValueIF valueOf(CellIF cell) {
		// The lookup uses LocalCell equality, so a fresh LocalCell for the same variable and depth
		// finds the stored value.
		return values.get(cell);
	}

	@Override
	public void setValue(CellIF cell, ValueIF value) {
		values.put(cell, value);
	}

	@Override
	public void enqueue(MessageIF message) {
		queue.add(message);
	}

	@Override
	public MessageIF message(ProcessIF source, ProcessIF destination, ValueIF tag) {
		// The scan starts at the head, so among matching messages the oldest wins. The tag is
		// matched with equals, while the source and destination processes compare by identity.
		for (MessageIF message : queue)
			if (message.source() == source && message.destination() == destination
					&& (tag == null || tag.equals(message.tag())))
				return message;
		return null;
	}

	@Override
	public void dequeue(MessageIF message) {
		queue.remove(message);
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof Environment && stacks.equals(((Environment) object).stacks)
				&& values.equals(((Environment) object).values)
				&& queue.equals(((Environment) object).queue)
				&& assumption.equals(((Environment) object).assumption);
	}

	@Override
	public int hashCode() {
		return Objects.hash(stacks, values, queue, assumption);
	}
}
