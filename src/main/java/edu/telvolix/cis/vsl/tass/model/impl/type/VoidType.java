/*
 * Models the void type: all instances are equal and hash by kind, it is not numeric, and it is a
 * subtype of no type, not even itself.
 */
package edu.telvolix.cis.vsl.tass.model.impl.type;

import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

import java.util.Set;

public class VoidType extends Type {
	
	public VoidType() {
		super(TypeKind.VOID);
	}
	
	@Override
	public boolean equals(Object that) {
		if (that instanceof VoidType)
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
		return false;
	}
	
	@Override
	public String longName(Set<Type> stack) {
		return shortName();
	}
	
	@Override
	public String shortName() {
		return "void";
	}
}
