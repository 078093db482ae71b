/*
 * Wraps another expression and takes on its type; getBody returns the wrapped expression
 * unchanged.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

public class ASTWildcardExpression extends ASTExpression {

	private ASTExpressionIF exprBody;

	public ASTWildcardExpression(ASTExpressionIF body) {
		super(body.getType());
		this.exprBody = body;
	}

	public ASTExpressionIF getBody() {
		return exprBody;
	}
}
