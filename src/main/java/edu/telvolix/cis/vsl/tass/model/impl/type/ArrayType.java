package edu.telvolix.cis.vsl.tass.model.impl.type;

import edu.telvolix.cis.vsl.tass.model.IF.type.ArrayTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

import java.util.Set;

public class ArrayType extends Type implements ArrayTypeIF {
	
	/**
	 * The type of the elements of this array.
	 */
	private TypeIF elementType;
	
	/**
	 * The ultimate base type.
	 */
	private TypeIF baseType;
	
	/**
	 * The dimension of this array type.
	 */
	private int dimension;
	
	/**
	 * The hash code.
	 */
	private int hashCode;
	
	/**
	 * Creates a new array type. If the element type is itself an array, the
	 * new type has one more dimension than the element type and shares its
	 * base type.
	 * 
	 * @param elementType the type of the elements of the array or array row
	 */
	public ArrayType(TypeIF elementType) {
		// Fails fast on a null element type, before any field is set or a hash is computed.
		super(TypeKind.ARRAY);
		if (elementType == null)
			throw new NullPointerException("null element type");
		this.elementType = elementType;
		// Nested arrays flatten: for int[][], the element int[] has dimension 1 and base int, so
		// this type gets dimension 2 and base int.
		if (elementType.kind() != TypeKind.ARRAY) {
			this.baseType = elementType;
			this.dimension = 1;
		} else {
			// The cast relies on every ARRAY-kind type here being an ArrayType.
			ArrayType arrayElementType = (ArrayType) elementType;
			
			this.baseType = arrayElementType.baseType;
			this.dimension = arrayElementType.dimension + 1;
		}
		// Computed once from the element type alone, matching equals. An element hash of 7 gives
		// 1014.
		this.hashCode = 2 * elementType.hashCode() + 1000;
	}
	
	/**
	 * Gets the base type of this array type. This will be the elementary base
	 * type, e.g., real, pointer, or struct.
	 */
	@Override
	public TypeIF baseType() {
		return baseType;
	}
	
	/**
	 * Gets the dimension of this array type. This is two for int[][]. This will
	 * never be 0. This is the dimension of the multi-dimensional array, not
	 * just the dimension of this row in the array!
	 */
	@Override
	public int dimension() {
		return dimension;
	}
	
	/**
	 * Returns the element type of this array type. If this array has dimension
	 * larger than 1, this returns the type of the rows. If you want the "base
	 * type" of the full multi-dimensional array, use baseType().
	 */
	@Override
	public TypeIF elementType() {
		return elementType;
	}
	
	@Override
	public boolean equals(Object object) {
		if (object instanceof ArrayType) {
			ArrayType that = (ArrayType) object;
			
			// Equality depends only on the element type, because base type and dimension follow
			// from it.
			return elementType.equals(that.elementType);
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return hashCode;
	}
	
	@Override
	public boolean isNumeric() {
		return false;
	}
	
	/**
	 * An array type is a subtype only of itself.
	 */
	@Override
	public boolean isSubtypeOf(TypeIF type) {
		return equals(type);
	}
	
	@Override
	public String longName(Set<Type> stack) {
		return shortName();
	}
	
	/**
	 * This follows the C convention for arrays. Examples: int[], int[][].
	 */
	@Override
	public String shortName() {
		// Uses the element's toString, so int[] as element prints "int[][]".
		return elementType + "[" + "]";
	}
	
}
