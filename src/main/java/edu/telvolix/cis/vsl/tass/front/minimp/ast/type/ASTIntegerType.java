/*
 * The MiniMP int type; equality and hash depend only on the class, so any two instances are
 * interchangeable.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.type;

/**
 * The int type. All instances are equal.
 */
public class ASTIntegerType implements ASTTypeIF {

	@Override
	public boolean equals(Object object) {
		return object instanceof ASTIntegerType;
	}

	@Override
	public int hashCode() {
		return ASTIntegerType.class.hashCode();
	}

	@Override
	public String toString() {
		return "int";
	}
}
