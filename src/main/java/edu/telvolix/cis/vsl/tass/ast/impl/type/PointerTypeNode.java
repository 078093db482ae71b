/*
 * Type node for a pointer, whose single child slot holds the pointed-to type. child and setChild
 * accept only index 0 and throw NoSuchElementException for any other index. toString appends "*"
 * to the base type's text, and print writes the base type one level deeper.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.type;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.PointerTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.ASTNode;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

public class PointerTypeNode extends ASTNode implements PointerTypeNodeIF {

	/**
	 * Package-private, so classes in this package can read and write it directly without going
	 * through setBaseType or setChild.
	 */
	TypeNodeIF baseType;
	
	public PointerTypeNode(long id) {
		super(id);
	}
	
	public PointerTypeNode(long id, TypeNodeIF baseType){
		super(id);
		this.baseType = baseType;
	}
	
	@Override
	public int numChildren() {
		return 1;
	}

	@Override
	public ASTNodeIF child(int index) {
		if (index == 0)
			return baseType;
		throw new NoSuchElementException("Node " + this.id() + " does not have a child with index " + index
				 + ".");
	}

	@Override
	public void setChild(int i, ASTNodeIF child){
		if (i == 0) {
			// A child that is not a TypeNodeIF throws ClassCastException before baseType changes.
			baseType = (TypeNodeIF)child;
			return;
		}
		throw new NoSuchElementException("Node " + this.id() + " does not have a child with index " + i
				 + ".");
	}

	@Override
	public String toString(){
		// Base "char" gives "char*", and a pointer to that gives "char**". A null baseType throws
		// NullPointerException.
		return baseType.toString() + "*";
	}
	
	@Override
	public void print(String prefix, PrintWriter out) {
		out.println(prefix + " AST Node " + id() +", Pointer Type");
		baseType.print(prefix  + "|", out);
	}

	@Override
	public TypeNodeIF baseType() {
		return baseType;
	}

	@Override
	public void setBaseType(TypeNodeIF baseType) {
		this.baseType = baseType;
	}

}
