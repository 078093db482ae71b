package edu.telvolix.cis.vsl.tass.dynamic.IF.type;

/**
 * The type of a run-time value. Equal types are equal objects.
 */
public interface ValueTypeIF {

	public enum ValueTypeKind {
		BOOLEAN, INTEGER, REAL, CHARACTER, ARRAY, RECORD, REFERENCE, VECTOR
	}

	/**
	 * ArrayValue.toString checks the element type's kind for CHARACTER.
	 */
	public ValueTypeKind kind();
}
