/*
 * A type node for void with no state of its own; toString prints only "void".
 */
package edu.telvolix.cis.vsl.tass.ast.impl.type;

import edu.telvolix.cis.vsl.tass.ast.IF.type.VoidTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.ASTNode;

public class VoidTypeNode extends ASTNode implements VoidTypeNodeIF {

	public VoidTypeNode(long id) {
		super(id);
	}

	@Override
	public String toString() {
		return "void";
	}
}
