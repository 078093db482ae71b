/*
 * Provides a syntax-tree transformer named "libmpi" whose transform method has an empty body, so
 * every tree passes through unchanged.
 */
package edu.telvolix.cis.vsl.tass.library.libmpi;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTTransformerIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

public class LibmpiASTTransformer implements ASTTransformerIF {

	@Override
	public String name() {
		return "libmpi";
	}

	@Override
	public void transform(AbstractSyntaxTreeIF ast) throws SyntaxException {
	}

}
