package edu.telvolix.cis.vsl.tass.model.impl;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.SystemFunctionIF;

import java.util.ArrayList;
import java.util.List;

/**
 * A library: its name, its id (its place in the factory's list of libraries) and its system
 * functions.
 */
public class LibraryInfo {

	private String libraryName;

	/**
	 * Its index in ModelFactory's library vector, assigned when the library is created.
	 */
	private int libraryId;

	private List<SystemFunctionIF> functions = new ArrayList<SystemFunctionIF>();

	public LibraryInfo(String libraryName, int libraryId) {
		this.libraryName = libraryName;
		this.libraryId = libraryId;
	}

	public String libraryName() {
		return libraryName;
	}

	public int libraryId() {
		return libraryId;
	}

	public List<SystemFunctionIF> functions() {
		return functions;
	}

	/**
	 * Adds the function to this library and gives it the library's id.
	 * 
	 * @throws SyntaxException
	 *             if the function belongs to another library already
	 */
	public void register(SystemFunctionIF function) throws SyntaxException {
		// A negative id means the function is in no library yet. Registering it again in the same
		// library passes and adds it to functions a second time.
		if (function.libraryId() >= 0 && function.libraryId() != libraryId)
			throw new SyntaxException(function, "Function " + function.name() + " is in library "
					+ function.libraryId() + " already, so cannot join library " + libraryName);
		((SystemFunction) function).setLibraryId(libraryId);
		functions.add(function);
	}
}
