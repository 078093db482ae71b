package edu.telvolix.cis.vsl.tass.model.IF.expression;

import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.util.Sourceable;

import java.util.Set;

/**
 * An expression of the model. Expressions are made by the model factory, which checks their
 * types.
 */
public interface ExpressionIF extends Sourceable {

	/**
	 * There is one kind per factory method, except BOUND, which covers forall, exists and lambda
	 * alike. BoundExpressionIF.quantifier() tells them apart.
	 */
	public enum ExpressionKind {
		ADD, ADDRESS_OF, AND, ANY, ARRAY_LAMBDA, BOUND, CAST, DEREFERENCE, DIVIDE, EQUALS,
		EVALUATED_FUNCTION, IF_THEN_ELSE, LENGTH, LESS_THAN, LESS_THAN_OR_EQUALS, LITERAL, MODULO,
		MULTIPLY, NEGATIVE, NOT, NOT_EMPTY, NOT_FULL, OBJECT_LITERAL, OR, POINTER_ADD,
		PROCESS_REFERENCE, RECORD_NAVIGATION, SIZEOF, SUBSCRIPT, SUBTRACT, VARIABLE
	}

	public ExpressionKind kind();

	public TypeIF type();

	/**
	 * The variables occurring in this expression that no bound expression inside it binds.
	 */
	public Set<VariableIF> freeVariables();
}
