package edu.telvolix.cis.vsl.tass.model.IF.expression;

import edu.telvolix.cis.vsl.tass.model.IF.variable.BoundVariableIF;

/**
 * A quantified expression or a lambda: binds a variable ranging over the values that satisfy the
 * restriction.
 */
public interface BoundExpressionIF extends ExpressionIF {

	/**
	 * FORALL and EXISTS come from forallExpression and existsExpression, LAMBDA from
	 * lambdaExpression.
	 */
	public enum Quantifier {
		FORALL, EXISTS, LAMBDA
	}

	public Quantifier quantifier();

	public BoundVariableIF boundVariable();

	public ExpressionIF restriction();

	public ExpressionIF expression();
}
