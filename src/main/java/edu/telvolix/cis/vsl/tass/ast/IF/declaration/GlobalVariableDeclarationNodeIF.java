package edu.telvolix.cis.vsl.tass.ast.IF.declaration;

import edu.telvolix.cis.vsl.tass.ast.IF.GlobalScopeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

/**
 * A variable declared at the global scope, which a pragma may make input, output or shared.
 */
public interface GlobalVariableDeclarationNodeIF extends
		VariableDeclarationNodeIF, GlobalScopeNodeIF {

	/**
	 * Whether this declaration defines the variable, rather than pointing to the definition.
	 */
	boolean isDefinition();

	/**
	 * The defining declaration; factory-made globals are definitions and leave this null.
	 */
	VariableDeclarationNodeIF definition();

	boolean isInput();

	boolean isOutput();

	boolean isShared();

	void setIsDefinition(boolean isDefinition);

	void setDefinition(VariableDeclarationNodeIF definition);

	/**
	 * Input, output and shared are each kept as a separate flag.
	 */
	void setIsInput(boolean isInput);

	void setIsOutput(boolean isOutput);

	void setIsShared(boolean isShared);

	/**
	 * What may be assumed of an input variable's value, or null.
	 * 
	 * @throws SyntaxException
	 *             if the variable is not an input
	 */
	ExpressionNodeIF inputAssumption() throws SyntaxException;

	void setInputAssumption(ExpressionNodeIF inputAssumption);
}
