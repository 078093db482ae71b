package edu.telvolix.cis.vsl.tass.model.IF.variable;

import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;

/**
 * A global variable of one process: each process has its own copy.
 */
public interface ProcessVariableIF extends VariableIF {

	/**
	 * Model.newVariable makes one for the process whose scope it was given.
	 */
	public ProcessIF process();
}
