/*
 * Pairs a type name with its type as two children, the identifier at index 0 and the type at 1.
 * They are reachable through typed accessors or through child and setChild, and any other index is
 * passed to ASTNode. Both fields stay null when the id-only constructor is used.
 */
package edu.telvolix.cis.vsl.tass.ast.impl;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.TypeDefinitionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;

import java.util.NoSuchElementException;

/**
 * Two children: 0 the identifier, 1 the type.
 */
public class TypeDefinitionNode extends ASTNode implements TypeDefinitionNodeIF {

	private IdentifierNodeIF identifier;

	private TypeNodeIF type;

	public TypeDefinitionNode(long id) {
		super(id);
	}

	public TypeDefinitionNode(long id, IdentifierNodeIF identifier, TypeNodeIF type) {
		super(id);
		this.identifier = identifier;
		this.type = type;
	}

	@Override
	public IdentifierNodeIF identifier() {
		return identifier;
	}

	@Override
	public TypeNodeIF type() {
		return type;
	}

	@Override
	public void setIdentifier(IdentifierNodeIF identifier) {
		this.identifier = identifier;
	}

	@Override
	public void setType(TypeNodeIF type) {
		this.type = type;
	}

	@Override
	public int numChildren() {
		return 2;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 0:
			return identifier;
		case 1:
			return type;
		default:
			return super.child(index);
		}
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		switch (i) {
		case 0:
			// setChild casts to the slot's interface, so a node of another kind throws
			// ClassCastException and leaves the field unchanged.
			identifier = (IdentifierNodeIF) child;
			break;
		case 1:
			type = (TypeNodeIF) child;
			break;
		default:
			super.setChild(i, child);
		}
	}

	@Override
	protected String nodeType() {
		return "Type Definition";
	}
}
