package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * (type) argument: the argument's value converted to the new type.
 */
public class CastExpression extends UnaryExpression {

	public CastExpression(ModelFactory factory, TypeIF newType, Expression argument) {
		super(factory, ExpressionKind.CAST, "(" + newType + ")", argument);
		// The result takes newType whatever the argument's type.
		setType(newType);
	}
}
