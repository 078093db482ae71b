/*
 * Base node for variable declarations. Its three child slots hold the identifier, the type and an
 * optional initializer, and it also keeps const, volatile and restrict flags and a storage class.
 * The global, local, formal and bound declarations here extend it, passing indices 0 to 2 and the
 * shared XML elements to this class. toXml always writes the id, name and type, and writes the
 * other parts only when present or true.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.declaration;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.VariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.ASTNode;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

/**
 * @see VariableDeclarationNodeIF
 * 
 */
public class VariableDeclarationNode extends ASTNode
		implements VariableDeclarationNodeIF {

	/**
	 * Each qualifier is a separate flag set by its own setter; nothing here checks combinations of
	 * them.
	 */
	private boolean isConst;
	private boolean isVolatile;
	private boolean isRestrict;
	private IdentifierNodeIF identifier;
	private TypeNodeIF type;
	/**
	 * Stays null until setStorageClass is called; until then toXml omits the element and toString
	 * prints null.
	 */
	private StorageClass storageClass;
	/**
	 * Initializer is an expression: an identifier is a valid expression,
	 * constant, or combination thereof.
	 */
	private ExpressionNodeIF initializer = null;

	/**
	 * @param id
	 */
	public VariableDeclarationNode(long id) {
		super(id);
	}

	/**
	 * @param id
	 * @param identifier
	 * @param type
	 */
	public VariableDeclarationNode(long id, IdentifierNodeIF identifier,
			TypeNodeIF type) {
		// The initializer starts null, so child(2) returns null until setInitializer or
		// setChild(2, ...) supplies one.
		super(id);
		this.identifier = identifier;
		this.type = type;
	}

	@Override
	public boolean isConst() {
		return isConst;
	}

	@Override
	public boolean isVolatile() {
		return isVolatile;
	}

	@Override
	public boolean isRestrict() {
		return isRestrict;
	}

	@Override
	public IdentifierNodeIF identifier() {
		return identifier;
	}

	@Override
	public TypeNodeIF type() {
		return type;
	}

	@Override
	public ExpressionNodeIF initializer() {
		return initializer;
	}

	@Override
	public StorageClass storageClass() {
		return storageClass;
	}

	@Override
	public void setConst(boolean mIsConst) {
		this.isConst = mIsConst;
	}

	@Override
	public void setVolatile(boolean mIsVolatile) {
		this.isVolatile = mIsVolatile;
	}

	@Override
	public void setRestrict(boolean mIsRestrict) {
		this.isRestrict = mIsRestrict;
	}

	@Override
	public void setIdentifier(IdentifierNodeIF mIdentifier) {
		this.identifier = mIdentifier;
	}

	@Override
	public void setType(TypeNodeIF mType) {
		this.type = mType;
	}

	@Override
	public void setInitializer(ExpressionNodeIF initializer) {
		this.initializer = initializer;
	}

	@Override
	public void setStorageClass(StorageClass storageClass) {
		this.storageClass = storageClass;
	}

	/*
	 * A Variable Declaration node has three children: The identifier, type, and
	 * initializer.
	 * 
	 * (non-Javadoc)
	 * 
	 * @see edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF#numChildren()
	 */
	@Override
	public int numChildren() {
		return 3;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF#setChild(int,
	 * edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF)
	 */
	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		// Each slot is cast to its expected node type, so a mismatched child throws
		// ClassCastException and the field keeps its old value; a null child simply clears the
		// slot.
		switch (i) {
		case 0:
			this.identifier = (IdentifierNodeIF) child;
			break;
		case 1:
			this.type = (TypeNodeIF) child;
			break;
		case 2:
			this.initializer = (ExpressionNodeIF) child;
			break;
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + i + ".");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF#child(int)
	 */
	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 0:
			return identifier;
		case 1:
			return type;
		case 2:
			// May be null for a declaration without an initializer; callers walking the children
			// must allow for it.
			return initializer;
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + index + ".");
		}
	}

	@Override
	protected String nodeType() {
		return "Variable Declaration";
	}

	@Override
	public String toString() {
		return super.toString() + " isConst: " + isConst + " isVolatile: "
				+ isVolatile + " isRestrict: " + isRestrict + " storageClass: "
				+ storageClass;
	}

	@Override
	public void toXml(String prefix, PrintWriter out, AbstractSyntaxTreeIF ast) {
		super.toXml(prefix, out, ast);
		// The node id is written as the variable's unique id, the value that definition references
		// such as gvdn:definitionRef point to.
		out.println(prefix + "<vdn:uniqueVariableId>" + this.id()
				+ "</vdn:uniqueVariableId>");
		// Unlike the initializer, identifier and type are used without a null check, so both must
		// be set before toXml is called.
		out.println(prefix + "<vdn:name>");
		this.identifier.toXml(prefix + "  ", out, ast);
		out.println(prefix + "</vdn:name>");
		out.println(prefix + "<vdn:type>");
		this.type.toXml(prefix + "  ", out, ast);
		out.println(prefix + "</vdn:type>");
		if (initializer != null) {
			out.println(prefix + "<vdn:initializer>");
			this.initializer.toXml(prefix + "  ", out, ast);
			out.println(prefix + "</vdn:initializer>");
		}
		// For example, a const, non-volatile declaration writes <vdn:isConst>true</vdn:isConst>
		// and no isVolatile element; a false flag is never written as false.
		if (isConst) {
			out.println(
					prefix + "<vdn:isConst>" + isConst + "</vdn:isConst>");
		}
		if (isVolatile) {
			out.println(prefix + "<vdn:isVolatile>" + isVolatile
					+ "</vdn:isVolatile>");
		}
		if (isRestrict) {
			out.println(prefix + "<vdn:isRestrict>" + isRestrict
					+ "</vdn:isRestrict>");
		}
		// The storage class is written through string concatenation, so its toString decides the
		// text.
		if (storageClass != null) {
			out.println(prefix + "<vdn:storageClass>" + storageClass
					+ "</vdn:storageClass>");
		}
	}
}
