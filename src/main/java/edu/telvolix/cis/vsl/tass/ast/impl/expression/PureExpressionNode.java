/*
 * Marks an expression node as a PureExpressionNodeIF, adding no state or behaviour to
 * ExpressionNode.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.PureExpressionNodeIF;

public class PureExpressionNode extends ExpressionNode implements PureExpressionNodeIF {

	public PureExpressionNode(long id) {
		super(id);
	}
}
