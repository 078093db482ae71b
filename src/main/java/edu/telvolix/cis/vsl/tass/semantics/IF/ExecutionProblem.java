package edu.telvolix.cis.vsl.tass.semantics.IF;

/**
 * A problem met while executing a model: its kind, how certain it is, and a message.
 */
public class ExecutionProblem extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * What went wrong. Together with the place, it tells reports apart in the log.
	 */
	public enum ErrorKind {
		ASSERTION, COMMUNICATION, DEADLOCK, EVALUATION, INTERNAL, INVALID_PID, LIBRARY
	}

	/**
	 * PROVEABLE: it happens on a feasible path; MAYBE: the prover could not rule it out; NONE:
	 * TASS could not go on along the path.
	 */
	public enum Certainty {
		PROVEABLE, MAYBE, NONE
	}

	private ErrorKind kind;

	private Certainty certainty;

	/**
	 * The message is the one getMessage returns.
	 */
	public ExecutionProblem(ErrorKind kind, Certainty certainty, String message) {
		super(message);
		this.kind = kind;
		this.certainty = certainty;
	}

	public ErrorKind kind() {
		return kind;
	}

	public Certainty certainty() {
		return certainty;
	}
}
