/*
 * A named variable use that can be assigned to and is linked to the declaration it names.
 */
package edu.telvolix.cis.vsl.tass.ast.IF.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.ReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.VariableDeclarationNodeIF;

public interface VariableReferenceNodeIF extends LHSExpressionNodeIF, ReferenceNodeIF {

	VariableDeclarationNodeIF referent();

	void setReferent(VariableDeclarationNodeIF referent);
}
