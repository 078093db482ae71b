/*
 * Array values expose their type, a fixed element count and indexed access to each element.
 */
package edu.telvolix.cis.vsl.tass.dynamic.IF.value;

import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ArrayValueTypeIF;

/**
 * An array of known length.
 */
public interface ArrayValueIF extends ValueIF {

	public ArrayValueTypeIF valueType();

	public int length();

	public ValueIF element(int index);
}
