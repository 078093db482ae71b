package edu.telvolix.cis.vsl.tass.dynamic.IF.type;

/**
 * The type of a reference: the type of what it refers to.
 */
public interface ReferenceValueTypeIF extends ValueTypeIF {

	/**
	 * The value type of what a reference of this type refers to.
	 */
	public ValueTypeIF baseType();
}
