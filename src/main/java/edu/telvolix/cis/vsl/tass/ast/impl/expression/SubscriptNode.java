/*
 * Holds the array and index operands of a subscript, reachable through named getters and setters
 * and also through child indices 1 and 2; ModelBuilder.lhs turns it into a subscript, or into a
 * dereference of a pointer sum when the array operand is a pointer.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;

import java.util.NoSuchElementException;

/**
 * a[i]. Children: 0 labels, 1 the array, 2 the index.
 */
public class SubscriptNode extends LHSExpressionNode {

	private ExpressionNodeIF arrayExpression;

	private ExpressionNodeIF indexExpression;

	public SubscriptNode(long id) {
		super(id);
	}

	public ExpressionNodeIF arrayExpression() {
		return arrayExpression;
	}

	public ExpressionNodeIF indexExpression() {
		return indexExpression;
	}

	public void setArrayExpression(ExpressionNodeIF arrayExpression) {
		this.arrayExpression = arrayExpression;
	}

	public void setIndexExpression(ExpressionNodeIF indexExpression) {
		this.indexExpression = indexExpression;
	}

	@Override
	public int numChildren() {
		return 3;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		// Indices other than 1 and 2, such as 0, go to the superclass.
		switch (index) {
		case 1:
			return arrayExpression;
		case 2:
			return indexExpression;
		default:
			return super.child(index);
		}
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		// Each case casts to ExpressionNodeIF, so another node kind throws ClassCastException; the
		// break keeps case 1 from falling into case 2.
		switch (i) {
		case 1:
			arrayExpression = (ExpressionNodeIF) child;
			break;
		case 2:
			indexExpression = (ExpressionNodeIF) child;
			break;
		default:
			super.setChild(i, child);
		}
	}
}
