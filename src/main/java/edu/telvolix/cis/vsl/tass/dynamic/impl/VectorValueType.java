/*
 * A vector type identified only by its base type: its kind is always VECTOR, and two vector types
 * are equal exactly when their base types are.
 */
package edu.telvolix.cis.vsl.tass.dynamic.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.VectorValueTypeIF;

class VectorValueType implements VectorValueTypeIF {

	private ValueTypeIF baseType;

	VectorValueType(ValueTypeIF baseType) {
		this.baseType = baseType;
	}

	public ValueTypeKind kind() {
		return ValueTypeKind.VECTOR;
	}

	public ValueTypeIF baseType() {
		return baseType;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof VectorValueType
				&& baseType.equals(((VectorValueType) object).baseType);
	}

	@Override
	public int hashCode() {
		// Derived only from the base type, so equal vector types hash alike.
		return baseType.hashCode() + 2;
	}

	@Override
	public String toString() {
		return "vector<" + baseType + ">";
	}
}
