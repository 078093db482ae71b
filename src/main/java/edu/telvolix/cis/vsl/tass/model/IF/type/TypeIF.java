package edu.telvolix.cis.vsl.tass.model.IF.type;

/**
 * A type of the model. Types are made canonic by the type factory, so equal types are one object
 * and each has an id.
 */
public interface TypeIF {

	/**
	 * ModelFactory casts INTEGER to RATIONAL when add, subtract, multiply, divide or a comparison
	 * mixes the two.
	 */
	public enum TypeKind {
		ARRAY, BOOLEAN, CHAR, FUNCTION, INTEGER, POINTER, RATIONAL, RECORD, VECTOR, VOID
	}

	public TypeKind kind();

	/**
	 * The index of this type in the factory's type vector, or -1 if not registered.
	 */
	public int id();

	public String longName();

	public String shortName();

	public boolean isNumeric();

	public boolean isSubtypeOf(TypeIF type);
}
