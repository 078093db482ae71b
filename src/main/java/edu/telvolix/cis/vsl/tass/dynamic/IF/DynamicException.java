package edu.telvolix.cis.vsl.tass.dynamic.IF;

/**
 * Thrown when a value cannot be made or read, as a division by zero or an index out of range.
 */
public class DynamicException extends Exception {

	/**
	 * Fixed id for serialization, since Exception is Serializable.
	 */
	private static final long serialVersionUID = 1L;

	public DynamicException(String message) {
		super(message);
	}
}
