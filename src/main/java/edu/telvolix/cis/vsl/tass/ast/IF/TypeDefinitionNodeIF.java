package edu.telvolix.cis.vsl.tass.ast.IF;

import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;

/**
 * A typedef: a name for a type.
 */
public interface TypeDefinitionNodeIF extends GlobalScopeNodeIF {

	/**
	 * The new name; a type reference made by the factory points to this definition.
	 */
	IdentifierNodeIF identifier();

	TypeNodeIF type();

	void setIdentifier(IdentifierNodeIF identifier);

	void setType(TypeNodeIF type);
}
