package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.expression.LHSExpressionIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * Any value of the type of the place given.
 */
public class AnyExpression extends UnaryExpression {

	public AnyExpression(ModelFactory factory, LHSExpressionIF argument) {
		super(factory, ExpressionKind.ANY, "any", argument);
		// Takes the place's own type, so any on an int place is int.
		setType(argument.type());
	}
}
