package edu.telvolix.cis.vsl.tass.model.IF.expression;

/**
 * An operator applied to two arguments.
 */
public interface BinaryExpressionIF extends ExpressionIF {

	/**
	 * The operator is given by kind(), for example ADD, AND or POINTER_ADD.
	 */
	public ExpressionIF left();

	public ExpressionIF right();
}
