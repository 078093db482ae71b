/*
 * Maps a library name to a model transformer, building a new one on every call and passing the
 * stored model factory only to the stdio transformer.
 */
package edu.telvolix.cis.vsl.tass.library;

import edu.telvolix.cis.vsl.tass.library.libmpi.LibmpiModelTransformer;
import edu.telvolix.cis.vsl.tass.library.libstdio.LibstdioModelTransformer;
import edu.telvolix.cis.vsl.tass.model.IF.ModelFactoryIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelTransformerIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelTransformerLoaderIF;

/**
 * Gives the model transformers of the libraries: libstdio for "stdio", libmpi for "mpi".
 */
public class ModelTransformerLoader implements ModelTransformerLoaderIF {

	private ModelFactoryIF modelFactory;

	public ModelTransformerLoader(ModelFactoryIF modelFactory) {
		this.modelFactory = modelFactory;
	}

	@Override
	public ModelTransformerIF modelTransformer(String libraryName) {
		if ("stdio".equals(libraryName))
			return new LibstdioModelTransformer(modelFactory);
		if ("mpi".equals(libraryName))
			return new LibmpiModelTransformer();
		// Any other name gives null, including a null name, because the string literal is the
		// receiver of equals.
		return null;
	}
}
