/*
 * Leaf type node for the boolean type: it has no children, so child and setChild throw
 * NoSuchElementException for any index, toString gives "bool", and print writes one line.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.type;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.BooleanTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.ASTNode;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

public class BooleanTypeNode extends ASTNode implements BooleanTypeNodeIF {

	public BooleanTypeNode(long id) {
		super(id);
	}

	@Override
	public int numChildren() {
		return 0;
	}

	/**
	 * Throws even for index 0, since numChildren is 0; the child argument is ignored.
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
		return "bool";
	}

	@Override
	public void print(String prefix, PrintWriter out) {
		out.println(prefix + " AST Node " + id() +", Boolean Type");
	}

}
