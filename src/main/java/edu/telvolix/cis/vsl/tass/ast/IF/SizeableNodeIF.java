package edu.telvolix.cis.vsl.tass.ast.IF;

/**
 * A node whose values have a size, such as a type.
 */
public interface SizeableNodeIF extends ASTNodeIF {
}
