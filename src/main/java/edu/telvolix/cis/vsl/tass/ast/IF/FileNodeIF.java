package edu.telvolix.cis.vsl.tass.ast.IF;

import java.io.File;

/**
 * A source file of the program: its name, its text, and whether it is a system (library) header.
 */
public interface FileNodeIF extends ASTNodeIF {

	String fileName();

	/**
	 * The file of that name.
	 */
	File getFile();

	/**
	 * The whole text of the file as one string.
	 */
	String getContents();

	boolean isSystem();
}
