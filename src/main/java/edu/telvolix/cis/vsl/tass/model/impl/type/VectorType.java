package edu.telvolix.cis.vsl.tass.model.impl.type;

import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.VectorTypeIF;

import java.util.Set;

public class VectorType extends Type implements VectorTypeIF {
	
	/**
	 * Constant used for the hash code of a vector type.
	 */
	public static int classHashCode = VectorType.class.hashCode();
	
	/**
	 * The type of the components of this vector.
	 */
	private TypeIF elementType;
	
	/**
	 * The hash code.
	 */
	private int hashCode;
	
	/**
	 * Creates a new vector type having the given element type.
	 * 
	 * @param elementType
	 *            the type of the elements of the vector
	 */
	public VectorType(TypeIF elementType) {
		super(TypeKind.VECTOR);
		if (elementType == null)
			throw new NullPointerException("null element type");
		this.elementType = elementType;
		// Computed once, from the element hash, consistently with equals.
		this.hashCode = elementType.hashCode() + classHashCode;
	}
	
	/**
	 * The type of the elements of this vector.
	 */
	@Override
	public TypeIF elementType() {
		return elementType;
	}
	
	@Override
	public boolean equals(Object object) {
		if (object instanceof VectorType) {
			VectorType that = (VectorType) object;
			
			// Two vector types are equal exactly when their element types are equal.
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
	
	@Override
	public boolean isSubtypeOf(TypeIF type) {
		// Subtype only of an equal vector type. Element subtyping does not carry over.
		return equals(type);
	}
	
	@Override
	public String longName(Set<Type> stack) {
		return shortName();
	}
	
	/**
	 * Returns short name following convention, e.g.,
	 * "Vector<int>", "Vector<Vector<int>>".
	 */
	@Override
	public String shortName() {
		// Nested vectors print through the element's toString, e.g. "Vector<Vector<int>>".
		return "Vector<" + elementType + ">";
	}
	
}
