package edu.telvolix.cis.vsl.tass.ast.IF;

import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;

/**
 * A label and the statement it marks.
 */
public interface LabelNodeIF extends ASTNodeIF {

	/**
	 * The name by which a goto or a case reaches the marked statement.
	 */
	IdentifierNodeIF identifier();

	StatementNodeIF statement();

	void setIdentifier(IdentifierNodeIF identifier);

	void setStatement(StatementNodeIF statement);
}
