package edu.telvolix.cis.vsl.tass.dynamic.IF.type;

import edu.telvolix.cis.vsl.tass.model.IF.type.RecordTypeIF;

/**
 * The type of a record value: the model's record type and a value type for each field.
 */
public interface RecordValueTypeIF extends ValueTypeIF {

	public RecordTypeIF recordType();

	public int numFields();

	/**
	 * The index runs from 0 to numFields() - 1, in the order given to recordValueType.
	 */
	public ValueTypeIF fieldType(int index);
}
