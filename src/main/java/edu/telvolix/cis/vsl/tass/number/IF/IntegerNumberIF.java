package edu.telvolix.cis.vsl.tass.number.IF;

import java.math.BigInteger;

/**
 * An exact integer: a rational number whose denominator is 1.
 */
public interface IntegerNumberIF extends RationalNumberIF {

	/**
	 * The exact value, with no size limit.
	 */
	public BigInteger bigIntegerValue();

	public int intValue();
}
