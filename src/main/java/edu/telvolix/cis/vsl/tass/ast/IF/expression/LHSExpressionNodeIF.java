package edu.telvolix.cis.vsl.tass.ast.IF.expression;

/**
 * An expression that denotes a place, which may stand on the left of an assignment.
 */
public interface LHSExpressionNodeIF extends PureExpressionNodeIF {
}
