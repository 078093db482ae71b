package edu.telvolix.cis.vsl.tass.dynamic.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;

/**
 * A numeric or boolean value in canonical form. Its text is made from its normal form, so two
 * such values of one class and type are equal when their texts are.
 */
abstract class Symbolic implements ValueIF, Comparable<Symbolic> {

	private ValueTypeIF type;

	/**
	 * Built on first use and kept, since equals, hashCode and compareTo all read it.
	 */
	private String string = null;

	Symbolic(ValueTypeIF type) {
		this.type = type;
	}

	public ValueTypeIF valueType() {
		return type;
	}

	abstract String makeString();

	@Override
	public String toString() {
		if (string == null)
			string = makeString();
		return string;
	}

	@Override
	public boolean equals(Object object) {
		// Types are compared by identity, which the single objects of ValueType support.
		return object != null && object.getClass() == getClass()
				&& type == ((Symbolic) object).type && toString().equals(object.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	public int compareTo(Symbolic that) {
		return toString().compareTo(that.toString());
	}
}
