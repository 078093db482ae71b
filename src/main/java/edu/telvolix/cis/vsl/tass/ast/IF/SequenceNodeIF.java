package edu.telvolix.cis.vsl.tass.ast.IF;

/**
 * A sequence of nodes of one kind; its children are its elements.
 */
public interface SequenceNodeIF<T extends ASTNodeIF> extends ASTNodeIF {

	T getSequenceChild(int index);

	/**
	 * Appends at the end; the factory adds composite fields this way, in list order.
	 */
	void addSequenceChild(T child);

	/**
	 * Inserts the child at the index, moving the elements from there one place later.
	 */
	void insertChild(int index, T child);
}
