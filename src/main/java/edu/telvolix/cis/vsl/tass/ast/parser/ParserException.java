/*
 * Unchecked exception for malformed parser input; toString puts the message on a line of its own,
 * before the standard class-and-message form.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

public class ParserException extends RuntimeException {

	private static final long serialVersionUID = 459723498573928457L;

	public ParserException(String msg) {
		super(msg);
	}
	
	public ParserException(String msg, Exception cause) {
		super(msg, cause);
	}

	@Override
	public String toString() {
		return super.getMessage() + ":\n" + super.toString();
	}
}
