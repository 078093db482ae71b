package edu.telvolix.cis.vsl.tass.dynamic.IF.value;

/**
 * A reference to an element of a vector: its parent refers to the vector.
 */
public interface VectorElementReferenceValueIF extends ReferenceValueIF {

	/**
	 * A concrete position, counted from 0.
	 */
	public int index();
}
