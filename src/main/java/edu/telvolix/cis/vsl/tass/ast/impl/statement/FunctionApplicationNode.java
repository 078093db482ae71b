/*
 * Models a function application as an expression node, although it sits in the statement package:
 * a function expression and a sequence of argument expressions, each with a getter and a setter.
 * toString names only the function, not the arguments.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.FunctionApplicationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.ExpressionNode;

public class FunctionApplicationNode extends ExpressionNode implements FunctionApplicationNodeIF{

	private ExpressionNodeIF function;
	
	private SequenceNodeIF<ExpressionNodeIF> arguments;

	public FunctionApplicationNode(long id) {
		super(id);
	}

	public FunctionApplicationNode(long id, ExpressionNodeIF function,
			SequenceNodeIF<ExpressionNodeIF> arguments) {
		super(id);
		this.function = function;
		this.arguments = arguments;
	}

	@Override
	public ExpressionNodeIF function() {
		return function;
	}

	@Override
	public SequenceNodeIF<ExpressionNodeIF> arguments() {
		return arguments;
	}

	@Override
	public void setFunction(ExpressionNodeIF function) {
		this.function = function;
	}

	@Override
	public void setArguments(SequenceNodeIF<ExpressionNodeIF> arguments) {
		this.arguments = arguments;
	}

	@Override
	public String toString() {
		// The function is joined by string concatenation, so an unset function prints as
		// "FunctionApplication of null" rather than failing.
		return "FunctionApplication of " + function;
	}
}
