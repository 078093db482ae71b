package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.number.IF.IntegerNumberIF;

/**
 * An integer constant; with a boolean type, 0 is false and 1 true, and with a character type it
 * is the character's code.
 */
public class IntegerLiteralNode extends LiteralNode {

	private IntegerNumberIF integerValue;

	/**
	 * This leaves integerValue null, so toString prints "IntegerLiteral null" until
	 * setIntegerValue runs.
	 */
	public IntegerLiteralNode(long id) {
		super(id);
	}

	public IntegerLiteralNode(long id, IdentifierNodeIF identifier, TypeNodeIF type,
			IntegerNumberIF integerValue) {
		super(id, identifier, type);
		this.integerValue = integerValue;
	}

	public IntegerNumberIF integerValue() {
		return integerValue;
	}

	public void setIntegerValue(IntegerNumberIF integerValue) {
		this.integerValue = integerValue;
	}

	@Override
	public String toString() {
		return "IntegerLiteral " + integerValue;
	}
}
