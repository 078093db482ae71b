/*
 * Two child nodes of fixed kinds, each readable and replaceable.
 */
package edu.telvolix.cis.vsl.tass.ast.IF;

public interface PairNodeIF<S extends ASTNodeIF, T extends ASTNodeIF> extends ASTNodeIF {

	S left();

	T right();

	void setLeft(S left);

	void setRight(T right);
}
