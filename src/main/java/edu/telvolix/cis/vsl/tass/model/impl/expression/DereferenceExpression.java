/*
 * Builds a dereference node whose type is the base type of the pointer it reads; a pointer to int
 * gives an int place.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.expression.DereferenceExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.PointerTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF.TypeKind;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * *argument: the place a pointer points to.
 */
public class DereferenceExpression extends UnaryExpression implements DereferenceExpressionIF {

	public DereferenceExpression(ModelFactory factory, Expression argument) throws SyntaxException {
		super(factory, ExpressionKind.DEREFERENCE, "*", argument);
		// The cast on the next line relies on this check stopping construction for a non-pointer
		// operand, such as *x with x of int type.
		check(isKind(argument, TypeKind.POINTER), "Only a pointer can be dereferenced");
		setType(((PointerTypeIF) argument.type()).baseType());
	}
}
