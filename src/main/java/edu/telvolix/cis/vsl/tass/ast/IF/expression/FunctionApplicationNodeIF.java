/*
 * A call made of the expression for the function and the sequence of argument expressions, each
 * replaceable through its setter.
 */
package edu.telvolix.cis.vsl.tass.ast.IF.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;

/**
 * A function applied to arguments: a call.
 */
public interface FunctionApplicationNodeIF extends ExpressionNodeIF {

	ExpressionNodeIF function();

	SequenceNodeIF<ExpressionNodeIF> arguments();

	void setFunction(ExpressionNodeIF function);

	void setArguments(SequenceNodeIF<ExpressionNodeIF> arguments);
}
