/*
 * Builds an object literal that keeps its elements, type and both ids, but prints only as its
 * name.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression.literal;

import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.NamedObjectLiteralExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

public class NamedObjectLiteralExpression extends ObjectLiteralExpression implements NamedObjectLiteralExpressionIF {

	private String name;

	public NamedObjectLiteralExpression(ModelFactory factory, ExpressionIF[] elements, TypeIF type, String name,
			int literalId, int objectId) {
		super(factory, elements, type, literalId, objectId);
		this.name = name;
	}

	@Override
	public String name() {
		return name;
	}

	@Override
	public String toString() {
		// Printing the name instead of the braced element list also shortens any enclosing
		// expression's text, since parents print their children through toString.
		return name;
	}
}
