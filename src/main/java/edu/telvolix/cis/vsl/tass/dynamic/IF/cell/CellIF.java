package edu.telvolix.cis.vsl.tass.dynamic.IF.cell;

import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;

/**
 * A place in a state that holds the value of a variable.
 */
public interface CellIF {

	/**
	 * The variable whose value this cell holds; the subinterfaces narrow the return type.
	 */
	public VariableIF variable();
}
