/*
 * Marks a process function as a library function. Printing shows only its header, its library's
 * name and its guard, never a body. Its library id stays -1 until LibraryInfo.register sets it.
 */
package edu.telvolix.cis.vsl.tass.model.impl;

import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.SystemFunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

import java.io.PrintWriter;

/**
 * A library function of a process; the library's executor runs its calls.
 */
public class SystemFunction extends Function implements SystemFunctionIF {

	/**
	 * -1 means no library yet; LibraryInfo.register treats any value of 0 or more as existing
	 * membership.
	 */
	private int libraryId = -1;

	public SystemFunction(ProcessIF process, String name, TypeIF returnType, int numFormals) {
		super(process.scope(), process, name, returnType, numFormals);
	}

	@Override
	public int libraryId() {
		return libraryId;
	}

	void setLibraryId(int libraryId) {
		this.libraryId = libraryId;
	}

	@Override
	public void print(PrintWriter out) {
		out.println("    system function " + header() + " of library "
				+ model().factory().libraryName(libraryId) + (guard() == null ? "" : " guard " + guard()));
	}
}
