package edu.telvolix.cis.vsl.tass.util;

/**
 * A state that TASS itself should never reach: a fault in TASS, not in the program it checks.
 */
public class TASSInternalException extends RuntimeException {

	public static final long serialVersionUID = 1L;

	/**
	 * It is unchecked, so it can be thrown anywhere without being declared.
	 */
	public TASSInternalException(String message) {
		super(message);
	}
}
