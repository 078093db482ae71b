package edu.telvolix.cis.vsl.tass.ast.IF.expression;

/**
 * An expression without side effects.
 */
public interface PureExpressionNodeIF extends ExpressionNodeIF {
}
