/*
 * Provides a model transformer named "libmpi" whose transform method has an empty body, so every
 * model is left as it is.
 */
package edu.telvolix.cis.vsl.tass.library.libmpi;

import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelTransformerIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

public class LibmpiModelTransformer implements ModelTransformerIF {

	@Override
	public String name() {
		return "libmpi";
	}

	@Override
	public void transform(ModelIF model) throws SyntaxException {
	}

}
