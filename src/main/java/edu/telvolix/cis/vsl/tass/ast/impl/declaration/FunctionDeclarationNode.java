/*
 * Node for a function declaration or definition with four child slots, in this order: identifier,
 * output type, formals sequence and body. A declaration that is not the definition points at the
 * defining node through a separate reference. An optional guard expression is also kept outside
 * the child slots, so child-based traversal reaches neither of them. isDefinition decides what
 * toXml writes: the body for a definition, or only the defining node's id otherwise.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.declaration;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FormalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.PureExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.BlockNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.ASTNode;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

/**
 * @see FunctionDeclarationNodeIF
 * 
 */
public class FunctionDeclarationNode extends ASTNode
		implements FunctionDeclarationNodeIF {

	/**
	 * The identifier node associated with this function
	 */
	private IdentifierNodeIF identifier;

	/**
	 * This is the function's return type
	 */
	private TypeNodeIF outputType;

	/**
	 * A sequence node containing all the formal variable declarations
	 * associated with this function
	 */
	private SequenceNodeIF<FormalVariableDeclarationNodeIF> formals;

	/**
	 * The optional guard associated with this function
	 */
	private PureExpressionNodeIF guard;

	/**
	 * The defining declaration, referenced when this node is not itself the
	 * definition.
	 */
	private FunctionDeclarationNodeIF definition;

	/**
	 * Is this function defined in this location?
	 */
	private boolean isDefinition;

	/**
	 * A block containing all the statements within this function (if defined
	 * here)
	 */
	private BlockNodeIF body;

	/**
	 * @param id
	 */
	public FunctionDeclarationNode(long id) {
		super(id);
	}

	/**
	 * @param id
	 * @param identifier
	 * @param outputType
	 * @param formals
	 * @param body
	 */
	public FunctionDeclarationNode(long id, IdentifierNodeIF identifier,
			TypeNodeIF outputType,
			SequenceNodeIF<FormalVariableDeclarationNodeIF> formals,
			BlockNodeIF body) {
		// isDefinition is not set here and stays false even when a body is passed. Callers must
		// call setIsDefinition(true) for toXml to write the body instead of a definition
		// reference.
		super(id);
		this.identifier = identifier;
		this.outputType = outputType;
		this.formals = formals;
		this.body = body;
	}

	@Override
	public IdentifierNodeIF identifier() {
		return identifier;
	}

	@Override
	public TypeNodeIF outputType() {
		return outputType;
	}

	@Override
	public SequenceNodeIF<FormalVariableDeclarationNodeIF> formals() {
		return formals;
	}

	@Override
	public FunctionDeclarationNodeIF definition() {
		return definition;
	}

	@Override
	public boolean isDefinition() {
		return isDefinition;
	}

	@Override
	public BlockNodeIF body() {
		return body;
	}

	@Override
	public void setIdentifier(IdentifierNodeIF identifier) {
		this.identifier = identifier;
	}

	@Override
	public void setOutputType(TypeNodeIF outputType) {
		this.outputType = outputType;
	}

	@Override
	public void setFormals(
			SequenceNodeIF<FormalVariableDeclarationNodeIF> formals) {
		this.formals = formals;
	}

	@Override
	public void setDefinition(FunctionDeclarationNodeIF definition) {
		this.definition = definition;
	}

	@Override
	public void setIsDefinition(boolean isDefinition) {
		this.isDefinition = isDefinition;
	}

	@Override
	public void setBody(BlockNodeIF body) {
		this.body = body;
	}

	@Override
	public int numChildren() {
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
			this.identifier = (IdentifierNodeIF) child;
			break;
		case 1:
			this.outputType = (TypeNodeIF) child;
			break;
		case 2:
			// Every element of the sequence is checked with assert, which runs only when
			// assertions are enabled. The generic cast below is unchecked, so without assertions a
			// sequence holding other node kinds is stored as it is.
			for (int j = 0; j < child.numChildren(); j++) {
				assert child.child(j) instanceof FormalVariableDeclarationNodeIF;
			}
			this.formals = (SequenceNodeIF<FormalVariableDeclarationNodeIF>) child;
			break;
		case 3:
			this.body = (BlockNodeIF) child;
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
			return identifier;
		case 1:
			return outputType;
		case 2:
			return formals;
		case 3:
			return body;
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + index + ".");
		}
	}

	@Override
	protected String nodeType() {
		return "Function Declaration Node";
	}

	@Override
	public String toString() {
		return super.toString() + " isDefinition: " + isDefinition;
	}

	@Override
	public void toXml(String prefix, PrintWriter out, AbstractSyntaxTreeIF ast) {
		super.toXml(prefix, out, ast);
		// The node id is written as the function's unique id, the same value that functionRef
		// elements written by formals and by non-defining declarations refer to.
		out.println(prefix + "<fdn:uniqueFunctionId>" + id()
				+ "</fdn:uniqueFunctionId>");
		out.println(prefix + "<fdn:name>");
		identifier.toXml(prefix + "  ", out, ast);
		out.println(prefix + "</fdn:name>");
		out.println(prefix + "<fdn:outputType>");
		outputType.toXml(prefix + "  ", out, ast);
		out.println(prefix + "</fdn:outputType>");
		out.println(prefix + "<fdn:formals>");
		formals.toXml(prefix + "  ", out, ast);
		out.println(prefix + "</fdn:formals>");
		// For example, a prototype with isDefinition false and a definition whose id is 7 writes
		// <fdn:functionRef>7</fdn:functionRef> and no body. The asserts fire only with assertions
		// enabled; otherwise a null definition or body causes NullPointerException.
		if (!isDefinition) {
			assert definition != null;
			out.println(prefix + "<fdn:functionRef>" + definition.id()
					+ "</fdn:functionRef>");
		} else {
			assert body != null;
			out.println(prefix + "<fdn:body>");
			body.toXml(prefix + "  ", out, ast);
			out.println(prefix + "</fdn:body>");
		}
	}

	/**
	 * The guard is not a child and is not written by toXml; it is reachable only through guard and
	 * setGuard.
	 */
	@Override
	public PureExpressionNodeIF guard() {
		return this.guard;
	}

	@Override
	public void setGuard(PureExpressionNodeIF guard) {
		this.guard = guard;
	}
}
