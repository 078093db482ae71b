package edu.telvolix.cis.vsl.tass.ast.IF;

import edu.telvolix.cis.vsl.tass.ast.IF.statement.PragmaNodeIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

/**
 * Replaces the pragma nodes of a tree by the nodes their text stands for.
 */
public interface PragmaParserIF extends ASTTransformerIF {

	/**
	 * Replaces every pragma below the node.
	 */
	void processAll(ASTNodeIF node);

	/**
	 * The node that the pragma's text stands for.
	 */
	ASTNodeIF parsePragma(PragmaNodeIF pragmaNode) throws SyntaxException;
}
