package edu.telvolix.cis.vsl.tass.model.IF.expression;

/**
 * *p: the place a pointer points to.
 */
public interface DereferenceExpressionIF extends LHSExpressionIF {

	/**
	 * Any pointer-valued expression. It need not itself name a place.
	 */
	public ExpressionIF argument();
}
