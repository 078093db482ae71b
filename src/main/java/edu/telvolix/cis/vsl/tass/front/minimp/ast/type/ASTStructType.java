package edu.telvolix.cis.vsl.tass.front.minimp.ast.type;

/**
 * A struct with a name and named, typed fields. Two struct types are the same only if they are
 * pointer-equal (==).
 */
public class ASTStructType implements ASTTypeIF {

	/**
	 * Neither equals nor hashCode is overridden, so two structs compare by identity even with
	 * identical names and fields.
	 */
	private String name;

	private String[] fieldNames;

	private ASTTypeIF[] fieldTypes;

	/**
	 * The arrays must have the same length.
	 */
	public ASTStructType(String name, String[] fieldNames, ASTTypeIF[] fieldTypes) {
		this.name = name;
		this.fieldNames = fieldNames;
		this.fieldTypes = fieldTypes;
	}

	public int numFieldTypes() {
		return fieldTypes.length;
	}

	public ASTTypeIF getFieldType(int index) {
		return fieldTypes[index];
	}

	/**
	 * Returns the type of the field with the given name, or null if there is none.
	 */
	public ASTTypeIF getFieldType(String fieldName) {
		// With duplicate field names the first match wins; a null fieldName matches nothing and
		// gives null.
		for (int i = 0; i < fieldNames.length; i++) {
			if (fieldNames[i].equals(fieldName))
				return fieldTypes[i];
		}
		return null;
	}

	/**
	 * A field whose stored type is null reads as absent.
	 */
	public boolean hasField(String fieldName) {
		return getFieldType(fieldName) != null;
	}

	@Override
	public String toString() {
		return "struct " + name;
	}
}
