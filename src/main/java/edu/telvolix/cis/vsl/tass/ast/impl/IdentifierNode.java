/*
 * Wraps a single mutable name string for an identifier. toString returns that name unchanged, so
 * it yields null when no name was set.
 */
package edu.telvolix.cis.vsl.tass.ast.impl;

import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;

public class IdentifierNode extends ASTNode implements IdentifierNodeIF {

	private String name;

	public IdentifierNode(long id) {
		super(id);
	}

	public IdentifierNode(long id, String name) {
		super(id);
		this.name = name;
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
	public String toString() {
		return name;
	}
}
