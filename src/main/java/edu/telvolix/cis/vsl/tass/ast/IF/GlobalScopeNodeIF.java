package edu.telvolix.cis.vsl.tass.ast.IF;

/**
 * A node that may stand at the global scope: a declaration, a type definition or a pragma.
 */
public interface GlobalScopeNodeIF extends ASTNodeIF {
}
