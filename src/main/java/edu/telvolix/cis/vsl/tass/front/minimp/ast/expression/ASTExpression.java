package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTTypeIF;
import edu.telvolix.cis.vsl.tass.util.Source;

/**
 * Root of the expression nodes: holds the source, the text and the type, which subclasses may
 * change through exprType.
 */
public abstract class ASTExpression implements ASTExpressionIF {

	/**
	 * Null until setSource is called.
	 */
	private Source source;

	/**
	 * Null until setText is called.
	 */
	private String text;

	/**
	 * The type of this expression.
	 */
	protected ASTTypeIF exprType;

	public ASTExpression(ASTTypeIF type) {
		this.exprType = type;
	}

	@Override
	public ASTTypeIF getType() {
		return exprType;
	}

	@Override
	public Source getSource() {
		return source;
	}

	@Override
	public void setSource(Source source) {
		this.source = source;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Returns the text given to setText, or null if it was never set.
	 */
	@Override
	public String toString() {
		return text;
	}
}
