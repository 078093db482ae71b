package edu.telvolix.cis.vsl.tass.ast.IF.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.GlobalScopeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.StringLiteralNodeIF;

/**
 * A global statement of the form "#pragma ...", used to allow parsing of pragma
 * statements into the tass intermediate form that have no corresponding meaning
 * in C.
 * 
 */
public interface PragmaNodeIF extends StatementNodeIF, GlobalScopeNodeIF {

	StringLiteralNodeIF string();

	void setString(StringLiteralNodeIF string);

	/**
	 * Pragmas attach to whatever comes next in the AST/source code. In general
	 * this will be a statement or a global declaration.
	 * 
	 * @return the node following this pragma
	 */
	ASTNodeIF nextNode();

	void setNextNode(ASTNodeIF nextNode);

}
