package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

/**
 * The dereference *p of a pointer expression p: its type is the pointer's base type.
 */
public class ASTDereferenceExpression extends ASTUnaryExpression implements
		ASTLhsExpressionIF {

	public ASTDereferenceExpression(ASTExpressionIF operand)
			throws SyntaxException {
		// Being an ASTLhsExpressionIF lets *p stand on the left of an assignment.
		super(UnaryOperator.DEREFERENCE, operand);
	}
}
