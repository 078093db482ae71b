package edu.telvolix.cis.vsl.tass.model.IF.expression;

/**
 * a[i]: an element of an array.
 */
public interface SubscriptExpressionIF extends LHSExpressionIF {

	/**
	 * The array is an LHS, so the element is itself a place that can be assigned.
	 */
	public LHSExpressionIF array();

	public ExpressionIF index();
}
