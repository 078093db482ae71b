package edu.telvolix.cis.vsl.tass.front.minimp.ast.type;

/**
 * A pointer to a base type. Two pointer types are equal when their base types are.
 */
public class ASTPointerType implements ASTTypeIF {

	private ASTTypeIF baseType;

	public ASTPointerType(ASTTypeIF baseType) {
		this.baseType = baseType;
	}

	public ASTTypeIF getBaseType() {
		return baseType;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof ASTPointerType
				&& baseType.equals(((ASTPointerType) object).baseType);
	}

	/**
	 * Equal pointer types have equal base types, so their hashes match; the 512 offset separates
	 * int* from int, and int** from int*.
	 */
	@Override
	public int hashCode() {
		return baseType.hashCode() + 512;
	}

	@Override
	public String toString() {
		return baseType + "*";
	}
}
