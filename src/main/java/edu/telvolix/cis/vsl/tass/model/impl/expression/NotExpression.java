/*
 * Builds a boolean negation, requiring a boolean operand and throwing a SyntaxException otherwise.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF.TypeKind;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * !argument, of a boolean.
 */
public class NotExpression extends UnaryExpression {

	public NotExpression(ModelFactory factory, Expression argument) throws SyntaxException {
		super(factory, ExpressionKind.NOT, "!", argument);
		check(isKind(argument, TypeKind.BOOLEAN), "The argument of ! must be boolean");
		// The type comes from the factory rather than from the operand, though the check above
		// makes both boolean.
		setType(factory.booleanType());
	}
}
