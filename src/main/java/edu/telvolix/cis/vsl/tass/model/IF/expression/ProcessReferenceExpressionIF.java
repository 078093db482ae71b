package edu.telvolix.cis.vsl.tass.model.IF.expression;

import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;

/**
 * The variable of the given name in the process whose pid the expression gives.
 */
public interface ProcessReferenceExpressionIF extends LHSExpressionIF {

	public ModelIF model();

	public ExpressionIF pid();

	/**
	 * A name, not a variable, since each process has its own copy.
	 */
	public String variableName();
}
