package edu.telvolix.cis.vsl.tass.model.IF.expression;

/**
 * An operator applied to one argument: not, negative, cast, address-of, length, any.
 */
public interface UnaryExpressionIF extends ExpressionIF {

	/**
	 * kind() tells which operator. For CAST, the new type is this expression's type().
	 */
	public ExpressionIF argument();
}
