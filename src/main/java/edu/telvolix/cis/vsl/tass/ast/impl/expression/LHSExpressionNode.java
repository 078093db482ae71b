/*
 * Marks a pure expression as usable where an LHSExpressionNodeIF is required, adding no state.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.LHSExpressionNodeIF;

public class LHSExpressionNode extends PureExpressionNode implements LHSExpressionNodeIF {

	public LHSExpressionNode(long id) {
		super(id);
	}
}
