/*
 * Converts AST type nodes into model types: buildTypes walks a whole tree, and getModelType
 * returns the model type for one node.
 */
package edu.telvolix.cis.vsl.tass.ast2model.IF;

import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

public interface TypeBuilderIF
{
	/** Add all declared types to the model's type map. */
	public void buildTypes(AbstractSyntaxTreeIF ast) throws SyntaxException;
	/**
	 * Declared to throw SyntaxException, so callers must handle a type node that cannot be
	 * converted.
	 */
	public TypeIF getModelType(TypeNodeIF astType) throws SyntaxException;
}
