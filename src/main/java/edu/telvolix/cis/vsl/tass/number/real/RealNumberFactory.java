/*
 * Builds exact integers and rationals from text or BigIntegers. Arithmetic cross-multiplies and
 * passes the raw pair through rational(numerator, denominator), which normalises the sign, reduces
 * by the gcd and returns a RealInteger when the denominator is 1.
 */
package edu.telvolix.cis.vsl.tass.number.real;

import edu.telvolix.cis.vsl.tass.number.IF.IntegerNumberIF;
import edu.telvolix.cis.vsl.tass.number.IF.NumberFactoryIF;
import edu.telvolix.cis.vsl.tass.number.IF.RationalNumberIF;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Exact integers and rationals over BigInteger.
 */
public class RealNumberFactory implements NumberFactoryIF {

	public IntegerNumberIF integer(String string) {
		return integer(new BigInteger(string.trim()));
	}

	public IntegerNumberIF integer(BigInteger value) {
		return new RealInteger(value);
	}

	public RationalNumberIF rational(String string) {
		String text = string.trim();
		int slash = text.indexOf('/');

		if (slash >= 0)
			return rational(new BigInteger(text.substring(0, slash).trim()),
					new BigInteger(text.substring(slash + 1).trim()));
		// Text without a slash is read as a decimal. A scale of 0 or less is a whole number, as in
		// 1e3. Otherwise "2.5" has unscaled value 25 and scale 1, giving 25/10, which reduces to
		// 5/2; "1.0" gives 10/10, which becomes the integer 1.
		BigDecimal decimal = new BigDecimal(text);

		if (decimal.scale() <= 0)
			return integer(decimal.toBigIntegerExact());
		return rational(decimal.unscaledValue(),
				BigInteger.TEN.pow(decimal.scale()));
	}

	public RationalNumberIF rational(BigInteger numerator,
			BigInteger denominator) {
		if (denominator.signum() == 0)
			throw new ArithmeticException("Division by zero");
		if (denominator.signum() < 0) {
			numerator = numerator.negate();
			denominator = denominator.negate();
		}
		// Example: -4/-6 first becomes 4/6, then gcd 2 gives 2/3, and 0/5 reduces to the integer
		// 0. The gcd is zero only when both parts are zero, which the zero-denominator check has
		// already ruled out.
		BigInteger gcd = numerator.gcd(denominator);

		if (gcd.signum() != 0) {
			numerator = numerator.divide(gcd);
			denominator = denominator.divide(gcd);
		}
		if (denominator.equals(BigInteger.ONE))
			return integer(numerator);
		return new RealRational(numerator, denominator);
	}

	public RationalNumberIF add(RationalNumberIF left, RationalNumberIF right) {
		return rational(left.numerator().multiply(right.denominator()).add(
				right.numerator().multiply(left.denominator())),
				left.denominator().multiply(right.denominator()));
	}

	public RationalNumberIF multiply(RationalNumberIF left, RationalNumberIF right) {
		return rational(left.numerator().multiply(right.numerator()),
				left.denominator().multiply(right.denominator()));
	}

	public RationalNumberIF negate(RationalNumberIF value) {
		return rational(value.numerator().negate(), value.denominator());
	}

	public RationalNumberIF divide(RationalNumberIF left, RationalNumberIF right) {
		// A zero right operand becomes a zero denominator here, so rational throws the
		// ArithmeticException.
		return rational(left.numerator().multiply(right.denominator()),
				left.denominator().multiply(right.numerator()));
	}
}
