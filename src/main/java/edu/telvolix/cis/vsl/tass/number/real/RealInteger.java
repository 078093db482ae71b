/*
 * An exact integer, stored as a rational with denominator 1. intValue keeps only the low 32 bits
 * of the BigInteger, so values outside int range wrap.
 */
package edu.telvolix.cis.vsl.tass.number.real;

import edu.telvolix.cis.vsl.tass.number.IF.IntegerNumberIF;

import java.math.BigInteger;

/**
 * An exact integer.
 */
class RealInteger extends RealRational implements IntegerNumberIF {

	RealInteger(BigInteger value) {
		super(value, BigInteger.ONE);
	}

	public BigInteger bigIntegerValue() {
		return numerator();
	}

	public int intValue() {
		return numerator().intValue();
	}

	@Override
	public String toString() {
		return numerator().toString();
	}
}
