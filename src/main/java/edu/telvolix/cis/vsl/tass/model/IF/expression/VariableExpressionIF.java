/*
 * An expression naming one variable, so it may be assigned to.
 */
package edu.telvolix.cis.vsl.tass.model.IF.expression;

import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;

public interface VariableExpressionIF extends LHSExpressionIF {

	public VariableIF variable();
}
