package edu.telvolix.cis.vsl.tass.ast.IF.expression;

/**
 * An operator applied to one, two or three arguments.
 */
public interface OperatorNodeIF extends PureExpressionNodeIF {

	/** The operators. */
	public enum AST_OPERATOR {
		ADD, SUBTRACT, MULTIPLY, DIVIDE, MODULO, NEGATIVE, LESS_THAN, LEQ, GREATER_THAN, GTE,
		/**
		 * COND is C's ?: and takes three arguments; NEGATIVE, LOGICAL_NOT, BIT_NOT and ADDRESS_OF
		 * take one.
		 */
		EQUALS, NOT_EQUALS, LOGICAL_AND, LOGICAL_OR, LOGICAL_NOT, BIT_NOT, ADDRESS_OF, COND
	}

	AST_OPERATOR operator();

	int numArguments();

	/**
	 * The index runs from 0 to numArguments() - 1.
	 */
	ExpressionNodeIF argument(int index);

	void setOperator(AST_OPERATOR operator);

	void setArgument(int index, ExpressionNodeIF argument);
}
