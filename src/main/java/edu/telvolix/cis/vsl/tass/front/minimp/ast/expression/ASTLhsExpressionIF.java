package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

/**
 * An expression that may stand on the left of an assignment or be incremented.
 */
public interface ASTLhsExpressionIF extends ASTExpressionIF {
}
