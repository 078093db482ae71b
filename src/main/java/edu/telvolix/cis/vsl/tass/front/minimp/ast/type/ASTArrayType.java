/*
 * An array type node holding a base type and a length expression. It does not override equals, so
 * two array types are equal only when they are the same object.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.type;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.expression.ASTExpressionIF;

/**
 * An array of a base type, with its length expression.
 */
public class ASTArrayType implements ASTTypeIF {

	private ASTTypeIF baseType;

	private ASTExpressionIF length;

	public ASTArrayType(ASTTypeIF baseType, ASTExpressionIF length) {
		this.baseType = baseType;
		this.length = length;
	}

	public ASTTypeIF getBaseType() {
		return baseType;
	}

	public ASTExpressionIF getLength() {
		return length;
	}

	@Override
	public String toString() {
		return baseType + "[" + length + "]";
	}
}
