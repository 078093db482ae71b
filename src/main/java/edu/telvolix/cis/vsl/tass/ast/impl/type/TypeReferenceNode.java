/*
 * Holds a typedef name and the definition it names; the one-argument constructor leaves both null
 * for the setters to fill, while the two-argument one copies the name from the definition's
 * identifier.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.type;

import edu.telvolix.cis.vsl.tass.ast.IF.TypeDefinitionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.ASTNode;

/**
 * A type named by a typedef. The referent is a reference, not a child.
 */
public class TypeReferenceNode extends ASTNode implements TypeReferenceNodeIF {

	private String name;

	private TypeDefinitionNodeIF referent;

	public TypeReferenceNode(long id) {
		super(id);
	}

	public TypeReferenceNode(long id, TypeDefinitionNodeIF referent) {
		super(id);
		this.referent = referent;
		// The referent must be non-null and have an identifier, or this line throws
		// NullPointerException.
		this.name = referent.identifier().name();
	}

	@Override
	public String name() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public TypeDefinitionNodeIF referent() {
		return referent;
	}

	@Override
	public void setReferent(TypeDefinitionNodeIF referent) {
		this.referent = referent;
	}

	@Override
	public String toString() {
		// The arrow and id appear only when a referent is set.
		return "TypeReference " + name
				+ (referent == null ? "" : " -> node " + referent.id());
	}
}
