/*
 * The MiniMP real type; equality and hash depend only on the class, so any two instances are
 * interchangeable.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.type;

/**
 * The real type. All instances are equal.
 */
public class ASTRealType implements ASTTypeIF {

	@Override
	public boolean equals(Object object) {
		return object instanceof ASTRealType;
	}

	@Override
	public int hashCode() {
		return ASTRealType.class.hashCode();
	}

	@Override
	public String toString() {
		return "real";
	}
}
