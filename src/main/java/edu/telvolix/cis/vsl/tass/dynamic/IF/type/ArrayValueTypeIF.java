package edu.telvolix.cis.vsl.tass.dynamic.IF.type;

import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;

/**
 * The type of an array: its element type and its extent.
 */
public interface ArrayValueTypeIF extends ValueTypeIF {

	/**
	 * The type of the elements.
	 */
	public ValueTypeIF baseType();

	/**
	 * The number of elements, concrete or symbolic, or null if it is not known.
	 */
	public ValueIF extent();

	/**
	 * 1 for an array of non-arrays, 1 more than the element type's dimension otherwise.
	 */
	public int dimension();
}
