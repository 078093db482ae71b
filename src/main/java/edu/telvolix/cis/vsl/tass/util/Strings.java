package edu.telvolix.cis.vsl.tass.util;

/**
 * String helpers.
 */
public class Strings {

	/**
	 * The file name without its last extension: "sum.xml" gives "sum".
	 */
	public static String rootName(String fileName) {
		int dot = fileName.lastIndexOf('.');

		// dot > 0 keeps a name that starts with a dot whole. A name with no dot is returned
		// unchanged.
		return dot > 0 ? fileName.substring(0, dot) : fileName;
	}
}
