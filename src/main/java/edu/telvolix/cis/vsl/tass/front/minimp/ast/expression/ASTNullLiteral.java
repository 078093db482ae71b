/*
 * Literal for the null pointer, typed by the given pointer type and always printed as NULL.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTPointerType;

public class ASTNullLiteral extends ASTLiteralExpression {
	public ASTNullLiteral(ASTPointerType type) {
		super(type);
	}
	
	@Override
	public String toString()
	{
		return "NULL";
	}
}
