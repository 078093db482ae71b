package edu.telvolix.cis.vsl.tass.gui.impl;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for the program files that TASS reads: folders, and the XML files that hold
 * a program's abstract syntax tree.
 */
public class SourceFilter extends FileFilter {

	@Override
	public boolean accept(File file) {
		// Folders pass so the chooser can open them; the extension test ignores case.
		return file.isDirectory() || file.getName().toLowerCase().endsWith(".xml");
	}

	@Override
	public String getDescription() {
		return "Program AST files (*.xml)";
	}
}
