package edu.telvolix.cis.vsl.tass.model.IF;

/**
 * A function declared without a body, in the system scope: it is only applied in expressions
 * (EvaluatedFunctionExpressionIF), never called.
 */
public interface AbstractFunctionIF extends FunctionIF {
}
