package edu.telvolix.cis.vsl.tass.dynamic.IF.value;

import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;

/**
 * A message sent from one process to another: a tag and an array of data.
 */
public interface MessageIF {

	public ProcessIF source();

	public ProcessIF destination();

	/**
	 * The tag is a value, as is each element of the data.
	 */
	public ValueIF tag();

	public ArrayValueIF data();
}
