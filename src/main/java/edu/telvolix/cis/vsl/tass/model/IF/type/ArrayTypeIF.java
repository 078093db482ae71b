package edu.telvolix.cis.vsl.tass.model.IF.type;

/**
 * ModelFactory builds dimension n by wrapping arrayType n times around the base type.
 */
public interface ArrayTypeIF extends TypeIF {

	/**
	 * The ultimate base type: int for int[][].
	 */
	public TypeIF baseType();

	/**
	 * The number of nested levels: 2 for int[][].
	 */
	public int dimension();

	/**
	 * The type of one element (one row): int[] for int[][].
	 */
	public TypeIF elementType();
}
