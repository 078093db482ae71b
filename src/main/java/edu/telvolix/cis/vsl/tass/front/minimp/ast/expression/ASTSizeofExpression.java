/*
 * Sizeof applied to a type rather than an expression; the node's own type is always a new integer
 * type, whatever the operand.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTIntegerType;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTTypeIF;

public class ASTSizeofExpression extends ASTExpression implements ASTExpressionIF {

	private ASTTypeIF operand; 
	
	public ASTSizeofExpression(ASTTypeIF operand)
	{
		super(new ASTIntegerType());
		this.operand = operand;
	}
	
	public ASTTypeIF getOperand() {
		return operand;
	}
}
