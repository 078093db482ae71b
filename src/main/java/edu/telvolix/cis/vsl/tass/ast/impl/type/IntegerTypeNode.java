/*
 * Leaf type node for an integer type, described by a signedness flag and an IntType value rather
 * than by children. child and setChild throw for every index, toString builds a "Signed " or
 * "Unsigned " prefix followed by the IntType text, and print reuses toString.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.type;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.IntegerTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.ASTNode;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

public class IntegerTypeNode extends ASTNode implements IntegerTypeNodeIF {

	/**
	 * False by default, so a node built from the id alone prints as unsigned.
	 */
	private boolean signed;
	/**
	 * Null until set; toString and print then throw NullPointerException.
	 */
	private IntType intType;
	
	public IntegerTypeNode(long id) {
		super(id);
	}
	
	public IntegerTypeNode(long id, boolean signed, IntType intType){
		super(id);
		this.signed = signed;
		this.intType = intType;
	}
	
	@Override
	public int numChildren() {
		return 0;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		throw new NoSuchElementException("Node " + this.id() + " does not have a child with index "
				+ index + ".");
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		throw new NoSuchElementException("Node " + this.id() + " does not have a child with index " + i
				+ ".");
	}

	@Override
	public String toString(){
		String result;
		if (this.signed){
			result = "Signed ";
		}
		else {
			result = "Unsigned ";
		}
		// With signed true and an IntType whose toString gives "X", the result is "Signed X".
		result = result + this.intType.toString();
		return result;
	}
	
	@Override
	public void print(String prefix, PrintWriter out) {
		// The line carries toString's text instead of a fixed type name.
		out.println(prefix + " AST Node " + id() +", " + this.toString());
	}

	
	@Override
	public IntType intType() {
		return intType;
	}
	
	@Override
	public boolean isSigned() {
		return signed;
	}
	
	@Override
	public void setIntType(IntType type) {
		this.intType = type;
	}

	@Override
	public void setSigned(boolean signed) {
		this.signed = signed;
	}


}
