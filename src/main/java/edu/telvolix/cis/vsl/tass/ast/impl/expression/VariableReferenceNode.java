/*
 * Names a variable in an expression and may point to its declaration; ModelBuilder maps the
 * referent to a model variable and falls back to the name when the referent is null or unmapped.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.declaration.VariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.VariableReferenceNodeIF;

/**
 * A variable named in an expression. The referent is a reference, not a child.
 */
public class VariableReferenceNode extends LHSExpressionNode implements
		VariableReferenceNodeIF {

	private String name;

	private VariableDeclarationNodeIF referent;

	public VariableReferenceNode(long id) {
		super(id);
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
	public VariableDeclarationNodeIF referent() {
		return referent;
	}

	@Override
	public void setReferent(VariableDeclarationNodeIF referent) {
		this.referent = referent;
	}

	@Override
	public String toString() {
		// The declaration's id follows the name only when a referent is set.
		return "VariableReference " + name
				+ (referent == null ? "" : " -> node " + referent.id());
	}
}
