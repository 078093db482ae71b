/*
 * Type node for a function type, with a sequence of input types in child slot 0 and an output type
 * in slot 1. For valid indices, child and setChild return from inside their switch. Other indices
 * fall through to the NoSuchElementException after it. toString and print read both slots and need
 * them to be non-null.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.type;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.FunctionTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.ASTNode;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

public class FunctionTypeNode extends ASTNode implements FunctionTypeNodeIF {

	/**
	 * Null when the node is built with the id-only constructor.
	 */
	private SequenceNodeIF<TypeNodeIF> inputTypes;
	private TypeNodeIF outputType;
	
	public FunctionTypeNode(long id) {
		super(id);
	}
	
	public FunctionTypeNode(long id,SequenceNodeIF<TypeNodeIF> inputTypes, TypeNodeIF outputType) {
		super(id);
		this.inputTypes = inputTypes;
		this.outputType = outputType;
	}
	
	@Override
	public int numChildren() {
		return 2;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch(index){
			case 0:
				return inputTypes;
			case 1:
				return outputType;
		}
		throw new NoSuchElementException("Node " + this.id() + " does not have a child with index " + index
				+ ".");
	}

	@Override
	public void setChild(int i, ASTNodeIF child) {
		switch(i){
			case 0:
				// numChildren runs on every call, so a null child throws NullPointerException. The
				// check that each element is a TypeNodeIF runs only with assertions enabled.
				for(int j= 0; j<child.numChildren(); j++)
					assert(child.child(j) instanceof TypeNodeIF);
				// This cast checks only the raw SequenceNodeIF type.
				inputTypes = (SequenceNodeIF<TypeNodeIF>)child;
				return;
			case 1:
				outputType = (TypeNodeIF)child;
				return;
		}
		throw new NoSuchElementException("Node " + this.id() + " does not have a child with index " + i
				+ ".");
	}

	@Override
	public String toString(){
		// Inputs printing as "A" with output "B" give "Function : (A) -> B".
		return "Function : "+"(" + inputTypes.toString() + ") -> "  + outputType.toString();
	}
	
	@Override
	public void print(String prefix, PrintWriter out) {
		out.println(prefix + " AST Node " + id() +", Function Type");
		// Inputs print before the output, each with one extra "|".
		inputTypes.print(prefix  + "|", out);
		outputType.print(prefix  + "|", out);
	}

	@Override
	public SequenceNodeIF<TypeNodeIF> inputTypes() {
		return inputTypes;
	}

	@Override
	public TypeNodeIF outputType() {
		return outputType;
	}

	@Override
	public void setInputTypes(SequenceNodeIF<TypeNodeIF> inputTypes) {
		this.inputTypes = inputTypes;
	}

	@Override
	public void setOutputType(TypeNodeIF outputType) {
		this.outputType = outputType;
	}

}
