package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.expression.BinaryExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * An infix operator on two operands.
 */
public abstract class BinaryExpression extends Expression implements BinaryExpressionIF {

	private String operator;

	/**
	 * Also passed to Expression as children, so freeVariables and isLocal see both operands.
	 */
	private ExpressionIF left, right;

	protected BinaryExpression(ModelFactory factory, ExpressionKind kind, String operator, ExpressionIF left,
			ExpressionIF right) {
		super(factory, kind, left, right);
		this.operator = operator;
		this.left = left;
		this.right = right;
	}

	@Override
	public ExpressionIF left() {
		return left;
	}

	@Override
	public ExpressionIF right() {
		return right;
	}

	/**
	 * Both operands numeric and of one type (the factory has already cast an int operand
	 * beside a real one); the result has that type.
	 */
	protected void checkArithmetic() throws SyntaxException {
		// Only the left type is taken; the right must equal it, so int beside real fails here.
		TypeIF type = left.type();

		// A null left type short-circuits before isNumeric is called.
		check(type != null && type.isNumeric() && type.equals(right.type()),
				"Operands of " + operator + " must be numbers of one type, not " + type + " and " + right.type());
		setType(type);
	}

	@Override
	public String toString() {
		return "(" + left + " " + operator + " " + right + ")";
	}
}
