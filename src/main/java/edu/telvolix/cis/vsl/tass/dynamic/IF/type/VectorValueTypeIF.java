package edu.telvolix.cis.vsl.tass.dynamic.IF.type;

/**
 * The type of a vector value: the type of its elements.
 */
public interface VectorValueTypeIF extends ValueTypeIF {

	/**
	 * Every element of the vector has this type.
	 */
	public ValueTypeIF baseType();
}
