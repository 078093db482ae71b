package edu.telvolix.cis.vsl.tass.ast.IF.type;

import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.PairNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;

/**
 * A struct or union type, with a name and a sequence of named fields.
 * 
 */
public interface CompositeTypeNodeIF extends TypeNodeIF {

	IdentifierNodeIF name();

	/**
	 * Each field is a pair of its name and its type.
	 */
	SequenceNodeIF<PairNodeIF<IdentifierNodeIF, TypeNodeIF>> fields();

	/**
	 * True for a union, false for a struct.
	 */
	boolean isUnion();

	void setName(IdentifierNodeIF name);

	void setFields(SequenceNodeIF<PairNodeIF<IdentifierNodeIF, TypeNodeIF>> fields);

	void setUnion(boolean union);
	
}
