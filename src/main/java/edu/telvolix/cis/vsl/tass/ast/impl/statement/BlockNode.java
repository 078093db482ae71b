/*
 * Models a block statement: a sequence of variable declarations followed by a sequence of
 * statements, each held as one sequence node rather than as many separate children. Children are
 * indexed 0 for the superclass slot, 1 for the variables and 2 for the statements, so numChildren
 * is 3, and the typed accessors and setChild write the same two fields. toXml emits the superclass
 * XML, then this node's id as a unique block id, then the variables and the statements wrapped in
 * their own elements, in that order.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.VariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.BlockNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

public class BlockNode extends StatementNode implements BlockNodeIF {

	private SequenceNodeIF<VariableDeclarationNodeIF> variables;

	private SequenceNodeIF<StatementNodeIF> statements;

	public BlockNode(long id, SequenceNodeIF<VariableDeclarationNodeIF> variables,
			SequenceNodeIF<StatementNodeIF> statements) {
		super(id);
		this.variables = variables;
		this.statements = statements;
	}

	/**
	 * Leaves both sequences null; they must be set, by setter or setChild, before toXml, which
	 * calls into each of them.
	 */
	public BlockNode(long id) {
		super(id);
	}

	@Override
	public int numChildren() {
		return 3;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 0:
			return super.child(index);
		case 1:
			return variables;
		case 2:
			return statements;
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + index + ".");
		}
	}

	@Override
	public void setChild(int i, ASTNodeIF child)
			throws NoSuchElementException {
		switch (i) {
		case 0:
			super.setChild(i, child);
			break;
		case 1:
			// Because of type erasure only the cast to SequenceNodeIF is checked at run time; the
			// element type is not, so a sequence of other nodes is accepted here and fails only
			// when one of its elements is later used as a declaration.
			variables = (SequenceNodeIF< VariableDeclarationNodeIF >) child;
			break;
		case 2:
			statements = (SequenceNodeIF<StatementNodeIF>) child;
			break;
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + i + ".");
		}
	}

	@Override
	public SequenceNodeIF<VariableDeclarationNodeIF> variables() {
		return variables;
	}

	@Override
	public SequenceNodeIF<StatementNodeIF> statements() {
		return statements;
	}

	@Override
	public void setVariables(
			SequenceNodeIF<VariableDeclarationNodeIF> variables) {
		this.variables = variables;
	}

	@Override
	public void setStatements(SequenceNodeIF<StatementNodeIF> statements) {
		this.statements = statements;
	}

	@Override
	protected String nodeType() {
		return "Block";
	}

	@Override
	public String toString() {
		return super.toString();
	}

	@Override
	public void toXml(String prefix, PrintWriter out, AbstractSyntaxTreeIF ast) {
		super.toXml(prefix, out, ast);
		// The block id is this node's own id, so it is unique only as far as node ids are unique
		// within the tree.
		out.println(prefix + "<bln:uniqueBlockId>" + id()+ "</bln:uniqueBlockId>");
		out.println(prefix + "<bln:variables>");
		variables.toXml(prefix + "  ", out, ast);
		out.println(prefix + "</bln:variables>");
		out.println(prefix + "<bln:statements>");
		statements.toXml(prefix + "  ", out, ast);
		out.println(prefix + "</bln:statements>");
	}
}
