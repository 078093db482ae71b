package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.StringLiteralNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.PragmaNodeIF;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

public class PragmaNode extends StatementNode implements PragmaNodeIF {

	private StringLiteralNodeIF string;
	/**
	 * Set only through setNextNode; this class does not fill it itself, and toXml does not write
	 * it.
	 */
	private ASTNodeIF nextNode;

	public PragmaNode(long id) {
		super(id);
	}

	/**
	 * Creates a new instance of PragmaNode object with the given string. The
	 * string is a StringLiteralNode object (as opposed to a string object).
	 */
	public PragmaNode(long id, StringLiteralNodeIF string) {
		super(id);
		this.string = string;
	}

	@Override
	public ASTNodeIF nextNode() {
		return nextNode;
	}

	@Override
	public void setNextNode(ASTNodeIF nextNode) {
		this.nextNode = nextNode;
	}

	@Override
	public StringLiteralNodeIF string() {
		return string;
	}

	@Override
	public void setString(StringLiteralNodeIF string) {
		this.string = string;
	}

	@Override
	public int numChildren() {
		return 2;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 0:
			return super.child(index);
		case 1:
			return string;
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
			// The cast accepts only a string literal node; any other child throws
			// ClassCastException and leaves the string unchanged.
			string = (StringLiteralNodeIF) child;
			break;
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + i + ".");
		}
	}

	@Override
	protected String nodeType() {
		return "Pragma";
	}

	@Override
	public void toXml(String prefix, PrintWriter out, 
			AbstractSyntaxTreeIF ast) {
		super.toXml(prefix, out, ast);
		// The literal is concatenated, so a null string prints as the text null inside the element
		// rather than failing.
		out.println(prefix + "<pn:string>" + string() + "</pn:string>");
	}
}
