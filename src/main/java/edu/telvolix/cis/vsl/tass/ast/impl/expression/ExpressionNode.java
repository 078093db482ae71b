package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.StatementNode;

/**
 * Base of the expression nodes. An expression may stand as a statement, so child 0 is the labels,
 * as in StatementNode; subclasses number their own children from 1.
 */
public class ExpressionNode extends StatementNode implements ExpressionNodeIF {

	public ExpressionNode(long id) {
		super(id);
	}

	@Override
	protected String nodeType() {
		// The runtime class's simple name, so subclasses get a distinct type name without
		// overriding.
		return getClass().getSimpleName();
	}
}
