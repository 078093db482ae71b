/*
 * Variable declaration for a global variable, adding definition status, input, output and shared
 * flags, and an assumption for inputs. Children 0 to 2 come from VariableDeclarationNode, and
 * index 3 is the defining declaration. The assumption is held outside the child slots. toXml
 * writes the inherited elements, then either a definition reference or an isDefinition marker,
 * then one empty element for each flag that is true.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.declaration;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.VariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

/**
 * @see GlobalVariableDeclarationNodeIF
 * 
 */
public class GlobalVariableDeclarationNode extends VariableDeclarationNode
		implements GlobalVariableDeclarationNodeIF {

	/**
	 * Does this node define the global variable? Or does it point to another
	 * definition?
	 */
	private boolean isDefinition;

	/**
	 * The defining global variable declaration node, referenced when this node
	 * is not itself the definition.
	 */
	private VariableDeclarationNodeIF definition;

	/**
	 * Is this variable an input?
	 */
	private boolean isInput;

	/**
	 * Is this variable an output?
	 */
	private boolean isOutput;

	/**
	 * Is this variable shared?
	 */
	private boolean isShared;

	/**
	 * The assumption associated with this variable; only input variables can
	 * have one.
	 * */
	private ExpressionNodeIF inputAssumption;

	/**
	 * @param id
	 */
	public GlobalVariableDeclarationNode(long id) {
		super(id);
	}

	/**
	 * @param id
	 * @param identifier
	 * @param type
	 */
	public GlobalVariableDeclarationNode(long id,
			IdentifierNodeIF identifier, TypeNodeIF type) {
		// All flags start false and definition starts null, so before toXml runs the caller must
		// either call setIsDefinition(true) or set a definition through setDefinition or
		// setChild(3, ...).
		super(id, identifier, type);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF
	 * #isDefinition()
	 */
	@Override
	public boolean isDefinition() {
		return isDefinition;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF
	 * #definition()
	 */
	@Override
	public VariableDeclarationNodeIF definition() {
		return definition;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF
	 * #isInput()
	 */
	@Override
	public boolean isInput() {
		return isInput;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF
	 * #isOutput()
	 */
	@Override
	public boolean isOutput() {
		return isOutput;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF
	 * #isShared()
	 */
	@Override
	public boolean isShared() {
		return isShared;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF
	 * #setIsDefinition(boolean)
	 */
	@Override
	public void setIsDefinition(boolean isDefinition) {
		this.isDefinition = isDefinition;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF
	 * #setDefinition(edu.telvolix.cis.vsl.tass.ast.IF.declaration.
	 * VariableDeclarationNodeIF)
	 */
	@Override
	public void setDefinition(VariableDeclarationNodeIF definition) {
		this.definition = definition;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF
	 * #setIsInput(boolean)
	 */
	@Override
	public void setIsInput(boolean isInput) {
		this.isInput = isInput;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF
	 * #setIsOutput(boolean)
	 */
	@Override
	public void setIsOutput(boolean isOutput) {
		this.isOutput = isOutput;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF
	 * #setIsShared(boolean)
	 */
	@Override
	public void setIsShared(boolean isShared) {
		this.isShared = isShared;
	}

	@Override
	public int numChildren() {
		// Counts index 3, the definition reference, so child traversals include it; for a node
		// that is its own definition this slot stays null unless something sets it, and code
		// iterating the children must allow for that.
		return 4;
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
		switch (i) {
		case 0:
		case 1:
		case 2:
			super.setChild(i, child);
			break;
		// Index 3 replaces the definition reference without touching isDefinition; a child that is
		// not a VariableDeclarationNodeIF fails the cast with ClassCastException.
		case 3:
			this.definition = (VariableDeclarationNodeIF) child;
			break;
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + i + ".");
		}
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 0:
		case 1:
		case 2:
			return super.child(index);
		case 3:
			return definition;
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + index + ".");
		}
	}

	@Override
	protected String nodeType() {
		return "Global Variable Declaration";
	}

	@Override
	public String toString() {
		return super.toString() + " isShared: " + isShared + " isOutput: "
				+ isOutput + " isInput: " + isInput + " isDefinition: "
				+ isDefinition;
	}

	@Override
	public void toXml(String prefix, PrintWriter out, AbstractSyntaxTreeIF ast) {
		super.toXml(prefix, out, ast);
		// For example, a declaration pointing at a definition with id 12 writes
		// <gvdn:definitionRef>12</gvdn:definitionRef>, while a defining node writes
		// <gvdn:isDefinition /> instead. The assert runs only with assertions enabled.
		if (!isDefinition) {
			assert definition != null;
			out.println(prefix + "<gvdn:definitionRef>" + definition.id()
					+ "</gvdn:definitionRef>");
		} else {
			out.println(prefix + "<gvdn:isDefinition />");
		}
		// Flags are written as empty elements and only when true, so a false flag leaves no
		// element in the XML.
		if (isInput) {
			out.println(prefix + "<gvdn:isInput />");
		}
		if (isOutput) {
			out.println(prefix + "<gvdn:isOutput />");
		}
		if (isShared) {
			out.println(prefix + "<gvdn:isShared />");
		}
	}

	@Override
	public ExpressionNodeIF inputAssumption() throws SyntaxException {
		// Reading the assumption requires isInput to be true at the time of the call, while the
		// setter does no such check. An assumption stored before setIsInput(true) becomes readable
		// only once the flag is set. The assumption is neither a child nor written by toXml.
		if (!isInput)
			throw new SyntaxException(this,
					"Only input variables can have assumptions");
		return this.inputAssumption;
	}

	@Override
	public void setInputAssumption(ExpressionNodeIF inputAssumption) {
		this.inputAssumption = inputAssumption;
	}

}
