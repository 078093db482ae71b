package edu.telvolix.cis.vsl.tass.ast.impl;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.PragmaNodeIF;

/*
 * PragmaHelper prepares a tree for the PragmaParser: every pragma node learns
 * the node that follows it, the first later sibling that is not a pragma (so
 * that several pragmas may stand before one node), or null.
 */
public class PragmaHelper {

	public void transform(AbstractSyntaxTreeIF ast) {
		setNextNodes(ast.rootNode().globalScopeNodes());
	}

	private void setNextNodes(ASTNodeIF node) {
		if (node == null || node instanceof PragmaNodeIF) {
			return;
		}

		ASTNodeIF nextNode = null;

		// Walk the children backwards, so the node after each pragma is known
		for (int i = node.numChildren() - 1; i >= 0; i--) {
			ASTNodeIF child = node.child(i);

			if (child instanceof PragmaNodeIF) {
				((PragmaNodeIF) child).setNextNode(nextNode);
			} else if (child != null) {
				nextNode = child;
				setNextNodes(child);
			}
		}
	}
}
