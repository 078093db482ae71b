package edu.telvolix.cis.vsl.tass.model.IF;

import edu.telvolix.cis.vsl.tass.util.Source;
import edu.telvolix.cis.vsl.tass.util.Sourceable;

/**
 * A program that is not well formed or not well typed. The message starts with the source place
 * when one is known.
 */
public class SyntaxException extends Exception {

	public static final long serialVersionUID = 1L;

	/**
	 * Null when the exception is made without a source or from a null one.
	 */
	private Source source;

	public SyntaxException(String message) {
		super(message);
	}

	public SyntaxException(Source source, String message) {
		// The place prefixes the message only when known, so getMessage() reads "place: message".
		super(source == null ? message : source + ": " + message);
		this.source = source;
	}

	public SyntaxException(Sourceable sourceable, String message) {
		// A null sourceable gives a null source, so the message stays unprefixed.
		this(sourceable == null ? null : sourceable.getSource(), message);
	}

	public Source source() {
		return source;
	}
}
