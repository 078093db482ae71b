package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTTypeIF;

/**
 * An expression whose value is written out in the program.
 */
public abstract class ASTLiteralExpression extends ASTExpression {

	/**
	 * Only records the type. Source and text stay null until they are set.
	 */
	public ASTLiteralExpression(ASTTypeIF type) {
		super(type);
	}
}
