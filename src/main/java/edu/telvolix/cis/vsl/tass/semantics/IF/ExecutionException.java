package edu.telvolix.cis.vsl.tass.semantics.IF;

import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicException;
import edu.telvolix.cis.vsl.tass.util.Source;
import edu.telvolix.cis.vsl.tass.util.Sourceable;

/**
 * A problem at a place in the program's source.
 */
public class ExecutionException extends ExecutionProblem {

	private static final long serialVersionUID = 1L;

	private Source source;

	public ExecutionException(Sourceable sourceable, ErrorKind kind, Certainty certainty, String message) {
		super(kind, certainty, message);
		// A null sourceable gives a problem with no place, and toString then leaves out the " at
		// ..." part.
		this.source = sourceable == null ? null : sourceable.getSource();
	}

	/**
	 * A value that could not be made or read, as a division by zero.
	 */
	public ExecutionException(Sourceable sourceable, DynamicException exception, Certainty certainty) {
		// The kind is always EVALUATION, and the message is the dynamic exception's message.
		this(sourceable, ErrorKind.EVALUATION, certainty, exception.getMessage());
	}

	public ExecutionException(Sourceable sourceable, ExecutionProblem problem) {
		// Keeps the problem's kind, certainty and message, and adds a place.
		this(sourceable, problem.kind(), problem.certainty(), problem.getMessage());
	}

	public Source source() {
		return source;
	}

	/**
	 * "KIND (CERTAINTY) at file:line.column-line.column: message".
	 */
	@Override
	public String toString() {
		return kind() + " (" + certainty() + ")" + (source == null ? "" : " at " + source) + ": "
				+ getMessage();
	}
}
