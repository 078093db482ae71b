/*
 * Holds an operator and a variable-length argument list, where argument i is child i + 1 because
 * slot 0 is the inherited labels. setChild maps through setArgument, so children can be replaced
 * or appended one past the end.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.OperatorNodeIF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;

/**
 * An operator and its arguments. Children: 0 labels, then argument i at i + 1.
 */
public class OperatorNode extends PureExpressionNode implements OperatorNodeIF {

	private AST_OPERATOR operator;

	private ArrayList<ExpressionNodeIF> arguments = new ArrayList<ExpressionNodeIF>();

	public OperatorNode(long id) {
		super(id);
	}

	public OperatorNode(long id, AST_OPERATOR operator, ExpressionNodeIF... arguments) {
		super(id);
		this.operator = operator;
		// With no varargs the list starts empty and numChildren is 1.
		this.arguments.addAll(Arrays.asList(arguments));
	}

	@Override
	public AST_OPERATOR operator() {
		return operator;
	}

	@Override
	public int numArguments() {
		return arguments.size();
	}

	@Override
	public ExpressionNodeIF argument(int index) {
		// Uses the 0-based argument index. An out-of-range index throws IndexOutOfBoundsException
		// instead of going to the superclass.
		return arguments.get(index);
	}

	@Override
	public void setOperator(AST_OPERATOR operator) {
		this.operator = operator;
	}

	/**
	 * Setting the argument just after the last one adds it.
	 */
	@Override
	public void setArgument(int index, ExpressionNodeIF argument) {
		// With 2 arguments, setArgument(2, e) appends a third, while setArgument(4, e) throws
		// IndexOutOfBoundsException from ArrayList.set.
		if (index == arguments.size())
			arguments.add(argument);
		else
			arguments.set(index, argument);
	}

	@Override
	public int numChildren() {
		return 1 + arguments.size();
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		// With 2 arguments, children 1 and 2 map to arguments 0 and 1, and children 0 and 3 go to
		// the superclass.
		if (index >= 1 && index <= arguments.size())
			return arguments.get(index - 1);
		return super.child(index);
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		// The upper bound size + 1 admits the child index one past the last argument, which
		// setArgument turns into an append. For example, with 2 arguments setChild(3, e) adds a
		// third.
		if (i >= 1 && i <= arguments.size() + 1)
			setArgument(i - 1, (ExpressionNodeIF) child);
		else
			super.setChild(i, child);
	}

	@Override
	public String toString() {
		return "Operator " + operator;
	}
}
