package edu.telvolix.cis.vsl.tass.dynamic.IF.value;

import edu.telvolix.cis.vsl.tass.dynamic.IF.type.VectorValueTypeIF;

/**
 * A sequence of values of one type whose length may change from state to state.
 */
public interface VectorValueIF extends ValueIF {

	public VectorValueTypeIF valueType();

	/**
	 * The size holds only for this value; another state may hold a vector of another size.
	 */
	public int size();

	public ValueIF get(int index);
}
