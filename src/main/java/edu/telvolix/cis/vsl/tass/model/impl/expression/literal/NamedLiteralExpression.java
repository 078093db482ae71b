/*
 * Builds a literal whose type comes from its value, but which prints as its given name instead of
 * the value.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression.literal;

import edu.telvolix.cis.vsl.tass.model.IF.expression.NamedLiteralExpressionIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * A literal printed by its name.
 */
public class NamedLiteralExpression extends LiteralExpression implements NamedLiteralExpressionIF {

	private String name;

	public NamedLiteralExpression(ModelFactory factory, Object value, String name, int literalId) {
		// Uses the value-typed constructor, so a value of an unsupported class throws
		// IllegalArgumentException before the name is stored.
		super(factory, value, literalId);
		this.name = name;
	}

	@Override
	public String name() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
