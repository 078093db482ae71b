/*
 * Records a region of a source file as line and column bounds plus the file and optionally its
 * text, all changeable through setters, and prints the region compactly for messages.
 */
package edu.telvolix.cis.vsl.tass.util;

import java.io.File;

/**
 * A region of a source file: its first and last line and column, the file and the file's text.
 */
public class Source {

	private File file;

	/**
	 * Not set by the constructor: null until setFileContents is called.
	 */
	private String fileContents;

	private int firstLine, lastLine, firstColumn, lastColumn;

	public Source(File file, int firstLine, int lastLine, int firstColumn,
			int lastColumn) {
		this.file = file;
		this.firstLine = firstLine;
		this.lastLine = lastLine;
		this.firstColumn = firstColumn;
		this.lastColumn = lastColumn;
	}

	public File file() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public String fileContents() {
		return fileContents;
	}

	public void setFileContents(String fileContents) {
		this.fileContents = fileContents;
	}

	public int firstLine() {
		return firstLine;
	}

	public void setFirstLine(int firstLine) {
		this.firstLine = firstLine;
	}

	public int lastLine() {
		return lastLine;
	}

	public void setLastLine(int lastLine) {
		this.lastLine = lastLine;
	}

	public int firstColumn() {
		return firstColumn;
	}

	public void setFirstColumn(int firstColumn) {
		this.firstColumn = firstColumn;
	}

	public int lastColumn() {
		return lastColumn;
	}

	public void setLastColumn(int lastColumn) {
		this.lastColumn = lastColumn;
	}

	/**
	 * "file:line.column-line.column", the file by its name.
	 */
	@Override
	public String toString() {
		return (file == null ? "?" : file.getName()) + ":" + firstLine + "."
				+ firstColumn + "-" + lastLine + "." + lastColumn;
	}
}
