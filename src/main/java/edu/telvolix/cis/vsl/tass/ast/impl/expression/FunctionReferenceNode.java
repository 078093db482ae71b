package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.ReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FunctionDeclarationNodeIF;

/**
 * A function named in an expression, such as the function of a call. The referent is a reference,
 * not a child.
 */
public class FunctionReferenceNode extends PureExpressionNode implements ReferenceNodeIF {

	private String name;

	/**
	 * This is not counted among the children, so walks over child(int) do not reach the
	 * declaration.
	 */
	private FunctionDeclarationNodeIF referent;

	public FunctionReferenceNode(long id) {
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

	public FunctionDeclarationNodeIF referent() {
		return referent;
	}

	public void setReferent(FunctionDeclarationNodeIF referent) {
		this.referent = referent;
	}

	@Override
	public String toString() {
		// An unlinked reference prints as "FunctionReference f". Once linked it becomes
		// "FunctionReference f -> node 7".
		return "FunctionReference " + name
				+ (referent == null ? "" : " -> node " + referent.id());
	}
}
