package edu.telvolix.cis.vsl.tass.model.impl.type;

import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.ArrayTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.RecordTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

import java.util.Arrays;
import java.util.Set;

/**
 * A record has a name, a number of fields (defined by location, name, and
 * type), plus, for each field, an array of dimension expressions.
 * 
 * Two record types are one and the same if and only if they have the same names
 * or, equivalently, if they are pointer-equal (==).
 * 
 */
public class RecordType extends Type implements RecordTypeIF {
	
	/**
	 * The name/tag of the record.
	 */
	private String name;
	
	/**
	 * The names of the fields of the record.
	 */
	private String[] fieldNames;
	
	/**
	 * The types of the fields of the record.
	 */
	private TypeIF[] fieldTypes;
	
	/**
	 * For each field of the record, an array of dimension expressions for that
	 * field in a record declaration. For numFields fields, this array will have
	 * length numFields. The i-th entry in the array will be non-null when (1)
	 * field has array type and (2) dimension expressions are provided for field
	 * i. In that case it will be an array of dimension-many expressions. If any
	 * expression in that array is null, it means the dimension for that
	 * expression is left unspecified, e.g., TypeA* field[]. An entry for field
	 * i is null in all the other possible cases.
	 */
	private ExpressionIF[][] dimensionExpressions;
	
	/**
	 * Constructs new record type. The arrays must all be non-null and have the
	 * same length.
	 * 
	 * @param name
	 *            the name of the record
	 * @param fieldNames
	 *            the names of the fields
	 * @param fieldTypes
	 *            the types of the fields
	 * @param dimensionExpressions
	 *            for each field, an (optional) array of dimension expressions;
	 *            a null entry means dimension not specified
	 */
	public RecordType(String name, String[] fieldNames, TypeIF[] fieldTypes,
			ExpressionIF[][] dimensionExpressions) {
		// Arguments are checked in order: name, field names, field types and their count, then
		// dimension expressions. The arrays are stored without copying.
		super(TypeKind.RECORD);
		if (name == null)
			throw new NullPointerException("null name");
		this.name = name;
		if (fieldNames == null)
			throw new NullPointerException("null fieldNames");
		int numFields = fieldNames.length;
		
		this.fieldNames = fieldNames;
		if (fieldTypes == null)
			throw new NullPointerException("null fieldTypes");
		if (fieldTypes.length != numFields)
			throw new RuntimeException(
					"Record type "
							+ name
							+ ": number of field names differs from number of field types:\n"
							+ numFields + "\n" + fieldTypes.length);
		this.fieldTypes = fieldTypes;
		if (dimensionExpressions == null) {
			// A null dimensionExpressions array raises IllegalArgumentException, whereas the other
			// null arguments raise NullPointerException.
			throw new IllegalArgumentException("null dimensionExpressions");
		}
		if (dimensionExpressions.length != numFields) {
			throw new RuntimeException(
					"dimensionExpressions should have length " + numFields
							+ " but has length " + dimensionExpressions.length);
		}
		// Only fields that have an extents array are checked. Such a field must have array type
		// with exactly that many levels. A real[][] field takes two expressions, e.g. {n, null},
		// where null leaves that extent unspecified.
		for (int i = 0; i < numFields; i++) {
			ExpressionIF[] extents = dimensionExpressions[i];
			
			if (extents != null) {
				int dimension = extents.length;
				TypeIF fieldType = fieldTypes[i];
				
				if (fieldType.kind() != TypeKind.ARRAY) {
					throw new IllegalArgumentException(
							"Cannot provide dimension expressions for a non-array type: "
									+ fieldType);
				} else {
					// dimension() counts every nested level of the field's array type, not just
					// the outer row.
					int fieldDimension = ((ArrayTypeIF) fieldType).dimension();
					
					if (dimension != fieldDimension) {
						throw new IllegalArgumentException(
								"Dimension expression for field " + i
										+ " of record type " + name + " is "
										+ dimension
										+ " but the type of this field is "
										+ fieldType + ", which has dimension "
										+ fieldDimension);
					}
				}
			}
		}
		this.dimensionExpressions = dimensionExpressions;
	}
	
	@Override
	public String longName(Set<Type> stack) {
		// The shared stack is passed to each field so that pointer cycles back to this record
		// terminate. Example: "Record[Point; x:real, y:real]".
		String result = "Record[" + name + "; ";
		int numFields = fieldNames.length;
		
		for (int i = 0; i < numFields; i++) {
			result = result + fieldNames[i] + ":"
					+ ((Type) fieldTypes[i]).longName(stack);
			if (i < numFields - 1)
				result = result + ", ";
		}
		result = result + "]";
		return result;
	}
	
	@Override
	public String fieldName(int index) {
		return fieldNames[index];
	}
	
	@Override
	public TypeIF fieldType(int index) {
		return fieldTypes[index];
	}
	
	@Override
	public int numFields() {
		return fieldNames.length;
	}
	
	@Override
	public String recordName() {
		return name;
	}
	
	@Override
	public boolean isNumeric() {
		return false;
	}
	
	@Override
	public boolean isSubtypeOf(TypeIF type) {
		return equals(type);
	}
	
	@Override
	public String shortName() {
		return name;
	}
	
	@Override
	public ExpressionIF[] dimensionExpressions(int index) {
		// Returns null for fields that were given no dimension expressions.
		return dimensionExpressions[index];
	}
	
	/**
	 * Equal only when name, field names, field types and every field's dimension expressions all
	 * match. The factory relies on this to detect a differing redefinition under the same name.
	 */
	@Override
	public boolean equals(Object object) {
		if (object instanceof RecordType) {
			RecordType that = (RecordType) object;
			
			if (!name.equals(that.name))
				return false;
			if (!Arrays.equals(fieldNames, that.fieldNames))
				return false;
			if (!Arrays.equals(fieldTypes, that.fieldTypes))
				return false;
			// that.dimensionExpressions has the same length, since the field names matched and the
			// constructor ties both lengths to the field count.
			for (int i = 0; i < dimensionExpressions.length; i++) {
				ExpressionIF[] d1 = dimensionExpressions[i];
				ExpressionIF[] d2 = that.dimensionExpressions[i];
				if (d1 == null) {
					if (d2 != null)
						return false;
				} else {
					if (d2 == null)
						return false;
					// Extents are compared element by element, and null entries (unspecified
					// extents) must sit in the same positions.
					if (!Arrays.equals(d1, d2))
						return false;
				}
			}
			return true;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// A sum of part hashes that matches equals. Fields without dimension expressions add
		// nothing, and overflow wraps.
		int result = name.hashCode() + Arrays.hashCode(fieldNames)
				+ Arrays.hashCode(fieldTypes);
		
		for (int i = 0; i < dimensionExpressions.length; i++) {
			ExpressionIF[] d1 = dimensionExpressions[i];
			if (d1 != null)
				result += Arrays.hashCode(d1);
		}
		return result;
	}
	
	@Override
	public int getFieldIndex(String fieldName) {
		int numFields = fieldNames.length;
		
		for (int i = 0; i < numFields; i++) {
			String name = fieldNames[i];
			
			// Null field names are skipped. The first match wins, and -1 means no such field.
			if (name != null && name.equals(fieldName))
				return i;
		}
		return -1;
	}
	
}
