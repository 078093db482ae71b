/*
 * Leaf type node for the character type with no children: child and setChild throw
 * NoSuchElementException for every index, toString gives "char", and print writes a single line
 * with the node id.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.type;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.CharacterTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.ASTNode;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

public class CharacterTypeNode extends ASTNode implements CharacterTypeNodeIF {

	public CharacterTypeNode(long id) {
		super(id);
	}

	@Override
	public int numChildren() {
		return 0;
	}

	/**
	 * Throws for any index, including 0, because the node has no slot to replace.
	 */
	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		throw new NoSuchElementException("Node " + this.id() + " does not have a child with index " + i
						+ ".");
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		throw new NoSuchElementException("Node " + this.id() + " does not have a child with index "
				+ index + ".");
	}

	@Override
	public String toString() {
		return "char";
	}

	@Override
	public void print(String prefix, PrintWriter out) {
		out.println(prefix + " AST Node " + id() +", Character Type");
	}

}
