/*
 * Holds a numerator and denominator as given, with no checks. equals and hashCode rely on the
 * factory having reduced them first.
 */
package edu.telvolix.cis.vsl.tass.number.real;

import edu.telvolix.cis.vsl.tass.number.IF.RationalNumberIF;

import java.math.BigInteger;

/**
 * A rational in lowest terms with a positive denominator other than 1.
 */
class RealRational implements RationalNumberIF {

	private final BigInteger numerator, denominator;

	RealRational(BigInteger numerator, BigInteger denominator) {
		this.numerator = numerator;
		this.denominator = denominator;
	}

	public BigInteger numerator() {
		return numerator;
	}

	public BigInteger denominator() {
		return denominator;
	}

	public int signum() {
		return numerator.signum();
	}

	@Override
	public boolean equals(Object object) {
		// Equality compares numerator and denominator with any RationalNumberIF, so the
		// RealInteger 3 equals any RationalNumberIF with numerator 3 and denominator 1. This works
		// only because every value is kept in lowest terms.
		return object instanceof RationalNumberIF
				&& numerator.equals(((RationalNumberIF) object).numerator())
				&& denominator.equals(((RationalNumberIF) object).denominator());
	}

	@Override
	public int hashCode() {
		return numerator.hashCode() * 31 + denominator.hashCode();
	}

	@Override
	public String toString() {
		return numerator + "/" + denominator;
	}
}
