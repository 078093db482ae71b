package edu.telvolix.cis.vsl.tass.ast.IF.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.declaration.BoundVariableDeclarationNodeIF;

/**
 * A quantified expression: quantifier, bound variable, a constraint on it, and the expression.
 */
public interface BindingExpressionNodeIF extends PureExpressionNodeIF {

	/** The binders. */
	public enum Quantifier {
		/**
		 * FORALL and EXISTS give a truth value; LAMBDA gives a function of the bound variable.
		 */
		FORALL, EXISTS, LAMBDA
	}

	Quantifier quantifier();

	BoundVariableDeclarationNodeIF boundVariable();

	/**
	 * Restricts the values the bound variable ranges over.
	 */
	PureExpressionNodeIF constraint();

	PureExpressionNodeIF expression();

	void setQuantifier(Quantifier quantifier);

	void setBoundVariable(BoundVariableDeclarationNodeIF boundVariable);

	void setConstraint(PureExpressionNodeIF constraint);

	void setExpression(PureExpressionNodeIF expression);
}
