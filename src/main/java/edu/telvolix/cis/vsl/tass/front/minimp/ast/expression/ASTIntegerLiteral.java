/*
 * An int literal node that keeps its value; each one gets a new ASTIntegerType, which equals every
 * other int type.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTIntegerType;

public class ASTIntegerLiteral extends ASTLiteralExpression {

	private int literalValue;

	public ASTIntegerLiteral(int value) {
		super(new ASTIntegerType());
		this.literalValue = value;
	}

	public int getValue() {
		return literalValue;
	}

	/**
	 * Prints the stored value, so -5 gives "-5".
	 */
	public String toString() {
		return "" + literalValue;
	}
}
