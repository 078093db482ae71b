package edu.telvolix.cis.vsl.tass.ast.IF.type;

public interface IntegerTypeNodeIF extends TypeNodeIF {
	
	/** Any of the basic integer types, in increasing order of length. */
	public enum IntType {
		/**
		 * Keep this order: it runs from shortest to longest length.
		 */
		CHAR, SHORT, INT, LONG, LONGLONG;
	}

	IntegerTypeNodeIF.IntType intType();
	
	boolean isSigned();
	
	void setIntType(IntegerTypeNodeIF.IntType intType);
	
	void setSigned(boolean isSigned);
	
}
