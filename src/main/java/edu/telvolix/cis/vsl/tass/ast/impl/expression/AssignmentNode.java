/*
 * Records an assignment's target, source and kind, with the kind starting as SIMPLE. Slot 0 is
 * inherited from the statement base for labels, so lhs and rhs sit at indices 1 and 2. child and
 * setChild pass index 0 and any index past 2 to the superclass.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.AssignmentNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.LHSExpressionNodeIF;

import java.util.NoSuchElementException;

/**
 * Children: 0 labels, 1 the left side, 2 the right side.
 */
public class AssignmentNode extends SideEffectExpressionNode implements AssignmentNodeIF {

	private LHSExpressionNodeIF lhs;

	private ExpressionNodeIF rhs;

	/**
	 * The SIMPLE default holds for both constructors; setAssignmentType is the only way to change
	 * it.
	 */
	private AST_ASSIGNMENT_TYPE assignmentType = AST_ASSIGNMENT_TYPE.SIMPLE;

	public AssignmentNode(long id) {
		super(id);
	}

	public AssignmentNode(long id, LHSExpressionNodeIF lhs, ExpressionNodeIF rhs) {
		super(id);
		this.lhs = lhs;
		this.rhs = rhs;
	}

	@Override
	public LHSExpressionNodeIF lhs() {
		return lhs;
	}

	@Override
	public ExpressionNodeIF rhs() {
		return rhs;
	}

	@Override
	public AST_ASSIGNMENT_TYPE assignmentType() {
		return assignmentType;
	}

	@Override
	public void setLhs(LHSExpressionNodeIF lhs) {
		this.lhs = lhs;
	}

	@Override
	public void setRhs(ExpressionNodeIF rhs) {
		this.rhs = rhs;
	}

	@Override
	public void setAssignmentType(AST_ASSIGNMENT_TYPE assignmentType) {
		this.assignmentType = assignmentType;
	}

	@Override
	public int numChildren() {
		// Three counts the inherited labels slot at 0 plus lhs and rhs.
		return 3;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 1:
			return lhs;
		case 2:
			return rhs;
		default:
			return super.child(index);
		}
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		switch (i) {
		case 1:
			lhs = (LHSExpressionNodeIF) child;
			break;
		case 2:
			rhs = (ExpressionNodeIF) child;
			break;
		default:
			super.setChild(i, child);
		}
	}

	@Override
	public String toString() {
		// Only the kind is printed, for example "Assignment SIMPLE"; the two sides are not
		// included.
		return "Assignment " + assignmentType;
	}
}
