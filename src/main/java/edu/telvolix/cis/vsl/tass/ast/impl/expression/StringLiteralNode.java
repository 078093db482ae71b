/*
 * Keeps a string literal's text beside LiteralNode's identifier and type; stringValue feeds
 * ModelBuilder's literal expression, and toString gives the bare text.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.StringLiteralNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;

public class StringLiteralNode extends LiteralNode implements StringLiteralNodeIF {

	/**
	 * There is no setter, so the text is fixed once the constructor has run.
	 */
	private String stringValue;

	public StringLiteralNode(long id, IdentifierNodeIF identifier, TypeNodeIF type,
			String stringValue) {
		super(id, identifier, type);
		this.stringValue = stringValue;
	}

	@Override
	public String stringValue() {
		return stringValue;
	}

	/**
	 * The text itself, as the pragma node's toXml writes it.
	 */
	@Override
	public String toString() {
		return stringValue;
	}
}
