package edu.telvolix.cis.vsl.tass.front.minimp.ast.type;

/**
 * The type of a MiniMP expression.
 */
public interface ASTTypeIF {
}
