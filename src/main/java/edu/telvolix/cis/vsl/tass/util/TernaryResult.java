package edu.telvolix.cis.vsl.tass.util;

/**
 * The answer to a question that may be undecided.
 */
public class TernaryResult {

	/**
	 * YES: it holds; NO: it cannot hold; MAYBE: it could not be decided.
	 */
	public enum ResultType {
		/**
		 * Runner takes only YES as equal and only NO as proved.
		 */
		YES, NO, MAYBE
	}
}
