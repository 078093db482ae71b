package edu.telvolix.cis.vsl.tass.model.IF;

/**
 * Finds the model transformer of a library.
 */
public interface ModelTransformerLoaderIF {

	/**
	 * The model transformer of the library of that name ("stdio", "mpi"), or null if it has none.
	 */
	public ModelTransformerIF modelTransformer(String libraryName);
}
