package edu.telvolix.cis.vsl.tass.model.IF.type;

/**
 * A sequence of values of one type whose length may change.
 */
public interface VectorTypeIF extends TypeIF {

	/**
	 * Every element has this type, whatever the vector's current length.
	 */
	public TypeIF elementType();
}
