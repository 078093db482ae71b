package edu.telvolix.cis.vsl.tass.ast.IF.statement;

/**
 * A simple noop. At least conceptually, this does nothing but go to the next
 * AST node.
 * 
 */
public interface NoopNodeIF extends StatementNodeIF {

}
