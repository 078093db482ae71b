/*
 * An expression whose value is trueValue() when condition() holds, else falseValue().
 */
package edu.telvolix.cis.vsl.tass.model.IF.expression;

public interface IfThenElseExpressionIF extends ExpressionIF {

	public ExpressionIF condition();

	public ExpressionIF trueValue();

	public ExpressionIF falseValue();
}
