package edu.telvolix.cis.vsl.tass.model.IF;

/**
 * Changes a model after it is built, such as adding a library's variables and functions.
 */
public interface ModelTransformerIF {

	public String name();

	/**
	 * Works on the given model in place; nothing is returned.
	 */
	public void transform(ModelIF model) throws SyntaxException;
}
