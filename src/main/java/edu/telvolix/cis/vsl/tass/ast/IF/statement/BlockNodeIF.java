package edu.telvolix.cis.vsl.tass.ast.IF.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.VariableDeclarationNodeIF;

/**
 * A block of code, contained between curly braces, potentially including
 * variable declarations.
 * 
 */
public interface BlockNodeIF extends StatementNodeIF {

	/**
	 * Variable declarations are held in their own sequence, apart from the statements returned by
	 * statements().
	 */
	SequenceNodeIF<VariableDeclarationNodeIF> variables();

	SequenceNodeIF<StatementNodeIF> statements();

	void setVariables(SequenceNodeIF<VariableDeclarationNodeIF> variables);

	void setStatements(SequenceNodeIF<StatementNodeIF> statements);

}
