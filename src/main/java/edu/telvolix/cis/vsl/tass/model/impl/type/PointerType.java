package edu.telvolix.cis.vsl.tass.model.impl.type;

import edu.telvolix.cis.vsl.tass.model.IF.type.PointerTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

import java.util.Set;

/**
 * A pointer type has a base type (e.g., "real" or "struct Point").
 * 
 */
public class PointerType extends Type implements PointerTypeIF {
	
	/**
	 * A counter used to give each instance of pointer type a unique id.
	 */
	private static int instanceCounter = 0;
	
	/**
	 * The "base type" of this pointer type. The "void *" type has base type
	 * "void". The int* type has base type int.
	 */
	private TypeIF baseType;
	
	/**
	 * A unique id for identifying this pointer type. Pointer type can be
	 * contructed lazily (see newPointerType), so initially the base type of the
	 * pointer will be null.
	 */
	private int pointerId;
	
	/**
	 * Constructs new Pointer Type with given base type.
	 * 
	 * @param baseType
	 *            the base type or null if not known
	 */
	public PointerType(TypeIF baseType) {
		// The counter is static, so ids are unique across all PointerType instances in the JVM,
		// not per factory.
		super(TypeKind.POINTER);
		this.baseType = baseType;
		pointerId = instanceCounter;
		instanceCounter++;
	}
	
	/**
	 * Constructs new Pointer Type, leaving base type undefined.
	 */
	public PointerType() {
		this(null);
	}
	
	public void setBaseType(TypeIF baseType) {
		this.baseType = baseType;
	}
	
	@Override
	public boolean equals(Object object) {
		if (object instanceof PointerType) {
			PointerType that = (PointerType) object;
			
			// Equality is by id alone. Two pointer objects with the same base type are still
			// different types.
			return this.pointerId == that.pointerId;
		}
		return false;
	}
	
	/**
	 * Depends only on the id, so the hash stays stable when setBaseType fills in the base type
	 * later.
	 */
	@Override
	public int hashCode() {
		// somewhat arbitrary constant:
		return pointerId + 512;
	}
	
	@Override
	public boolean isNumeric() {
		return false;
	}
	
	@Override
	public boolean isSubtypeOf(TypeIF type) {
		// A pointer whose base type is still undefined is a subtype of nothing, not even itself.
		if (baseType == null)
			return false;
		else if (type instanceof PointerType) {
			PointerType that = (PointerType) type;
			
			// Subtype of itself and of any pointer whose base type has kind VOID.
			return equals(type)
					|| (that.baseType != null && that.baseType.kind() == TypeKind.VOID);
		} else
			return false;
	}
	
	@Override
	public String longName(Set<Type> stack) {
		// The stack stops endless recursion through cyclic types. Pointer 3 to record Node with
		// field next of pointer 3 prints "pointer(3)<Record[Node; next:pointer(3)]>".
		if (stack.contains(this)) {
			return shortName();
		} else {
			if (baseType == null) {
				return "pointer(" + pointerId + ")<?>";
			} else {
				// Added before descending, so a later visit to this pointer yields only its short
				// name.
				stack.add(this);
				return "pointer(" + pointerId + ")" + "<"
						+ ((Type) baseType).longName(stack) + ">";
			}
		}
	}
	
	@Override
	public String shortName() {
		return "pointer(" + pointerId + ")";
	}
	
	@Override
	public TypeIF baseType() {
		return baseType;
	}
}
