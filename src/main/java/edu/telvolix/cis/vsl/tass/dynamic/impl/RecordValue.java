/*
 * Holds a record's value as its type and a copy of the element array, with one element per field,
 * read by index. Equality needs equal types and equal elements, and the hash uses the elements
 * alone, which still agrees with equals.
 */
package edu.telvolix.cis.vsl.tass.dynamic.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.type.RecordValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.RecordValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;

import java.util.Arrays;

class RecordValue implements RecordValueIF {

	private RecordValueTypeIF type;

	private ValueIF[] elements;

	RecordValue(RecordValueTypeIF type, ValueIF[] elements) {
		this.type = type;
		this.elements = elements.clone();
	}

	public RecordValueTypeIF valueType() {
		return type;
	}

	public ValueIF element(int index) {
		return elements[index];
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof RecordValue && type.equals(((RecordValue) object).type)
				&& Arrays.equals(elements, ((RecordValue) object).elements);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(elements);
	}

	@Override
	public String toString() {
		// The brackets from Arrays.toString become braces after the type's text, giving P{1, 2}
		// for a record type that prints as P.
		return type + Arrays.toString(elements).replaceAll("^\\[(.*)\\]$", "{$1}");
	}
}
