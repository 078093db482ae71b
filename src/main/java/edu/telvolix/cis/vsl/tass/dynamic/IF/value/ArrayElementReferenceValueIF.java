package edu.telvolix.cis.vsl.tass.dynamic.IF.value;

/**
 * A reference to an element of an array: its parent refers to the array.
 */
public interface ArrayElementReferenceValueIF extends ReferenceValueIF {

	/**
	 * The index is a value and may be symbolic, unlike the int index of a vector element
	 * reference.
	 */
	public ValueIF index();
}
