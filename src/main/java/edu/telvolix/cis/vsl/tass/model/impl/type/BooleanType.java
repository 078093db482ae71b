/*
 * Models the boolean type; all instances are equal and hash by their kind, so a hash map keeps
 * just one.
 */
package edu.telvolix.cis.vsl.tass.model.impl.type;

import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

import java.util.Set;

public class BooleanType extends Type {
	
	public BooleanType() {
		super(TypeKind.BOOLEAN);
	}
	
	@Override
	public boolean equals(Object that) {
		if (that instanceof BooleanType)
			return true;
		return false;
	}
	
	@Override
	public int hashCode() {
		return kind().hashCode();
	}
	
	@Override
	public boolean isNumeric() {
		return false;
	}
	
	@Override
	public boolean isSubtypeOf(TypeIF type) {
		// Compares kinds rather than classes, so any type reporting kind BOOLEAN counts as a
		// supertype.
		return type.kind() == TypeKind.BOOLEAN;
	}
	
	@Override
	public String longName(Set<Type> stack) {
		return shortName();
	}
	
	@Override
	public String shortName() {
		return "boolean";
	}
}
