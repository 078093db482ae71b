package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTPointerType;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

public class ASTUnaryExpression extends ASTExpression {

	/**
	 * The unary operators.
	 * 
	 * PLUS:  + x
	 * Negation:  - y
	 * Logical complement:  ! p
	 * Dereference:  * p
	 * Address-of:  & x
	 */
	public enum UnaryOperator {
		PLUS, MINUS, NOT, DEREFERENCE, ADDRESS_OF
	};

	/**
	 * The operator.
	 */
	private UnaryOperator exprOperator;

	/**
	 * The operand.
	 */
	protected ASTExpressionIF operand;

	/**
	 * Constructs a new unary expression node with the given operator and
	 * operand.
	 * 
	 * The caller must ensure that the type of the operand is consistent
	 * with the operation.
	 * 
	 * @param op
	 *            one of the supported unary operators, registered in the
	 *            class
	 * @param operand
	 *            the expression to which the operator should act
	 * @throws SyntaxException if the operand of a dereference operator
	 * 			is not of pointer type.
	 */
	public ASTUnaryExpression(UnaryOperator op, ASTExpressionIF operand) throws SyntaxException {
		// Defaults to the operand's type, which holds for PLUS, MINUS and NOT. The two branches
		// below override it.
		super(operand.getType());
		// Dereference yields the pointed-to type, e.g. int* gives int. A non-pointer operand
		// throws.
		if(op.equals(UnaryOperator.DEREFERENCE))
		{
			if(!(operand.getType() instanceof ASTPointerType))
			{
				throw new SyntaxException(operand, "Type error, the operand of a "
						+ "dereference operator must have pointer type instead of "
						+ operand.getType());
			}
			else
			{
				this.exprType = ((ASTPointerType)operand.getType()).getBaseType();
			}
		}
		else if(op.equals(UnaryOperator.ADDRESS_OF))
		{
			// Address-of wraps the operand type in a pointer, e.g. int gives int*.
			this.exprType = new ASTPointerType(operand.getType());
		}
		this.exprOperator = op;
		this.operand = operand;
	}

	/**
	 * Returns operator which was used to create this expression.
	 * 
	 * @return an object representing one of the possible unary
	 *         operations
	 */
	public UnaryOperator getOperator() {
		return exprOperator;
	}

	/**
	 * Returns the operand expression used to create this expression.
	 * 
	 * @return an expression
	 */
	public ASTExpressionIF getOperand() {
		return operand;
	}

}
