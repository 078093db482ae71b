/*
 * Base class holding each type's kind and an id that stays -1 until set; toString prints the long
 * name.
 */
package edu.telvolix.cis.vsl.tass.model.impl.type;

import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class Type implements TypeIF {
	
	TypeKind kind;
	
	private int id = -1;
	
	public Type(TypeKind kind) {
		this.kind = kind;
	}
	
	@Override
	public TypeKind kind() {
		return kind;
	}
	
	public abstract String longName(Set<Type> stack);
	
	@Override
	public String longName() {
		// Starts a fresh set on each call, which overrides use to stop recursing through cyclic
		// types.
		return longName(new LinkedHashSet<Type>());
	}
	
	@Override
	public String toString() {
		return longName();
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	@Override
	public int id() {
		return id;
	}
}
