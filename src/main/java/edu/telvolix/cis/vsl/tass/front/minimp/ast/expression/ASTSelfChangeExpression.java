/*
 * Increment or decrement of an assignable expression, in prefix or suffix form; the node takes its
 * operand's type and accepts only integer or pointer operands.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTIntegerType;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTPointerType;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

public class ASTSelfChangeExpression extends ASTExpression {

	public enum SelfChangeOperator {
		INCREMENT, DECREMENT
	};

	private ASTLhsExpressionIF body;
	private SelfChangeOperator operator;
	private boolean isSuffix;

	public ASTSelfChangeExpression(SelfChangeOperator operator,
			ASTLhsExpressionIF body, boolean isSuffix) throws SyntaxException {
		// The operand's type goes to the parent before the check because the super call must come
		// first; a rejected operand still throws right after.
		super(body.getType());
		if ((!(body.getType() instanceof ASTIntegerType))
				&& (!(body.getType() instanceof ASTPointerType))) {
			throw new SyntaxException(
					"Only integer or pointer type are allowed"
							+ " in increment/decrement expressions.");
		}
		this.operator = operator;
		this.body = body;
		this.isSuffix = isSuffix;
	}

	public ASTExpressionIF getBody() {
		return body;
	}

	public boolean isSuffix() {
		return isSuffix;
	}

	public SelfChangeOperator getOperator() {
		return operator;
	}

	public String toString() {
		String result = body.toString();
		String op;

		if (operator == SelfChangeOperator.INCREMENT) {
			op = "++";
		} else {
			op = "--";
		}
		// isSuffix picks the placement: for body i with INCREMENT, true gives i++ and false gives
		// ++i.
		if (isSuffix) {
			return result + op;
		} else {
			return op + result;
		}
	}
}
