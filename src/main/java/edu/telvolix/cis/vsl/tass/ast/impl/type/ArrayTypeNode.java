/*
 * Type node for an array, made of an element type and an optional extent expression exposed as
 * child slots 0 and 1. setChild and child switch on the same indices, toString renders a compact
 * form, and print writes an indented tree with the element type first.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.type;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.ArrayTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.ASTNode;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

public class ArrayTypeNode extends ASTNode implements ArrayTypeNodeIF {

	private TypeNodeIF elementType;
	/**
	 * Null for an array with no stated extent; the two-argument constructor leaves it null.
	 */
	private ExpressionNodeIF extent;
	
	public ArrayTypeNode(long id) {
		super(id);
	}
	
	public ArrayTypeNode(long id, TypeNodeIF elementType){
		super(id);
		this.elementType = elementType;
	}
	
	public ArrayTypeNode(long id, TypeNodeIF elementType, ExpressionNodeIF extent){
		super(id);
		this.elementType = elementType;
		this.extent = extent;
	}
	
	@Override
	public TypeNodeIF elementType() {
		return elementType;
	}

	@Override
	public ExpressionNodeIF extent() {
		return extent;
	}

	@Override
	public void setElementType(TypeNodeIF elementType) {
		this.elementType = elementType;
	}

	@Override
	public void setExtent(ExpressionNodeIF extent) {
		this.extent = extent;
	}

	/**
	 * Always 2, so child(1) returns null when no extent is set.
	 */
	@Override
	public int numChildren() {
		return 2;
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		switch(i){
			case 0:
				// A child of the wrong type throws ClassCastException before the field changes.
				this.elementType = (TypeNodeIF)child;
				break;
			case 1:
				this.extent = (ExpressionNodeIF)child;
				break;
			default:
				throw new NoSuchElementException("Node " + this.id() + " does not have a child with index " + i
						 + ".");
		}
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch(index){
			case 0:
				return elementType;
			case 1:
				return extent;
			default:
				throw new NoSuchElementException("Node " + this.id() + " does not have a child with index " + index
					 + ".");
		}
	}

	@Override
	public String toString(){
		// Element "int" with extent "10" gives "int[10]"; with no extent it gives "int[]". A null
		// elementType throws NullPointerException.
		if (extent != null)
			return elementType.toString() + "[" + extent.toString() + "]";
		else
			return elementType.toString() + "[]";
	}
	
	@Override
	public void print(String prefix, PrintWriter out) {
		out.println(prefix + " AST Node " + id() +", Array Type");
		// Each level of nesting adds one "|" to the prefix, so children of a node printed with "|"
		// are printed with "||".
		elementType.print(prefix  + "|", out);
		// The extent line is left out when there is no extent, while child(1) returns null in that
		// case.
		if (this.extent != null)
			extent.print(prefix  + "|", out);
	}

}
