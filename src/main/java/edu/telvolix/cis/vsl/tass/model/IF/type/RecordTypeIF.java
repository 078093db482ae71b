package edu.telvolix.cis.vsl.tass.model.IF.type;

import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;

public interface RecordTypeIF extends TypeIF {

	public String recordName();

	public int numFields();

	/**
	 * Indexes run from 0 to numFields()-1; ModelFactory.recordNavigationExpression searches them
	 * by name.
	 */
	public String fieldName(int index);

	public TypeIF fieldType(int index);

	/**
	 * The dimension expressions of an array field, or null.
	 */
	public ExpressionIF[] dimensionExpressions(int index);

	/**
	 * The index of the field with that name, or -1.
	 */
	public int getFieldIndex(String fieldName);
}
