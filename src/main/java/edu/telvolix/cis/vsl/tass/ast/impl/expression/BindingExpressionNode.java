/*
 * Represents a binding expression made of a quantifier, a bound variable declaration, a constraint
 * and a body expression. The quantifier is a plain field, not a child, while the bound variable,
 * constraint and body fill child slots 1 to 3 after the inherited labels slot 0. Because the bound
 * variable is a child, the symbol table walk, which collects declarations among a node's children,
 * puts it in scope for the constraint and the body.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.BoundVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.BindingExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.PureExpressionNodeIF;

import java.util.NoSuchElementException;

/**
 * Children: 0 labels, 1 the bound variable, 2 the constraint, 3 the expression.
 */
public class BindingExpressionNode extends PureExpressionNode implements
		BindingExpressionNodeIF {

	/**
	 * Not a child, so walks over children never see it; only the accessors and toString use it.
	 */
	private Quantifier quantifier;

	private BoundVariableDeclarationNodeIF boundVariable;

	private PureExpressionNodeIF constraint;

	private PureExpressionNodeIF expression;

	public BindingExpressionNode(long id) {
		super(id);
	}

	public BindingExpressionNode(long id, Quantifier quantifier,
			BoundVariableDeclarationNodeIF boundVariable,
			PureExpressionNodeIF constraint, PureExpressionNodeIF expression) {
		super(id);
		this.quantifier = quantifier;
		this.boundVariable = boundVariable;
		this.constraint = constraint;
		this.expression = expression;
	}

	@Override
	public Quantifier quantifier() {
		return quantifier;
	}

	@Override
	public BoundVariableDeclarationNodeIF boundVariable() {
		return boundVariable;
	}

	@Override
	public PureExpressionNodeIF constraint() {
		return constraint;
	}

	@Override
	public PureExpressionNodeIF expression() {
		return expression;
	}

	@Override
	public void setQuantifier(Quantifier quantifier) {
		this.quantifier = quantifier;
	}

	@Override
	public void setBoundVariable(BoundVariableDeclarationNodeIF boundVariable) {
		this.boundVariable = boundVariable;
	}

	@Override
	public void setConstraint(PureExpressionNodeIF constraint) {
		this.constraint = constraint;
	}

	@Override
	public void setExpression(PureExpressionNodeIF expression) {
		this.expression = expression;
	}

	@Override
	public int numChildren() {
		// Four slots: labels at 0 from the superclass, then the bound variable, the constraint and
		// the expression.
		return 4;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 1:
			return boundVariable;
		case 2:
			return constraint;
		case 3:
			return expression;
		default:
			// Index 0 and any index past 3 fall through to PureExpressionNode.
			return super.child(index);
		}
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		switch (i) {
		case 1:
			boundVariable = (BoundVariableDeclarationNodeIF) child;
			break;
		case 2:
			constraint = (PureExpressionNodeIF) child;
			break;
		case 3:
			expression = (PureExpressionNodeIF) child;
			break;
		default:
			super.setChild(i, child);
		}
	}

	@Override
	public String toString() {
		// Prints only the quantifier after "Binding ", or "Binding null" before one is set.
		return "Binding " + quantifier;
	}
}
