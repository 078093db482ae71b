/*
 * Holds the target type and the operand of a cast as child slots 1 and 2, behind the inherited
 * labels slot. The only constructor takes both, and afterwards they change only through setChild.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;

import java.util.NoSuchElementException;

/**
 * (T) e. Children: 0 labels, 1 the type, 2 the expression.
 */
public class CastNode extends PureExpressionNode {

	private TypeNodeIF type;

	private ExpressionNodeIF expression;

	public CastNode(long id, TypeNodeIF type, ExpressionNodeIF expression) {
		super(id);
		this.type = type;
		this.expression = expression;
	}

	public TypeNodeIF type() {
		return type;
	}

	public ExpressionNodeIF expression() {
		return expression;
	}

	@Override
	public int numChildren() {
		return 3;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 1:
			return type;
		case 2:
			return expression;
		default:
			return super.child(index);
		}
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		switch (i) {
		case 1:
			// A node of the wrong interface throws ClassCastException before the field changes.
			type = (TypeNodeIF) child;
			break;
		case 2:
			expression = (ExpressionNodeIF) child;
			break;
		default:
			super.setChild(i, child);
		}
	}
}
