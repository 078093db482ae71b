/*
 * Ties a cell to its variable through two concrete kinds, one for process variables and one for
 * shared variables, each returning its variable under the narrower type its interface asks for.
 * Cells define no equals of their own, so they compare by identity.
 */
package edu.telvolix.cis.vsl.tass.dynamic.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.cell.ProcessCellIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.cell.SharedCellIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.ProcessVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.SharedVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;

/**
 * The cell of one variable. The factory makes one cell for each variable.
 */
abstract class Cell {

	static class ProcessCell extends Cell implements ProcessCellIF {

		private ProcessVariableIF variable;

		ProcessCell(ProcessVariableIF variable) {
			this.variable = variable;
		}

		public ProcessVariableIF variable() {
			return variable;
		}
	}

	static class SharedCell extends Cell implements SharedCellIF {

		private SharedVariableIF variable;

		SharedCell(SharedVariableIF variable) {
			this.variable = variable;
		}

		public SharedVariableIF variable() {
			return variable;
		}
	}

	public abstract VariableIF variable();

	@Override
	public String toString() {
		// Prints as the name of the variable the subclass returns.
		return variable().name();
	}
}
