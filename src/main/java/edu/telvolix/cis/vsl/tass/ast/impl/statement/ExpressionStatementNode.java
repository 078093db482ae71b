/*
 * Models a statement made of a single expression, kept in one private field read by expression()
 * and replaced by setExpression; the id-only constructor leaves it null.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.ExpressionStatementNodeIF;

public class ExpressionStatementNode extends StatementNode implements
		ExpressionStatementNodeIF {

	private ExpressionNodeIF expression;

	public ExpressionStatementNode(long id) {
		super(id);
	}

	public ExpressionStatementNode(long id, ExpressionNodeIF expression) {
		super(id);
		this.expression = expression;
	}

	@Override
	public ExpressionNodeIF expression() {
		return expression;
	}

	@Override
	public void setExpression(ExpressionNodeIF expression) {
		this.expression = expression;
	}
}
