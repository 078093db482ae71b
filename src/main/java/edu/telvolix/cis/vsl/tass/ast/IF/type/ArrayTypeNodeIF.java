package edu.telvolix.cis.vsl.tass.ast.IF.type;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;

/**
 * The type <code>T[100]</code> of an array of <code>T</code>s of size
 * 100. An array may also be of undetermined extent, that is, the array size is
 * not provided.
 */
public interface ArrayTypeNodeIF extends TypeNodeIF {

	/**
	 * Type of each element; for T[100] this is T.
	 */
	TypeNodeIF elementType();

	/**
	 * Returns the size of the array, which may be null if the size is
	 * unspecified (which is legal in function declarations, but not in full
	 * variable declarations).
	 * 
	 * @return pure expression, possibly null
	 */
	ExpressionNodeIF extent();

	void setElementType(TypeNodeIF elementType);

	/**
	 * Null leaves the size unspecified, allowed only in function declarations.
	 */
	void setExtent(ExpressionNodeIF extent);

}
