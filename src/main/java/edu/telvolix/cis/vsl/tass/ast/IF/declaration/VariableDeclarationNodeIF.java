package edu.telvolix.cis.vsl.tass.ast.IF.declaration;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;

/**
 * The declaration of a variable: its name, type, qualifiers, storage class and initializer.
 */
public interface VariableDeclarationNodeIF extends ASTNodeIF {

	/** The C storage classes. */
	public enum StorageClass {
		/**
		 * The C storage-class specifiers a declaration may name.
		 */
		AUTO, REGISTER, STATIC, EXTERN
	}

	/**
	 * The three C type qualifiers, each kept as its own flag.
	 */
	boolean isConst();

	boolean isVolatile();

	boolean isRestrict();

	/**
	 * The declared name; references find this declaration by it.
	 */
	IdentifierNodeIF identifier();

	TypeNodeIF type();

	/**
	 * The initializer, or null.
	 */
	ExpressionNodeIF initializer();

	StorageClass storageClass();

	void setConst(boolean isConst);

	void setVolatile(boolean isVolatile);

	void setRestrict(boolean isRestrict);

	void setIdentifier(IdentifierNodeIF identifier);

	void setType(TypeNodeIF type);

	void setInitializer(ExpressionNodeIF initializer);

	void setStorageClass(StorageClass storageClass);
}
