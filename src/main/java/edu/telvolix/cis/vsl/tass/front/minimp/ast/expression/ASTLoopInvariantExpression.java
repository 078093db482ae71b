package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTBoolType;

/**
 * A comparison between two operands in a loop invariant; its type is boolean, as the constructor
 * records.
 */
public class ASTLoopInvariantExpression extends ASTExpression {

	public enum InvariantOP {
		EQ, NEQ, LT, GT, LTE, GTE,
	};

	private InvariantOP operator;
	private ASTExpressionIF left;
	private ASTExpressionIF right;

	public ASTLoopInvariantExpression(InvariantOP operator,
			ASTExpressionIF left, ASTExpressionIF right) {
		super(new ASTBoolType());
		this.operator = operator;
		this.left = left;
		this.right = right;
	}

	public ASTExpressionIF getLeft() {
		return left;
	}

	public ASTExpressionIF getRight() {
		return right;
	}

	public InvariantOP getOperator() {
		return operator;
	}
}
