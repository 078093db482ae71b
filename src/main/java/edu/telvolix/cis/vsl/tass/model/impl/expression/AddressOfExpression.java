/*
 * Builds an address-of node over an assignable place, typed as the factory's pointer type to that
 * place's type; &x with x of int gives a pointer to int.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.expression.LHSExpressionIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * &argument: a pointer to a place.
 */
public class AddressOfExpression extends UnaryExpression {

	public AddressOfExpression(ModelFactory factory, LHSExpressionIF argument) {
		super(factory, ExpressionKind.ADDRESS_OF, "&", argument);
		setType(factory.pointerType(argument.type()));
	}
}
