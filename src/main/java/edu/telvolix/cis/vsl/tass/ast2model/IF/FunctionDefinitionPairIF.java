/*
 * Pairs a model function of type S with an AST function declaration node of type T, with getters
 * and setters for both parts.
 */
package edu.telvolix.cis.vsl.tass.ast2model.IF;

import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;

public interface FunctionDefinitionPairIF<S extends FunctionIF, T extends FunctionDeclarationNodeIF>
{
	public S function();	
	public T definition();
	public void setFunction(S function);
	public void setDefinition(T definition);
}
