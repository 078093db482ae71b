/*
 * Keeps a numeric value as a map from monomial to nonzero rational coefficient, in monomial order,
 * so equal values print alike. Sums and products build a merged map and let the constructor drop
 * terms that cancel. makeString writes the terms in map order, so the constant, which has no
 * factors, comes last.
 */
package edu.telvolix.cis.vsl.tass.dynamic.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF.ValueTypeKind;
import edu.telvolix.cis.vsl.tass.number.Numbers;
import edu.telvolix.cis.vsl.tass.number.IF.NumberFactoryIF;
import edu.telvolix.cis.vsl.tass.number.IF.RationalNumberIF;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A numeric value (integer, real or character) in canonical form: a sum of monomials with exact
 * nonzero rational coefficients, sorted. A concrete number is a polynomial with at most the
 * monomial 1.
 */
class Polynomial extends Symbolic {

	static final NumberFactoryIF numbers = Numbers.REAL_FACTORY;

	static final RationalNumberIF ZERO = numbers.integer(BigInteger.ZERO);

	static final RationalNumberIF ONE = numbers.integer(BigInteger.ONE);

	final SortedMap<Monomial, RationalNumberIF> terms;

	Polynomial(ValueTypeIF type, Map<Monomial, RationalNumberIF> terms) {
		super(type);
		// Dropping each zero coefficient keeps the form canonical: a term that cancels in a sum or
		// product vanishes instead of staying with coefficient 0.
		SortedMap<Monomial, RationalNumberIF> nonzero = new TreeMap<Monomial, RationalNumberIF>();

		for (Map.Entry<Monomial, RationalNumberIF> entry : terms.entrySet())
			if (entry.getValue().signum() != 0)
				nonzero.put(entry.getKey(), entry.getValue());
		this.terms = Collections.unmodifiableSortedMap(nonzero);
	}

	static Polynomial constant(ValueTypeIF type, RationalNumberIF value) {
		return new Polynomial(type, Collections.singletonMap(Monomial.ONE, value));
	}

	static Polynomial primitive(Primitive primitive) {
		return new Polynomial(primitive.type, Collections.singletonMap(
				new Monomial(new ArrayList<Primitive>(List.of(primitive))), ONE));
	}

	/**
	 * The number, or null if this is not concrete.
	 */
	RationalNumberIF constantValue() {
		// No terms means the value 0, and a single term on Monomial.ONE is that number. Anything
		// else has a symbol and gives null.
		if (terms.isEmpty())
			return ZERO;
		return terms.size() == 1 && terms.containsKey(Monomial.ONE) ? terms.get(Monomial.ONE) : null;
	}

	RationalNumberIF constantTerm() {
		return terms.getOrDefault(Monomial.ONE, ZERO);
	}

	boolean isIntegral() {
		return terms.keySet().stream().allMatch(Monomial::isIntegral);
	}

	private static ValueTypeIF join(ValueTypeIF left, ValueTypeIF right) {
		// Only REAL wins; every other pair, characters included, yields INTEGER.
		return left.kind() == ValueTypeKind.REAL || right.kind() == ValueTypeKind.REAL
				? ValueType.REAL : ValueType.INTEGER;
	}

	Polynomial add(Polynomial that) {
		Map<Monomial, RationalNumberIF> sum = new TreeMap<Monomial, RationalNumberIF>(terms);

		// Example: (x+1)+(-x) merges to x:0 and 1:1, and the constructor drops x, leaving the
		// constant 1.
		for (Map.Entry<Monomial, RationalNumberIF> entry : that.terms.entrySet())
			sum.merge(entry.getKey(), entry.getValue(), numbers::add);
		return new Polynomial(join(valueType(), that.valueType()), sum);
	}

	Polynomial multiply(Polynomial that) {
		Map<Monomial, RationalNumberIF> product = new TreeMap<Monomial, RationalNumberIF>();

		// Like monomials from different pairs add up: (x+1)*(x-1) gives x*x:1, x:-1+1=0 and 1:-1,
		// which leaves x*x-1.
		for (Map.Entry<Monomial, RationalNumberIF> left : terms.entrySet())
			for (Map.Entry<Monomial, RationalNumberIF> right : that.terms.entrySet())
				product.merge(left.getKey().multiply(right.getKey()),
						numbers.multiply(left.getValue(), right.getValue()), numbers::add);
		return new Polynomial(join(valueType(), that.valueType()), product);
	}

	/**
	 * This times the factor, of the given type.
	 */
	Polynomial scale(RationalNumberIF factor, ValueTypeIF type) {
		Map<Monomial, RationalNumberIF> result = new TreeMap<Monomial, RationalNumberIF>();

		for (Map.Entry<Monomial, RationalNumberIF> entry : terms.entrySet())
			result.put(entry.getKey(), numbers.multiply(entry.getValue(), factor));
		return new Polynomial(type, result);
	}

	/**
	 * The least common multiple of the denominators of the coefficients.
	 */
	BigInteger denominatorLcm() {
		BigInteger lcm = BigInteger.ONE;

		// Uses lcm(a,b) = a*b/gcd(a,b): coefficients 1/2 and 1/3 give 2, then 2*3/1 = 6. With no
		// terms the result stays 1.
		for (RationalNumberIF coefficient : terms.values())
			lcm = lcm.multiply(coefficient.denominator()).divide(
					lcm.gcd(coefficient.denominator()));
		return lcm;
	}

	/**
	 * The greatest common divisor of the numerators of the coefficients, with or without the
	 * constant term's.
	 */
	BigInteger numeratorGcd(boolean withConstant) {
		// Starting from 0 works because gcd(0, n) is |n|. For 4*x+6*y+3 the result is 2 without
		// the constant and 1 with it; if no term counts, the result is 0.
		BigInteger gcd = BigInteger.ZERO;

		for (Map.Entry<Monomial, RationalNumberIF> entry : terms.entrySet())
			if (withConstant || !entry.getKey().equals(Monomial.ONE))
				gcd = gcd.gcd(entry.getValue().numerator());
		return gcd;
	}

	@Override
	String makeString() {
		// A concrete character prints as a quoted char whose code is the numerator's int value,
		// with code 0 written as '\0'.
		if (valueType().kind() == ValueTypeKind.CHARACTER && constantValue() != null) {
			int code = constantValue().numerator().intValue();

			return code == 0 ? "'\\0'" : "'" + (char) code + "'";
		}
		if (terms.isEmpty())
			return "0";
		StringBuilder result = new StringBuilder();

		for (Map.Entry<Monomial, RationalNumberIF> entry : terms.entrySet()) {
			RationalNumberIF coefficient = entry.getValue();
			boolean isOne = entry.getKey().equals(Monomial.ONE);

			// Signs are written here: a negative coefficient prints a minus and then its
			// magnitude, and a positive one gets a plus unless it starts the text.
			if (coefficient.signum() < 0) {
				result.append("-");
				coefficient = numbers.negate(coefficient);
			} else if (result.length() > 0)
				result.append("+");
			if (isOne)
				result.append(coefficient);
			else {
				// A coefficient of 1 is left out before a monomial, so terms x*y:2, x:-1 and 1:3
				// print as 2*x*y-x+3 when the coefficients print as plain integers.
				if (!coefficient.equals(ONE))
					result.append(coefficient).append("*");
				result.append(entry.getKey());
			}
		}
		return result.toString();
	}
}
