/*
 * Models the numeric rational type, printed as "real"; all instances are equal and hash by kind.
 */
package edu.telvolix.cis.vsl.tass.model.impl.type;

import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

import java.util.Set;

public class RationalType extends Type {
	
	public RationalType() {
		super(TypeKind.RATIONAL);
	}
	
	@Override
	public boolean equals(Object that) {
		if (that instanceof RationalType)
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
		// Accepts only kind RATIONAL, so a rational is never a subtype of the integer type.
		return type.kind() == TypeKind.RATIONAL;
	}
	
	@Override
	public String longName(Set<Type> stack) {
		return shortName();
	}
	
	@Override
	public String shortName() {
		return "real";
	}
}
