/*
 * Real literal that keeps its value as source text, not as a number; getValue and toString both
 * return that text.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTRealType;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTTypeIF;

public class ASTRealLiteral extends ASTLiteralExpression {

	private String literalValue;

	/**
	 * Takes the type from the caller, while the one-argument form always uses a new real type.
	 */
	public ASTRealLiteral(ASTTypeIF type, String value) {
		super(type);
		this.literalValue = value;

	}

	public ASTRealLiteral(String value) {
		super(new ASTRealType());
		this.literalValue = "" + value;
	}

	public String getValue() {
		return literalValue;
	}

	public String toString() {
		return literalValue;
	}
}
