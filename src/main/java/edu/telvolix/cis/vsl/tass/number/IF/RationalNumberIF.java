package edu.telvolix.cis.vsl.tass.number.IF;

import java.math.BigInteger;

/**
 * An exact rational number, kept in lowest terms with a positive denominator.
 */
public interface RationalNumberIF {

	/**
	 * Carries the sign; zero is 0/1.
	 */
	public BigInteger numerator();

	/**
	 * Always positive, and 1 for an integer.
	 */
	public BigInteger denominator();

	/** -1, 0 or 1 as the number is negative, zero or positive. */
	public int signum();
}
