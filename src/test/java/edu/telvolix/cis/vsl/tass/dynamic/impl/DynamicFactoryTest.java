/*
 * Exercises DynamicFactory's symbolic values. Sums and products are brought to one canonical form,
 * so algebraically equal values compare equal or are the same object. Validity under an assumption
 * gives a three-way YES, NO or MAYBE answer. Integer division and modulo follow C, truncating
 * toward zero. The tests also cover simplification, numeric evaluation, array reads and element
 * references, and string values.
 */
package edu.telvolix.cis.vsl.tass.dynamic.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import edu.telvolix.cis.vsl.tass.config.VerifyConfiguration;
import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicException;
import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicFactoryIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ArrayValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ArrayElementReferenceValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ArrayValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ReferenceValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;
import edu.telvolix.cis.vsl.tass.model.impl.variable.SharedVariable;
import edu.telvolix.cis.vsl.tass.util.TernaryResult.ResultType;

import org.junit.Test;

public class DynamicFactoryTest {

	/**
	 * JUnit makes a new instance for each test, so every test starts with a fresh factory and
	 * fresh constants.
	 */
	private DynamicFactoryIF f = new DynamicFactory(new VerifyConfiguration());

	private ValueIF n = f.symbolicConstant("n", f.integerType());

	private ValueIF i = f.symbolicConstant("i", f.integerType());

	private ValueIF t = f.trueValue();

	/**
	 * Wraps a Java int as a concrete symbolic value, so it mixes with n and i in arithmetic.
	 */
	private ValueIF num(int value) {
		return f.symbolicValue(value);
	}

	@Test
	public void equalSumsAndProductsAreOneValue() {
		// (n+1)*(1+n) and n*n + 2*n + 1 are the same polynomial, and canonic returns one shared
		// object for both.
		ValueIF square = f.multiply(f.add(n, f.one()), f.add(f.one(), n));
		ValueIF expanded = f.add(f.add(f.multiply(n, n), f.multiply(num(2), n)), f.one());

		assertSame(f.canonic(square), f.canonic(expanded));
		// (i + n) - n cancels to a value equal to i, though not necessarily the same object.
		assertEquals(i, f.subtract(f.add(i, n), n));
		// i < n is not n <= i, and 2*i < 2*n is i < n (integers: i - n + 1 <= 0)
		assertEquals(f.lessThan(i, n), f.not(f.lessThanEquals(n, i)));
		assertEquals(f.lessThan(i, n), f.lessThan(f.multiply(num(2), i), f.multiply(num(2), n)));
		// Over the integers n < n+1 always holds, so it folds to true with no assumption.
		assertEquals(f.trueValue(), f.lessThan(n, f.add(n, f.one())));
		assertEquals(f.falseValue(), f.and(f.lessThan(i, n), f.lessThanEquals(n, i)));
	}

	@Test
	public void validUnderAssumption() {
		// Under n <= 5 and i == 5, i < n is never valid (NO), n <= i always holds (YES), and n < 3
		// depends on n (MAYBE).
		ValueIF assumption = f.and(f.lessThanEquals(n, num(5)), f.equals(t, i, num(5)));

		assertEquals(ResultType.NO, f.valid(assumption, f.lessThan(i, n)));
		assertEquals(ResultType.YES, f.valid(assumption, f.lessThanEquals(n, i)));
		assertEquals(ResultType.MAYBE, f.valid(assumption, f.lessThan(n, num(3))));
		// n*n >= 0 holds for every integer n, with only true assumed.
		assertEquals(ResultType.YES, f.valid(t, f.lessThanEquals(num(0), f.multiply(n, n))));
		// over the reals, 0 < x < 1 can hold, over the integers it cannot
		ValueIF x = f.symbolicConstant("x", f.realType());

		// No integer lies strictly between 0 and 1, so the claim gets NO; the same claim over the
		// real x could hold, hence MAYBE.
		assertEquals(ResultType.NO, f.valid(t, f.and(f.lessThan(num(0), n), f.lessThan(n, num(1)))));
		assertEquals(ResultType.MAYBE, f.valid(t, f.and(f.lessThan(num(0), x), f.lessThan(x, num(1)))));
	}

	@Test
	public void simplifyDropsImpliedConjuncts() {
		ValueIF atMostFive = f.lessThanEquals(n, num(5));

		// n <= 5 implies n <= 7, so simplify drops the weaker conjunct and returns a value equal
		// to the first alone.
		assertEquals(atMostFive, f.simplify(f.and(atMostFive, f.lessThanEquals(n, num(7)))));
	}

	@Test
	public void numericValue() {
		// numericValue gives null when the assumption does not fix a number: n is free here, and
		// in the last check i <= 5 still allows many values.
		assertNull(f.numericValue(t, n));
		assertEquals("7", f.numericValue(t, f.add(num(3), num(4))).toString());
		// With i == 5 assumed, 2*i evaluates to 10.
		assertEquals("10", f.numericValue(f.equals(t, i, num(5)), f.multiply(num(2), i)).toString());
		assertNull(f.numericValue(f.lessThanEquals(i, num(5)), i));
	}

	@Test
	public void dividesAndIntDivide() throws DynamicException {
		assertEquals(t, f.divides(t, num(4), num(12)));
		assertEquals(f.falseValue(), f.divides(t, num(4), num(10)));
		// C truncates toward zero: -7/2 is -3, not -4, and -7%2 is -1, since -3*2 + -1 = -7.
		assertEquals(num(-3), f.intDivide(t, num(-7), num(2)));
		assertEquals(num(-1), f.modulo(t, num(-7), num(2)));
		// 4 divides 8*n for every n, and 8*n / 4 reduces to 2*n.
		assertEquals(t, f.divides(t, num(4), f.multiply(num(8), n)));
		assertEquals(f.multiply(num(2), n), f.intDivide(t, f.multiply(num(8), n), num(4)));

		ValueIF claim = f.divides(t, num(4), n);

		assertEquals(ResultType.MAYBE, f.valid(t, claim));
		assertEquals(ResultType.YES, f.valid(f.equals(t, n, num(12)), claim));
		assertEquals(ResultType.NO, f.valid(f.equals(t, n, num(13)), claim));
		// 4 | n+4 is 4 | n; under it n/4 is exact, without it not
		assertEquals(claim, f.divides(t, num(4), f.add(n, num(4))));
		// Only when 4 | n is assumed does 4*(n/4) give back n; with just true assumed, the
		// division is not exact.
		assertEquals(n, f.multiply(num(4), f.intDivide(claim, n, num(4))));
		assertNotEquals(n, f.multiply(num(4), f.intDivide(t, n, num(4))));
		// n == -7: n/2 is -3 and n%2 is -1, as in C
		ValueIF minusSeven = f.equals(t, n, num(-7));

		assertEquals(ResultType.YES, f.valid(minusSeven, f.equals(t, f.intDivide(t, n, num(2)), num(-3))));
		assertEquals(ResultType.YES, f.valid(minusSeven, f.equals(t, f.modulo(t, n, num(2)), num(-1))));
		// From n <= 5 it follows that n/2 <= 2, so 2 < n/2 can never hold.
		assertEquals(ResultType.NO, f.valid(f.lessThanEquals(n, num(5)),
				f.lessThan(num(2), f.intDivide(t, n, num(2)))));
	}

	@Test(expected = DynamicException.class)
	public void divisionByZero() throws DynamicException {
		// A zero divisor throws even when the numerator is symbolic.
		f.intDivide(t, n, f.zero());
	}

	@Test
	public void arrayReadAndElementReference() throws DynamicException {
		ArrayValueTypeIF type = f.arrayValueType(f.integerType(), num(3));
		ArrayValueIF array = f.arrayValue("a", type, new ValueIF[] { num(7), num(8), num(9) });
		ReferenceValueIF arrayReference = f.referenceValue(
				f.sharedCell(new SharedVariable("a", null, null, false, false)),
				f.referenceValueType(type));
		// The element reference keeps its parent reference and its symbolic index i as given.
		ArrayElementReferenceValueIF element = f.arrayElementReference(arrayReference, i);

		// With i == 1 assumed, the read gives the middle element, 8.
		assertEquals(num(8), f.arrayRead(f.equals(t, i, f.one()), array, i));
		assertSame(arrayReference, element.parent());
		assertSame(i, element.index());
		assertEquals(f.integerType(), element.valueType().baseType());
		// Three int elements give a size of 12, which is 4 per element.
		assertEquals(num(12), f.sizeof(type));
		try {
			// Index 3 is past the end of a length-3 array; the AssertionError is not caught by the
			// DynamicException catch, so a read that succeeds fails the test.
			f.arrayRead(t, array, num(3));
			throw new AssertionError("index 3 read");
		} catch (DynamicException e) {
			// out of range
		}
	}

	@Test
	public void stringsCompareByCharacters() {
		// Strings compare by their characters, so "r" equals its own canonic form and differs from
		// "w".
		assertEquals(t, f.equals(t, f.string("r"), f.canonic(f.string("r"))));
		assertEquals(f.falseValue(), f.equals(t, f.string("r"), f.string("w")));
		assertEquals("\"rw\"", f.string("rw").toString());
	}
}
