package edu.telvolix.cis.vsl.tass.dynamic.IF.cell;

import edu.telvolix.cis.vsl.tass.model.IF.variable.SharedVariableIF;

/**
 * The cell of a variable of the model scope, shared by all processes.
 */
public interface SharedCellIF extends CellIF {

	/**
	 * Narrows the return type to the shared variable.
	 */
	public SharedVariableIF variable();
}
