package edu.telvolix.cis.vsl.tass.model.impl.type;

import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.ArrayTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.FunctionTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.PointerTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.RecordTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.VectorTypeIF;
import edu.telvolix.cis.vsl.tass.util.TASSInternalException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * <p>
 * Type factory for creating types. Makes copies only as needed, so that two
 * requests to create array types for "real" will return the same object.
 * </p>
 * 
 */
public class TypeFactory {
	
	// non-public fields...
	
	/**
	 * A vector of the known types in the program. Initially this will be empty.
	 * As new types are discovered, new type IDs are created and the types are
	 * inserted into this list.
	 */
	private Vector<TypeIF> typeVector;
	
	/**
	 * The boolean type, which is canonical.
	 */
	private TypeIF booleanType;
	
	/**
	 * The character type, which is canonical.
	 */
	private TypeIF characterType;
	
	/**
	 * The integer type, which is canonical.
	 */
	private TypeIF integerType;
	
	/**
	 * The rational type, which is canonical.
	 */
	private TypeIF rationalType;
	
	/**
	 * The void type, which is canonical.
	 */
	private TypeIF voidType;
	
	private PointerTypeIF voidPointerType;
	
	/**
	 * A map mapping each struct tag name to corresponding RecordType. This map
	 * is used to ensure that all occurrences of the same name for a record type
	 * are represented by the same RecordType object.
	 */
	private Map<String, RecordType> recordMap;
	
	/**
	 * Map from base types, to canonical pointer types for those base types.
	 */
	private Map<Type, PointerType> pointerMap;
	
	/**
	 * The map used for Java-canonicalizing types.
	 */
	private Map<TypeIF, TypeIF> typeMap;
	
	// Constructors:
	
	public TypeFactory() {
		// Maps must exist before the canonicalize calls below.
		typeVector = new Vector<TypeIF>();
		recordMap = new LinkedHashMap<String, RecordType>();
		pointerMap = new LinkedHashMap<Type, PointerType>();
		typeMap = new LinkedHashMap<TypeIF, TypeIF>();
		// Registration order fixes the ids: boolean 0, integer 1, char 2, rational 3, void 4, void
		// pointer 5. voidType must come before the void pointer that uses it.
		booleanType = canonicalize(new BooleanType());
		integerType = canonicalize(new IntegerType());
		characterType = canonicalize(new CharacterType());
		rationalType = canonicalize(new RationalType());
		voidType = canonicalize(new VoidType());
		// This pointer is not entered in pointerMap, so pointerType(voidType) creates and returns
		// a different pointer type.
		voidPointerType = (PointerTypeIF) canonicalize(new PointerType(voidType));
	}
	
	/**
	 * Logically "Java-canonicalize" a new type. If type is not already present
	 * in the Java sense, (1) assigns an id to the type by adding it to the
	 * typeVector, and (2) add the type to the type map. Otherwise does
	 * nothing, and returns the original equivalent type. This is used to ensure
	 * that two instances of "real" actually use the same RationalType object in
	 * Java. It also records the type in the typeVector.
	 * 
	 * @param type
	 *            the new type to be Java-canonicalized
	 * @return a type which is Java-canonical
	 */
	private TypeIF canonicalize(TypeIF type) {
		// Lookup uses equals and hashCode. When an equal type exists, it is returned and the
		// argument is dropped without an id.
		TypeIF oldType = typeMap.get(type);
		
		if (oldType != null) {
			return oldType;
		} else {
			// The id is the vector size before the add, so ids run 0, 1, 2, ... and type(id) finds
			// the type again.
			typeMap.put(type, type);
			((Type) type).setId(typeVector.size());
			typeVector.add(type);
			return type;
		}
	}
	
	public PointerTypeIF voidPointerType() {
		return voidPointerType;
	}
	
	public ArrayTypeIF arrayType(TypeIF elementType) {
		// A new ArrayType is always built. canonicalize then returns the existing equal one if
		// any, so callers should compare the returned object.
		return (ArrayTypeIF) canonicalize(new ArrayType(elementType));
	}
	
	public VectorTypeIF vectorType(TypeIF elementType) {
		return (VectorTypeIF) canonicalize(new VectorType(elementType));
	}
	
	public TypeIF booleanType() {
		return booleanType;
	}
	
	/**
	 * Returns the integer type, which is a canonical object.
	 * 
	 * @return "Canonical" integer type.
	 */
	public TypeIF integerType() {
		return integerType;
	}
	
	/**
	 * Returns the character type, which is a canonical object.
	 * 
	 * @return "Canonical" character type.
	 */
	public TypeIF characterType() {
		return characterType;
	}
	
	public TypeIF rationalType() {
		return rationalType;
	}
	
	public TypeIF voidType() {
		return voidType;
	}
	
	/**
	 * Create a new pointer type whose base type is initially undefined. A
	 * unique pointer ID is assigned to the new pointer type, the type is
	 * Java-canonicalized and added to the types vector.
	 * 
	 * @return a new pointer type
	 */
	public PointerTypeIF newPointerType() {
		// A fresh pointer has a unique id and is never equal to an existing type, so it is always
		// registered as new with base type null.
		PointerType type = new PointerType();
		
		return (PointerTypeIF) canonicalize(type);
	}
	
	/**
	 * Sets the base type of a pointer type after that pointer type has been
	 * constructed. None of the base types can already be the base type of
	 * another pointer type.
	 * 
	 * @param pointerType
	 *            pointer type to which we want to set the base type
	 * @param baseType
	 *            the base type
	 * @return the canonicalized pointer type
	 */
	public PointerTypeIF setBaseType(PointerTypeIF pointerType, TypeIF baseType) {
		// Each base type may own only one pointer type. The check precedes any mutation, so a
		// rejected call leaves the pointer unchanged.
		if (pointerMap.containsKey(baseType)) {
			throw new IllegalArgumentException("Type " + baseType
					+ " is already the base type of another pointer type "
					+ "so cannot be made base type of " + pointerType);
		}
		((PointerType) pointerType).setBaseType(baseType);
		pointerMap.put((Type) baseType, (PointerType) pointerType);
		// The pointer was registered when created, and its hash ignores the base type, so this
		// returns the same object.
		return (PointerTypeIF) canonicalize(pointerType);
	}
	
	/**
	 * Given the base type, returns a pointer type suitable for that "base
	 * type". (If a pointer type for this base type already existing, that
	 * existing type will be returned, otherwise a new one will be created and
	 * returned)
	 *
	 * @param baseType
	 *            base type
	 * @return pointer to the base type
	 */
	public PointerTypeIF pointerType(TypeIF baseType) {
		// The first request for a base type creates, registers and records a pointer. Later
		// requests return that same object.
		PointerType pointerType = pointerMap.get(baseType);
		
		if (pointerType == null) {
			pointerType = (PointerType) newPointerType();
			setBaseType(pointerType, baseType);
		}
		return pointerType;
		
	}
	
	/**
	 * Adds a new record type entry to the types vector, if it did not already
	 * exist, and Java-canonicalizes it.
	 * 
	 * @param name
	 *            String, the actual name of the record
	 * @param fieldNames
	 *            array of names of the fields in the record
	 * @param fieldTypes
	 *            array of the types of the fields
	 * @param dimensionExpressions
	 *            dimension expressions for the fields
	 */
	public RecordTypeIF recordType(String name, String[] fieldNames,
			TypeIF[] fieldTypes, ExpressionIF[][] dimensionExpressions) {
		// Built first so the constructor validates the arguments, even when an equal record
		// already exists.
		RecordType recordType = new RecordType(name, fieldNames, fieldTypes,
				dimensionExpressions);
		RecordType oldType = recordMap.get(name);
		// A different record under a known name is not registered.
		RecordType result = oldType != null && !oldType.equals(recordType) ? recordType
				: (RecordType) canonicalize(recordType);
		
		// Repeating an identical definition returns the existing object. The same name with
		// different fields, types or extents throws.
		if (oldType == null) {
			recordMap.put(name, result);
		} else if (oldType != result) {
			throw new TASSInternalException(
					"Inconsistent redefinition of record type:\n" + oldType
							+ "\n" + result);
		}
		return result;
	}
	
	public RecordTypeIF getRecordType(String name) {
		// Returns null for an unknown record name.
		return recordMap.get(name);
	}
	
	/**
	 * Returns the number of different types registered.
	 * 
	 * @return int, the number of different types.
	 */
	public int numTypes() {
		return typeVector.size();
	}
	
	/**
	 * Returns Type object having the given id.
	 * 
	 * @param id
	 *            the id of the Type object we want to access
	 * @return the Type object with the given id
	 */
	public TypeIF type(int id) {
		// The id must lie in 0..numTypes()-1. Vector.elementAt throws
		// ArrayIndexOutOfBoundsException otherwise.
		return typeVector.elementAt(id);
	}
	
	/**
	 * Canonicalized by output type and element-wise input types, so equal signatures share one
	 * object.
	 */
	public FunctionTypeIF functionType(TypeIF[] inputTypes, TypeIF outputType) {
		return (FunctionTypeIF) canonicalize(new FunctionType(inputTypes,
				outputType));
	}
}
