package edu.telvolix.cis.vsl.tass.ast.IF.declaration;

import edu.telvolix.cis.vsl.tass.ast.IF.GlobalScopeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.PureExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.BlockNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;

/**
 * The declaration of a function, with its body when it is the definition.
 */
public interface FunctionDeclarationNodeIF extends GlobalScopeNodeIF {

	/**
	 * The function's name, shared by its declarations and its definition.
	 */
	IdentifierNodeIF identifier();

	TypeNodeIF outputType();

	SequenceNodeIF<FormalVariableDeclarationNodeIF> formals();

	/**
	 * The defining declaration of this function.
	 */
	FunctionDeclarationNodeIF definition();

	/**
	 * When true, body() holds the body; when false, body() is null and definition() leads to the
	 * declaration that has it.
	 */
	boolean isDefinition();

	/**
	 * The body, or null when this declaration is not the definition.
	 */
	BlockNodeIF body();

	/**
	 * The guard under which the function may be called, or null.
	 */
	PureExpressionNodeIF guard();

	void setIdentifier(IdentifierNodeIF identifier);

	void setOutputType(TypeNodeIF outputType);

	void setFormals(SequenceNodeIF<FormalVariableDeclarationNodeIF> formals);

	void setDefinition(FunctionDeclarationNodeIF definition);

	void setIsDefinition(boolean isDefinition);

	void setBody(BlockNodeIF body);

	/**
	 * Null means the function has no guard.
	 */
	void setGuard(PureExpressionNodeIF guard);
}
