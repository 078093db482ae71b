/*
 * Keeps a literal's rational value beside the identifier and type held by LiteralNode;
 * ModelBuilder turns the value's toString into a real literal expression.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.number.IF.RationalNumberIF;

public class RealLiteralNode extends LiteralNode {

	private RationalNumberIF realValue;

	/**
	 * The value stays null until setRealValue is called.
	 */
	public RealLiteralNode(long id) {
		super(id);
	}

	public RealLiteralNode(long id, IdentifierNodeIF identifier, TypeNodeIF type,
			RationalNumberIF realValue) {
		super(id, identifier, type);
		this.realValue = realValue;
	}

	public RationalNumberIF realValue() {
		return realValue;
	}

	public void setRealValue(RationalNumberIF realValue) {
		this.realValue = realValue;
	}

	@Override
	public String toString() {
		return "RealLiteral " + realValue;
	}
}
