package edu.telvolix.cis.vsl.tass.ast.IF.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;

/**
 * An expression. As in C, an expression followed by a semicolon is a statement, so an expression
 * may stand in a sequence of statements and carry labels.
 */
public interface ExpressionNodeIF extends StatementNodeIF {
}
