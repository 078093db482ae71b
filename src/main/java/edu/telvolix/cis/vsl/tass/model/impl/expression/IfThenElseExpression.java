/*
 * Builds a conditional expression and validates it during construction. The condition must be
 * boolean, and one branch's type must be assignable to the other's. The result takes the type that
 * accepts the other branch. Otherwise a SyntaxException is thrown before the object can be used.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.IfThenElseExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF.TypeKind;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * condition ? trueValue : falseValue. Its type is the wider of the two values' types.
 */
public class IfThenElseExpression extends Expression implements IfThenElseExpressionIF {

	private ExpressionIF condition, trueValue, falseValue;

	public IfThenElseExpression(ModelFactory factory, ExpressionIF condition, ExpressionIF trueValue,
			ExpressionIF falseValue) throws SyntaxException {
		// The three parts reach the superclass first so that check, which looks for a source place
		// among the children, can locate an error.
		super(factory, ExpressionKind.IF_THEN_ELSE, condition, trueValue, falseValue);
		this.condition = condition;
		this.trueValue = trueValue;
		this.falseValue = falseValue;
		check(isKind(condition, TypeKind.BOOLEAN), "The condition of ?: must be boolean");
		// The false branch's type is used when the true value's type is assignable to it,
		// including equal types. Otherwise the reverse must hold and the true branch's type is
		// used. A null type on either side makes assignable false.
		if (assignable(falseValue.type(), trueValue.type()))
			setType(falseValue.type());
		else {
			check(assignable(trueValue.type(), falseValue.type()),
					"The values of ?: have types " + trueValue.type() + " and " + falseValue.type());
			setType(trueValue.type());
		}
	}

	@Override
	public ExpressionIF condition() {
		return condition;
	}

	@Override
	public ExpressionIF trueValue() {
		return trueValue;
	}

	@Override
	public ExpressionIF falseValue() {
		return falseValue;
	}

	@Override
	public String toString() {
		return "(" + condition + " ? " + trueValue + " : " + falseValue + ")";
	}
}
