package edu.telvolix.cis.vsl.tass.ast.impl.expression;

/**
 * An expression that changes the state, such as an assignment or an increment.
 */
public class SideEffectExpressionNode extends ExpressionNode {

	/**
	 * Unlike the expression subclasses, this adds no children or fields of its own.
	 */
	public SideEffectExpressionNode(long id) {
		super(id);
	}
}
