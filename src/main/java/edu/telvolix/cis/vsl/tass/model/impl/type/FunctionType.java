/*
 * Models a function type as an array of input types plus an output type; the name, equality and
 * hash code are all built from those parts, so two separately built function types with equal
 * parts compare equal.
 */
package edu.telvolix.cis.vsl.tass.model.impl.type;

import edu.telvolix.cis.vsl.tass.model.IF.type.FunctionTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

import java.util.Arrays;
import java.util.Set;

public class FunctionType extends Type implements FunctionTypeIF {
	
	/** The types of the inputs */
	private TypeIF[] inputTypes;
	
	/** The type of the output */
	private TypeIF outputType;
	
	public FunctionType(TypeIF[] inputTypes, TypeIF outputType) {
		super(TypeKind.FUNCTION);
		this.inputTypes = inputTypes;
		this.outputType = outputType;
	}
	
	@Override
	public String longName(Set<Type> stack) {
		return shortName();
	}
	
	@Override
	public TypeIF[] inputTypes() {
		return inputTypes;
	}
	
	@Override
	public TypeIF outputType() {
		return outputType;
	}
	
	/**
	 * Is this a numeric type? The output type determines this.
	 */
	@Override
	public boolean isNumeric() {
		return outputType.isNumeric();
	}
	
	/**
	 * Is the given type a supertype of this type?
	 */
	@Override
	public boolean isSubtypeOf(TypeIF type) {
		return false;
	}
	
	@Override
	public String shortName() {
		String result = "Fun[";
		// Example: inputs int and real with output boolean give "Fun[int,real->boolean]"; with no
		// inputs the result is "Fun[->boolean]".
		int numArgs = inputTypes.length;
		
		for (int i = 0; i < numArgs; i++) {
			result = result + inputTypes[i].shortName();
			if (i < numArgs - 1)
				result = result + ",";
		}
		result = result + "->" + outputType.shortName() + "]";
		return result;
	}
	
	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		if (object instanceof FunctionType) {
			FunctionType that = (FunctionType) object;
			
			// Arrays.equals compares element by element, in order, so distinct arrays holding
			// equal types match.
			return outputType.equals(that.outputType)
					&& Arrays.equals(inputTypes, that.inputTypes);
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// The output hash is multiplied by 2^15 and the input hashes are added, so input order
		// does not change the hash.
		int result = (1 << 15) * outputType.hashCode();
		
		for (TypeIF type : inputTypes)
			result += type.hashCode();
		return result;
	}
}
