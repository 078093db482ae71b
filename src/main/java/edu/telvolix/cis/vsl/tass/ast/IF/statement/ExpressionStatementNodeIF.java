/*
 * Statement node that wraps a single expression, alongside the labels every StatementNodeIF
 * carries.
 */
package edu.telvolix.cis.vsl.tass.ast.IF.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;

/**
 * <code>ExpressionStatementNodeIF</code>
 * 
 */
public interface ExpressionStatementNodeIF extends StatementNodeIF {
	
	ExpressionNodeIF expression();
	
	void setExpression(ExpressionNodeIF expression);
}
