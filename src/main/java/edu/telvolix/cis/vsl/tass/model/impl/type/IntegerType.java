/*
 * Models the integer type: all instances are equal and hash by kind, it is numeric, and it is a
 * subtype of itself and of the rational type.
 */
package edu.telvolix.cis.vsl.tass.model.impl.type;

import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

import java.util.Set;

public class IntegerType extends Type {
	
	public IntegerType() {
		super(TypeKind.INTEGER);
	}
	
	@Override
	public String toString() {
		return "int";
	}
	
	@Override
	public boolean equals(Object that) {
		if (that instanceof IntegerType)
			return true;
		return false;
	}
	
	@Override
	public int hashCode() {
		return kind().hashCode();
	}
	
	@Override
	public boolean isNumeric() {
		return true;
	}
	
	@Override
	public boolean isSubtypeOf(TypeIF type) {
		TypeKind kind = type.kind();
		
		// Decided by kind alone, so an integer fits where a RATIONAL is expected, though a
		// rational never fits an INTEGER.
		return kind == TypeKind.RATIONAL || kind == TypeKind.INTEGER;
	}
	
	@Override
	public String longName(Set<Type> stack) {
		return shortName();
	}
	
	@Override
	public String shortName() {
		return "int";
	}
}
