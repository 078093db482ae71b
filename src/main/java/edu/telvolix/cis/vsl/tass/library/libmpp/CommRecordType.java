package edu.telvolix.cis.vsl.tass.library.libmpp;

import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.impl.type.Type;

import java.util.Set;

/**
 * The type of a communication record. It is neither numeric nor a subtype of
 * any other type.
 */
public class CommRecordType extends Type {

	/**
	 * Builds a record type with no supertype and no numeric behaviour.
	 */
	public CommRecordType(TypeIF.TypeKind kind) {
		super(kind);
	}

	@Override
	public String longName(Set<Type> visited) {
		return "CommRecordType";
	}

	@Override
	public boolean isNumeric() {
		return false;
	}

	/**
	 * Always false, even for this same type, so this type never takes part in subtyping.
	 */
	@Override
	public boolean isSubtypeOf(TypeIF type) {
		return false;
	}

	@Override
	public String shortName() {
		return "CommRecordType";
	}

}
