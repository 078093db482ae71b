package edu.telvolix.cis.vsl.tass.model.IF.expression;

/**
 * An array or record literal: its elements (or components) in order.
 */
public interface ObjectLiteralExpressionIF extends LiteralExpressionIF {

	/**
	 * In declared order: for a record, element i is field i of its type.
	 */
	public ExpressionIF[] elements();

	/**
	 * The object literal's own id, counted among object literals only.
	 */
	public int objectId();
}
