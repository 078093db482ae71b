package edu.telvolix.cis.vsl.tass.ast.IF.type;

/**
 * A real number type.
 */
public interface RealTypeNodeIF extends TypeNodeIF {

	/** Any of the basic real number types, in increasing order of length. */
	public enum FloatType {
		/**
		 * Keep this order, which runs from shortest to longest length.
		 */
		FLOAT, DOUBLE, LONG;
	}
	
	FloatType floatType();
	
	void setFloatType(FloatType floatType);
	
}
