/*
 * Describes a reference to values of one base type. Its kind is always REFERENCE, and equality
 * rests on the base type alone.
 */
package edu.telvolix.cis.vsl.tass.dynamic.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ReferenceValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF;

class ReferenceValueType implements ReferenceValueTypeIF {

	private ValueTypeIF baseType;

	ReferenceValueType(ValueTypeIF baseType) {
		this.baseType = baseType;
	}

	public ValueTypeKind kind() {
		return ValueTypeKind.REFERENCE;
	}

	public ValueTypeIF baseType() {
		return baseType;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof ReferenceValueType
				&& baseType.equals(((ReferenceValueType) object).baseType);
	}

	@Override
	public int hashCode() {
		return baseType.hashCode() + 1;
	}

	@Override
	public String toString() {
		// Prints like a C pointer: a base printing as int gives int*, and a reference to that
		// gives int**.
		return baseType + "*";
	}
}
