package edu.telvolix.cis.vsl.tass.model.impl.type;

import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

import java.util.Set;

// the character type is a subtype of not any other type, so the subtype
// relation is the identity relation.

public class CharacterType extends Type {
	
	public CharacterType() {
		super(TypeKind.CHAR);
	}
	
	@Override
	public String toString() {
		return "char";
	}
	
	/**
	 * Every CharacterType equals every other one, which is why hashCode can depend only on the
	 * kind.
	 */
	@Override
	public boolean equals(Object that) {
		if (that instanceof CharacterType)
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
		// Subtype only of another CharacterType, so char is not taken as an integer or a real.
		return equals(type);
	}
	
	@Override
	public String longName(Set<Type> stack) {
		return shortName();
	}
	
	@Override
	public String shortName() {
		return "char";
	}
}
