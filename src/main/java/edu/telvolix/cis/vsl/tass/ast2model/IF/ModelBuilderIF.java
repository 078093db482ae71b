package edu.telvolix.cis.vsl.tass.ast2model.IF;

import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.config.CompareConfiguration;
import edu.telvolix.cis.vsl.tass.config.VerifyConfiguration;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

/**
 * The ModelBuilder translates an AST into a model.
 *
 */
public interface ModelBuilderIF
{
	/**
	 * <p>
	 * Build a model based on the ASTs provided by a verification configuration.  The
	 * configuration must have been constructed using a verification (as opposed to 
	 * comparison) builder.
	 * </p>
	 * 
	 * <p>	 
	 * The behavior of the model builder is undefined if the AST:
	 * 
	 * i) has not been passed through the symbol table parser
	 * ii) is not well-formed.
	 * </p>
	 * 
	 * <p>
	 * A SyntaxException is thrown if type checking fails.
	 * </p>
	 * 
	 * @param config The verification configuration, which contains the AST.
	 * @param ast The AST from which to build the model.
	 * 
	 * @return A model representing the behavior of the AST.
	 * 
	 * @throws SyntaxException
	 */
	public ModelIF buildModel(VerifyConfiguration config, AbstractSyntaxTreeIF ast) throws SyntaxException;
	
	/**
	 * <p>
	 * Build a model based on the ASTs provided by a comparison configuration.  The
	 * configuration must have been constructed using a comparison (as opposed to 
	 * verification) builder.
	 * </p>
	 * 
	 * <p>	 
	 * The behavior of the model builder is undefined if an AST:
	 * 
	 * i) has not been passed through the symbol table parser
	 * ii) is not well-formed.
	 * </p>
	 * 
	 * <p>
	 * A SyntaxException is thrown if type checking fails.
	 * </p>
	 * 
	 * @param config The comparison configuration, which contains the ASTs.
	 * @param asts The array of ASTs from which to build the models.
	 * 
	 * @return An array of models representing the behavior of the corresponding ASTs.
	 * 
	 * @throws SyntaxException
	 */
	public ModelIF[] buildModel(CompareConfiguration config, AbstractSyntaxTreeIF[] asts) throws SyntaxException;
}
