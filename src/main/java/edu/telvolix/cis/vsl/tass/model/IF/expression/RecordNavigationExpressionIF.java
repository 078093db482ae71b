package edu.telvolix.cis.vsl.tass.model.IF.expression;

/**
 * r.f: a field of a record.
 */
public interface RecordNavigationExpressionIF extends LHSExpressionIF {

	public LHSExpressionIF record();

	/**
	 * The field's position in the record type, found from the name given to
	 * recordNavigationExpression.
	 */
	public int fieldIndex();
}
