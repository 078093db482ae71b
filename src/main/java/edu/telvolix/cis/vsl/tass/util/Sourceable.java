package edu.telvolix.cis.vsl.tass.util;

/**
 * Something that stands at a place in a program's source.
 */
public interface Sourceable {

	public Source getSource();

	/**
	 * A node made by hand can take the place of the node it replaces, so an error still names the
	 * right line.
	 */
	public void setSource(Source source);
}
