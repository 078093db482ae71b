/*
 * Turns a model expression into a dynamic value in a given state, and exposes the dynamic and
 * model factories and the problem log that evaluation uses.
 */
package edu.telvolix.cis.vsl.tass.semantics.IF;

import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicException;
import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicFactoryIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelFactoryIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;

/**
 * Evaluates the model's expressions in an environment.
 */
public interface EvaluatorIF {

	/**
	 * Failures come either as an ExecutionException tied to a place in the source, or as a
	 * DynamicException from building a value.
	 */
	public ValueIF evaluate(EnvironmentIF environment, ExpressionIF expression)
			throws ExecutionException, DynamicException;

	public DynamicFactoryIF dynamicFactory();

	public ModelFactoryIF modelFactory();

	public LogIF log();
}
