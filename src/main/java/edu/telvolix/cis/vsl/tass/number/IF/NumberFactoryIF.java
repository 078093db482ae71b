package edu.telvolix.cis.vsl.tass.number.IF;

import java.math.BigInteger;

/**
 * Makes exact numbers. Equal numbers are equal objects.
 */
public interface NumberFactoryIF {

	/** The integer written in decimal, as "-12". */
	public IntegerNumberIF integer(String string);

	/**
	 * Any size; its denominator is 1.
	 */
	public IntegerNumberIF integer(BigInteger value);

	/**
	 * The rational written as a decimal ("2.5", "1e-3") or as a fraction ("5/2"); an integer when
	 * its value is whole.
	 */
	public RationalNumberIF rational(String string);

	/** numerator/denominator in lowest terms; an integer when the denominator divides. */
	public RationalNumberIF rational(BigInteger numerator, BigInteger denominator);

	/**
	 * Exact sum in lowest terms, an integer when whole: 1/2 + 1/2 gives 1.
	 */
	public RationalNumberIF add(RationalNumberIF left, RationalNumberIF right);

	/**
	 * Exact product in lowest terms: 2/3 * 3/4 gives 1/2.
	 */
	public RationalNumberIF multiply(RationalNumberIF left, RationalNumberIF right);

	/**
	 * The sign moves to the numerator; the denominator stays positive.
	 */
	public RationalNumberIF negate(RationalNumberIF value);

	/** left/right; throws ArithmeticException when right is 0. */
	public RationalNumberIF divide(RationalNumberIF left, RationalNumberIF right);
}
