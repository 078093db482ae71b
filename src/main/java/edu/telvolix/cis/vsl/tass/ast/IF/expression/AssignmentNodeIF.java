package edu.telvolix.cis.vsl.tass.ast.IF.expression;

/**
 * lhs = rhs, or a compound assignment such as lhs += rhs.
 */
public interface AssignmentNodeIF extends ExpressionNodeIF {

	/** The plain assignment and the compound ones. */
	public enum AST_ASSIGNMENT_TYPE {
		/**
		 * Only +=, -=, *= and /= have a compound kind here.
		 */
		SIMPLE, ADDITION, SUBTRACTION, MULTIPLICATION, DIVISION
	}

	LHSExpressionNodeIF lhs();

	ExpressionNodeIF rhs();

	AST_ASSIGNMENT_TYPE assignmentType();

	void setLhs(LHSExpressionNodeIF lhs);

	void setRhs(ExpressionNodeIF rhs);

	/**
	 * The factory makes SIMPLE; this turns the node into a compound form.
	 */
	void setAssignmentType(AST_ASSIGNMENT_TYPE assignmentType);
}
