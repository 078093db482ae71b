package edu.telvolix.cis.vsl.tass.dynamic.IF.value;

import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF;

/**
 * A run-time value: a concrete or symbolic number, character or boolean, an array, a record, a
 * vector or a reference. Values are immutable; values of one canonical form are equal, and
 * DynamicFactoryIF.canonic makes them one object.
 */
public interface ValueIF {

	/**
	 * Every value knows its type; equal values also have equal types.
	 */
	public ValueTypeIF valueType();
}
