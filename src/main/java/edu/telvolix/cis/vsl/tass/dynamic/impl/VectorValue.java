/*
 * Holds a vector value as a type plus an element list and answers size and element lookups from
 * that list. Two vector values are equal when their types are equal and their element lists are
 * equal.
 */
package edu.telvolix.cis.vsl.tass.dynamic.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.type.VectorValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.VectorValueIF;

import java.util.List;

/**
 * A vector value over an immutable vector of the factory's value vector factory.
 */
class VectorValue implements VectorValueIF {

	private VectorValueTypeIF type;

	private List<ValueIF> elements;

	VectorValue(VectorValueTypeIF type, List<ValueIF> elements) {
		this.type = type;
		this.elements = elements;
	}

	public VectorValueTypeIF valueType() {
		return type;
	}

	public int size() {
		return elements.size();
	}

	public ValueIF get(int index) {
		return elements.get(index);
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof VectorValue && type.equals(((VectorValue) object).type)
				&& elements.equals(((VectorValue) object).elements);
	}

	@Override
	public int hashCode() {
		// Hashes only the elements; this agrees with equals, because equal vectors always have
		// equal element lists.
		return elements.hashCode();
	}

	@Override
	public String toString() {
		return elements.toString();
	}
}
