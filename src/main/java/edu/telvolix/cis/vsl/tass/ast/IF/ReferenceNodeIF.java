package edu.telvolix.cis.vsl.tass.ast.IF;

/**
 * A node that refers to a declaration by name.
 */
public interface ReferenceNodeIF extends ASTNodeIF {

	/**
	 * The name as written, by which the declaration is found.
	 */
	String name();

	void setName(String name);
}
