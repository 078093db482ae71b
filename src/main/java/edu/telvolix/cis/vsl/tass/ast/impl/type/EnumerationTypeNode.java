/*
 * Type node for an enumeration type. The enumerator sequence can be set through the constructor,
 * setEnumerators or setChild(0, ...); only setChild inspects its pairs, and the other two store
 * whatever they receive. toString and print both read the sequence directly.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.type;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.PairNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.LiteralNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.EnumerationTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.ASTNode;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

/**
 * Single child holding the sequence of (identifier, literal) pairs.
 */
public class EnumerationTypeNode extends ASTNode implements EnumerationTypeNodeIF {

	
	/**
	 * Null when the node is built with the id-only constructor.
	 */
	private SequenceNodeIF<PairNodeIF<IdentifierNodeIF, LiteralNodeIF>> enumerators;
	
	public EnumerationTypeNode(long id) {
		super(id);
	}
	
	public EnumerationTypeNode(long id,SequenceNodeIF<PairNodeIF<IdentifierNodeIF, LiteralNodeIF>> enumerators){
		super(id);
		this.enumerators = enumerators;
	}

	@Override
	public SequenceNodeIF<PairNodeIF<IdentifierNodeIF, LiteralNodeIF>> enumerators() {
		return enumerators;
	}

	/**
	 * Stores the sequence without checking its pairs, unlike setChild.
	 */
	@Override
	public void setEnumerators(SequenceNodeIF<PairNodeIF<IdentifierNodeIF, LiteralNodeIF>> enumerators) {
		this.enumerators = enumerators;
		
	}

	/**
	 * Always 1, even while enumerators is null.
	 */
	@Override
	public int numChildren() {
		return 1;
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		switch(i){
			case 0:
				// The pair checks run only with assertions enabled. A null child throws
				// NullPointerException, and a non-sequence child fails a cast, before enumerators
				// changes.
				for(int j= 0; j < child.numChildren(); j++){
					PairNodeIF<IdentifierNodeIF, LiteralNodeIF> pair = (PairNodeIF<IdentifierNodeIF, LiteralNodeIF>) child.child(j);
					assert pair.left() instanceof IdentifierNodeIF;
					assert pair.right() instanceof LiteralNodeIF;
				}
				// This cast checks only the raw SequenceNodeIF type; an element that is not a
				// PairNodeIF has already failed in the loop above.
				enumerators = (SequenceNodeIF<PairNodeIF<IdentifierNodeIF, LiteralNodeIF>>)child;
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
			// Returns null if nothing has been set.
			return enumerators;
		default:
			throw new NoSuchElementException("Node " + this.id() + " does not have a child with index "
				+ index + ".");
		}
	}
	
	@Override
	public String toString(){
		// A sequence printing as S gives "enum {S}". A null enumerators throws NullPointerException.
		return "enum {" + enumerators.toString() + "}";
	}

	@Override
	public void print(String prefix, PrintWriter out) {
		out.println(prefix + " AST Node " + id() +", Enumeration Type");
		// Enumerators print with one extra "|" in the prefix; a null sequence throws
		// NullPointerException.
		enumerators.print(prefix  + "|", out);
	}

}
