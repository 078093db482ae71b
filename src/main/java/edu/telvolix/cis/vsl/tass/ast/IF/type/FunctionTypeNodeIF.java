package edu.telvolix.cis.vsl.tass.ast.IF.type;

import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;

/**
 * The basic function type, <code>input --> output</code>.
 */
public interface FunctionTypeNodeIF extends TypeNodeIF {
	
	/**
	 * Non-null sequence of input types. Length >= 0.
	 * 
	 * @return non-null sequence of types
	 */
	SequenceNodeIF<TypeNodeIF> inputTypes();

	/**
	 * Output type not-null. May be void.
	 * 
	 * @return non-null type
	 */
	TypeNodeIF outputType();
	
	/**
	 * Must be non-null; pass an empty sequence when there are no inputs.
	 */
	void setInputTypes(SequenceNodeIF<TypeNodeIF> inputTypes);
	
	/**
	 * Must be non-null; may be void.
	 */
	void setOutputType(TypeNodeIF outputType);
	
}
