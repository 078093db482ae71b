package edu.telvolix.cis.vsl.tass.dynamic.IF.cell;

import edu.telvolix.cis.vsl.tass.model.IF.variable.ProcessVariableIF;

/**
 * The cell of a global variable of one process.
 */
public interface ProcessCellIF extends CellIF {

	/**
	 * Narrows the return type, so callers need no cast.
	 */
	public ProcessVariableIF variable();
}
