package edu.telvolix.cis.vsl.tass.dynamic.IF.value;

import edu.telvolix.cis.vsl.tass.dynamic.IF.type.RecordValueTypeIF;

/**
 * A record: one value for each field of its type.
 */
public interface RecordValueIF extends ValueIF {

	/**
	 * Narrows the type to a record value type, whose numFields matches the element count.
	 */
	public RecordValueTypeIF valueType();

	/**
	 * The value of the field with that index.
	 */
	public ValueIF element(int index);
}
