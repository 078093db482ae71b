/*
 * Holds the name, text and system flag of one source file as plain settable fields. getFile turns
 * the name into a java.io.File on each call, and toString reports the name plus a system marker.
 */
package edu.telvolix.cis.vsl.tass.ast.impl;

import edu.telvolix.cis.vsl.tass.ast.IF.FileNodeIF;

import java.io.File;

/**
 * A source file of the program; system files are library headers such as stdio.h.
 */
public class FileNode extends ASTNode implements FileNodeIF {

	private String fileName;

	private String contents;

	private boolean isSystem;

	public FileNode(long id) {
		super(id);
	}

	@Override
	public String fileName() {
		return fileName;
	}

	@Override
	public File getFile() {
		// A new File object is built on every call, so callers get distinct instances. With no
		// name set the result is null, not a File for a null path.
		return fileName == null ? null : new File(fileName);
	}

	@Override
	public String getContents() {
		return contents;
	}

	@Override
	public boolean isSystem() {
		return isSystem;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setIsSystem(boolean isSystem) {
		this.isSystem = isSystem;
	}

	@Override
	public String toString() {
		return "File " + fileName + (isSystem ? " (system)" : "");
	}
}
