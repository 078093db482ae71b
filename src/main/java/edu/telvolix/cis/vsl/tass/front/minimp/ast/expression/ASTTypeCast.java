/*
 * Cast node that stores its source, text, target type and operand itself rather than through the
 * shared expression base, and lets each of them be replaced by a setter.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTTypeIF;
import edu.telvolix.cis.vsl.tass.util.Source;

public class ASTTypeCast implements ASTExpressionIF {

	private Source source;
	private String text;
	private ASTExpressionIF expression;
	private ASTTypeIF type;

	/**
	 * Leaves the operand and type null until the setters fill them.
	 */
	public ASTTypeCast()
	{}
	public ASTTypeCast(ASTExpressionIF anExpression, ASTTypeIF aNewType)
	{
		expression = anExpression;
		type = aNewType;
	}
	@Override
	public ASTTypeIF getType() {
		return type;
	}
	@Override
	public void setSource(Source source) {
		this.source = source;
	}
	@Override
	public void setText(String text) {
		this.text = text;
	}
	
	@Override
	public Source getSource() {
		return  source;
	}
	
	@Override
	public String toString() {
		// Returns the text given through setText, or null if it was never set.
		return text;
	}
	public void setType(ASTTypeIF type) 
	{
		this.type = type;
	}
	public ASTExpressionIF getExpression() {
		return expression;
	}
	public void setExpression(ASTExpressionIF anExpression) {
		expression = anExpression;
	}
}
