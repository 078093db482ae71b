/*
 * Describes a record's value type: the record type from the model plus a copy of the value type of
 * each field, by index. Its kind is always RECORD. Two such types are equal only when the record
 * type and every field type match.
 */
package edu.telvolix.cis.vsl.tass.dynamic.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.type.RecordValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.RecordTypeIF;

import java.util.Arrays;

class RecordValueType implements RecordValueTypeIF {

	private RecordTypeIF recordType;

	private ValueTypeIF[] fieldTypes;

	RecordValueType(RecordTypeIF recordType, ValueTypeIF[] fieldTypes) {
		this.recordType = recordType;
		this.fieldTypes = fieldTypes.clone();
	}

	public ValueTypeKind kind() {
		return ValueTypeKind.RECORD;
	}

	public RecordTypeIF recordType() {
		return recordType;
	}

	public int numFields() {
		return fieldTypes.length;
	}

	public ValueTypeIF fieldType(int index) {
		return fieldTypes[index];
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof RecordValueType
				&& recordType.equals(((RecordValueType) object).recordType)
				&& Arrays.equals(fieldTypes, ((RecordValueType) object).fieldTypes);
	}

	@Override
	public int hashCode() {
		return recordType.hashCode() * 31 + Arrays.hashCode(fieldTypes);
	}

	@Override
	public String toString() {
		// Only the record's name is printed, so types that differ in their field types print
		// alike.
		return recordType.recordName();
	}
}
