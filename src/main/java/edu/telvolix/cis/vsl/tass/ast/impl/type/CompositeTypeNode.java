/*
 * Type node for a record-like type: a name identifier and a sequence of (identifier, type) field
 * pairs held as child slots 0 and 1, plus a union flag that is plain state and not a child.
 * setChild checks the field pairs before storing them, toString joins name and fields, and print
 * writes the name and then the fields one level deeper.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.type;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.PairNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.CompositeTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.ASTNode;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

public class CompositeTypeNode extends ASTNode implements CompositeTypeNodeIF {

	private IdentifierNodeIF name;
	
	private SequenceNodeIF<PairNodeIF<IdentifierNodeIF, TypeNodeIF>> fields;

	/**
	 * False unless the full constructor or setUnion sets it; child(i) does not reach it.
	 */
	private boolean isUnion;
	
	public CompositeTypeNode(long id) {
		super(id);
	}
	
	public CompositeTypeNode(long id, IdentifierNodeIF name, 
			SequenceNodeIF<PairNodeIF<IdentifierNodeIF, TypeNodeIF>> fields, boolean isUnion){
		super(id);
		this.name = name;
		this.fields = fields;
		this.isUnion = isUnion;
	}


	@Override
	public IdentifierNodeIF name() {
		return name;
	}

	@Override
	public SequenceNodeIF<PairNodeIF<IdentifierNodeIF, TypeNodeIF>> fields(){
		return fields;
	}

	@Override
	public boolean isUnion() {
		return isUnion;
	}

	@Override
	public void setName(IdentifierNodeIF name) {
		this.name = name;
	}

	@Override
	public void setFields(SequenceNodeIF<PairNodeIF<IdentifierNodeIF, TypeNodeIF>> fields) {
		this.fields = fields;
	}

	@Override
	public void setUnion(boolean union) {
		this.isUnion = union;
	}

	/**
	 * Always 2; the union flag is not counted.
	 */
	@Override
	public int numChildren() {
		return 2;
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		switch(i){
			case 0:
				name = (IdentifierNodeIF)child;
				break;
			case 1:
				// Walks every pair before storing them. A null child throws NullPointerException
				// here, and an element that is not a PairNodeIF fails the cast; either failure
				// happens before fields changes. The left and right type checks run only with
				// assertions enabled.
				for(int j= 0; j < child.numChildren(); j++){
					PairNodeIF<IdentifierNodeIF, TypeNodeIF> pair = (PairNodeIF<IdentifierNodeIF, TypeNodeIF>) child.child(j);
					assert pair.left() instanceof IdentifierNodeIF;
					assert pair.right() instanceof TypeNodeIF;
				}
				// This cast checks only the raw SequenceNodeIF type.
				fields = (SequenceNodeIF<PairNodeIF<IdentifierNodeIF, TypeNodeIF>>)child;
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
				return name;
			case 1:
				return fields;
			default:
				throw new NoSuchElementException("Node " + this.id() + " does not have a child with index "
					+ index + ".");
		}
	}

	@Override
	public String toString(){
		// Name "Point" with fields printing as "F" gives "Point{F}". The union flag is not shown,
		// and a null name or fields throws NullPointerException.
		return name.toString() + "{" + fields.toString()+ "}";
	}

	@Override
	public void print(String prefix, PrintWriter out) {
		out.println(prefix + " AST Node " + id() +", Composite Type");
		name.print(prefix  + "|", out);
		fields.print(prefix  + "|", out);
	}

}
