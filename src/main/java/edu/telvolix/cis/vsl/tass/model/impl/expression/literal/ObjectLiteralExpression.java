/*
 * Builds an array or record literal whose value is its element array. It keeps an object id
 * alongside the literal id, and prints its elements in braces.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression.literal;

import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ObjectLiteralExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;
import edu.telvolix.cis.vsl.tass.model.impl.expression.EvaluatedFunctionExpression;

/**
 * An array or record literal: {a, b, c}. Its value is the array of its elements.
 */
public class ObjectLiteralExpression extends LiteralExpression implements ObjectLiteralExpressionIF {

	private ExpressionIF[] elements;

	private int objectId;

	public ObjectLiteralExpression(ModelFactory factory, ExpressionIF[] elements, TypeIF type, int literalId,
			int objectId) {
		// The elements are passed twice. As the value, being an ExpressionIF array, they make the
		// kind OBJECT_LITERAL; as children, they let freeVariables and place look inside them.
		super(factory, elements, type, literalId, elements);
		this.elements = elements;
		this.objectId = objectId;
	}

	@Override
	public ExpressionIF[] elements() {
		return elements;
	}

	@Override
	public int objectId() {
		return objectId;
	}

	@Override
	public String toString() {
		String list = EvaluatedFunctionExpression.list(elements);

		// Strips the parentheses from list's output: elements a and b give "(a, b)", then "{a,
		// b}". No elements give "()", then "{}".
		return "{" + list.substring(1, list.length() - 1) + "}";
	}
}
