/*
 * Selects a record field by its position. Both its type and its printed field name are read from
 * the record operand's record type.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.expression.LHSExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.RecordNavigationExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.RecordTypeIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * record.field, the field given by its index.
 */
public class RecordNavigationExpression extends Expression implements RecordNavigationExpressionIF {

	private LHSExpressionIF record;

	private int fieldIndex;

	public RecordNavigationExpression(ModelFactory factory, LHSExpressionIF record, int fieldIndex) {
		super(factory, ExpressionKind.RECORD_NAVIGATION, record);
		this.record = record;
		this.fieldIndex = fieldIndex;
		// The record's type must already be a RecordTypeIF here, or the cast throws
		// ClassCastException. fieldIndex is passed straight to fieldType.
		setType(((RecordTypeIF) record.type()).fieldType(fieldIndex));
	}

	@Override
	public LHSExpressionIF record() {
		return record;
	}

	@Override
	public int fieldIndex() {
		return fieldIndex;
	}

	@Override
	public String toString() {
		return record + "." + ((RecordTypeIF) record.type()).fieldName(fieldIndex);
	}
}
