/*
 * Represents a product of primitives as a sorted list of factors, so a product has the same list
 * and text whatever order its factors were given in. Multiplication joins the two factor lists and
 * sorts again, and the ordering puts monomials with more factors first.
 */
package edu.telvolix.cis.vsl.tass.dynamic.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A product of primitives, kept sorted; the empty product is 1. Monomials of higher degree come
 * first.
 */
class Monomial implements Comparable<Monomial> {

	static final Monomial ONE = new Monomial(new ArrayList<Primitive>());

	final List<Primitive> factors;

	private String string;

	/**
	 * Sorts the given list in place and keeps it behind an unmodifiable view, so the caller must
	 * hand over a list it will not change afterwards.
	 */
	Monomial(List<Primitive> factors) {
		Collections.sort(factors);
		this.factors = Collections.unmodifiableList(factors);
		this.string = String.join("*", factors.stream().map(Primitive::toString).toList());
	}

	Monomial multiply(Monomial that) {
		List<Primitive> factors = new ArrayList<Primitive>(this.factors);

		factors.addAll(that.factors);
		return new Monomial(factors);
	}

	boolean isIntegral() {
		return factors.stream().allMatch(Primitive::isIntegral);
	}

	@Override
	public String toString() {
		return string;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof Monomial && factors.equals(((Monomial) object).factors);
	}

	@Override
	public int hashCode() {
		return factors.hashCode();
	}

	public int compareTo(Monomial that) {
		// A larger factor count sorts first: x*y against x returns 1 - 2 = -1. Equal counts fall
		// back to comparing the factors in order.
		if (factors.size() != that.factors.size())
			return that.factors.size() - factors.size();
		for (int i = 0; i < factors.size(); i++) {
			int result = factors.get(i).compareTo(that.factors.get(i));

			if (result != 0)
				return result;
		}
		return 0;
	}
}
