/*
 * A name in the tree, readable and renameable in place.
 */
package edu.telvolix.cis.vsl.tass.ast.IF;

public interface IdentifierNodeIF extends ASTNodeIF {

	String name();

	void setName(String name);
}
