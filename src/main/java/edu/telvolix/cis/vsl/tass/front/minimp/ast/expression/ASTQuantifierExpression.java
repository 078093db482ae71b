package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTBoolType;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

/**
 * AST node of Quantifier expressions (Forall, Exists).
 * 
 */
public class ASTQuantifierExpression extends ASTExpression {

	public enum QuantifierKind {
		FORALL, EXISTS
	}

	/**
	 * Kind of the quantifier expression, either forall or exists
	 */
	private QuantifierKind kind;

	/**
	 * The boolean expression
	 */
	private ASTExpressionIF expr;

	/**
	 * The bound variable
	 */
	private ASTExpressionIF variable;

	/**
	 * The bound expression
	 */
	private ASTExpressionIF boundExpression;

	/**
	 * General constructor of ASTQuantifierExpression.
	 * 
	 * @param kind
	 *            The kind of the quantifier, either forall or exists
	 * @param var
	 *            The bound variable.
	 * @param boundExpression
	 *            The boolean bounds expression, may be null
	 * @param expression
	 *            The quantified expression, which must have boolean type
	 * @throws SyntaxException
	 */
	public ASTQuantifierExpression(QuantifierKind kind, ASTExpressionIF var, ASTExpressionIF boundExpression, ASTExpressionIF expression)
			throws SyntaxException {
		super(new ASTBoolType());
		this.kind = kind;
		// A null bound is allowed and skips this check. A non-null bound must have boolean type.
		if(boundExpression != null)
		{
			if(!(boundExpression.getType() instanceof ASTBoolType))
			{
				throw new SyntaxException(this, "Bounds expression must have boolean "
						+ "type instead of " + boundExpression.getType());
			}
		}
		// The bound is checked before the body, so a bad bound is reported first. A null body
		// expression makes getType throw here.
		if (!(expression.getType() instanceof ASTBoolType)) {
			throw new SyntaxException(
					"Quantifier expression must have boolean "
							+ "type instead of " + expression.getType());
		}
		this.expr = expression;
		this.variable = var;
		this.boundExpression = boundExpression;
	}
	
	public ASTExpressionIF getBoundExpression()
	{
		return boundExpression;
	}

	public QuantifierKind getQuantifierKind() {
		return kind;
	}

	public ASTExpressionIF getExpr() {
		return expr;
	}

	/**
	 * The bound expression is not part of the printed form.
	 */
	public String toString() {
		String result;

		if (kind == QuantifierKind.FORALL) {
			result = "(forall ";
		} else {
			result = "(exists ";
		}
		result = result + variable + ". "
				+ expr + ")";
		return result;
	}

	public ASTExpressionIF getVariable() {
		return variable;
	}
}
