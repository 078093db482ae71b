/*
 * The MiniMP bool type; equality and hash depend only on the class, so any two instances are
 * interchangeable.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.type;

/**
 * The bool type. All instances are equal.
 */
public class ASTBoolType implements ASTTypeIF {

	@Override
	public boolean equals(Object object) {
		return object instanceof ASTBoolType;
	}

	@Override
	public int hashCode() {
		return ASTBoolType.class.hashCode();
	}

	@Override
	public String toString() {
		return "bool";
	}
}
