/*
 * Describes an array type by its element type and an optional extent value. Two such types are
 * equal when both parts match, with a null extent equal only to another null extent, and hashCode
 * combines the same two parts.
 */
package edu.telvolix.cis.vsl.tass.dynamic.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ArrayValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;

import java.util.Objects;

class ArrayValueType implements ArrayValueTypeIF {

	private ValueTypeIF baseType;

	private ValueIF extent;

	ArrayValueType(ValueTypeIF baseType, ValueIF extent) {
		this.baseType = baseType;
		this.extent = extent;
	}

	public ValueTypeKind kind() {
		return ValueTypeKind.ARRAY;
	}

	public ValueTypeIF baseType() {
		return baseType;
	}

	public ValueIF extent() {
		return extent;
	}

	public int dimension() {
		// Counts nested array levels recursively: an array whose base type is itself an array of
		// integers gives 1 + 1 = 2.
		return baseType instanceof ArrayValueTypeIF ? 1 + ((ArrayValueTypeIF) baseType).dimension() : 1;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof ArrayValueType && baseType.equals(((ArrayValueType) object).baseType)
				&& Objects.equals(extent, ((ArrayValueType) object).extent);
	}

	@Override
	public int hashCode() {
		return baseType.hashCode() * 31 + Objects.hashCode(extent);
	}

	@Override
	public String toString() {
		// A null extent prints as empty brackets after the base type.
		return baseType + "[" + (extent == null ? "" : extent) + "]";
	}
}
