package edu.telvolix.cis.vsl.tass.ast.IF.type;

/**
 * A vector type, defined by its element type <code>T</code>.
 * 
 */
public interface VectorTypeNodeIF extends TypeNodeIF {
	/**
	 * The type of each element; vectors carry no extent, unlike arrays.
	 */
	TypeNodeIF elementType();
	
	void setElementType(TypeNodeIF elementType);
}
