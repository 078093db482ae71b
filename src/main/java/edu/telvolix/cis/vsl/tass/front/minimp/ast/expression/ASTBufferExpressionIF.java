package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

/**
 * A left-hand side expression that names storage, such as a variable.
 */
public interface ASTBufferExpressionIF extends ASTLhsExpressionIF {
}
