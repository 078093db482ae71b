package edu.telvolix.cis.vsl.tass.ast.IF.type;

import edu.telvolix.cis.vsl.tass.ast.IF.ReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.TypeDefinitionNodeIF;

/**
 * A reference to a type. This is an AST in itself, hence it has to implement
 * all the methods in TypeNodeIF.
 * 
 */
public interface TypeReferenceNodeIF extends TypeNodeIF, ReferenceNodeIF {

	/**
	 * Returns the referent as a type definition.
	 * 
	 * @return the referenced type definition
	 */
	TypeDefinitionNodeIF referent();

	/**
	 * Sets the referent of this node.
	 * 
	 * @param referent the referenced type definition
	 */
	void setReferent(TypeDefinitionNodeIF referent);

}
