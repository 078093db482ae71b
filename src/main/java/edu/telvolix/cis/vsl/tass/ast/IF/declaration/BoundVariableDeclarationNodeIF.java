package edu.telvolix.cis.vsl.tass.ast.IF.declaration;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.BindingExpressionNodeIF;

/**
 * A variable bound by a quantified (binding) expression.
 */
public interface BoundVariableDeclarationNodeIF extends VariableDeclarationNodeIF {

	/**
	 * The binding expression that binds this variable; its boundVariable points back here.
	 */
	BindingExpressionNodeIF containingExpression();

	void setContainingExpression(BindingExpressionNodeIF containingExpression);
}
