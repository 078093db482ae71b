/*
 * Base for constants, where an optional identifier and a type occupy child slots 1 and 2 after the
 * inherited labels slot. Subclasses keep the value itself as a plain field, as the integer literal
 * does, so the value is not a child.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.LiteralNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;

import java.util.NoSuchElementException;

/**
 * A constant. Children: 0 labels, 1 the identifier (null unless named), 2 the type.
 */
public class LiteralNode extends PureExpressionNode implements LiteralNodeIF {

	private IdentifierNodeIF identifier;

	private TypeNodeIF type;

	public LiteralNode(long id) {
		super(id);
	}

	public LiteralNode(long id, IdentifierNodeIF identifier, TypeNodeIF type) {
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
		return 3;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 1:
			// Null for an unnamed constant, so callers of child(1) must allow for that.
			return identifier;
		case 2:
			return type;
		default:
			return super.child(index);
		}
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		switch (i) {
		case 1:
			identifier = (IdentifierNodeIF) child;
			break;
		case 2:
			type = (TypeNodeIF) child;
			break;
		default:
			super.setChild(i, child);
		}
	}
}
