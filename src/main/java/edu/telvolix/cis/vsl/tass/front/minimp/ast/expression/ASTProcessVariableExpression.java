/*
 * Variable expression that also carries a process expression, next to the identifier and type
 * passed up to the parent.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.misc.ASTIdentifier;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTTypeIF;

public class ASTProcessVariableExpression extends ASTVariableExpression {
	private ASTExpressionIF process;
	
	public ASTProcessVariableExpression(ASTExpressionIF process, ASTIdentifier value, ASTTypeIF type) {
		super(value, type);
		this.process = process;
	}
	
	/**
	 * Returns the process expression exactly as given to the constructor.
	 */
	public ASTExpressionIF process()
	{
		return process;
	}
}
