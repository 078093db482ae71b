package edu.telvolix.cis.vsl.tass.model.impl.expression.literal;

import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.LiteralExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.PointerTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;
import edu.telvolix.cis.vsl.tass.model.impl.expression.Expression;
import edu.telvolix.cis.vsl.tass.number.IF.IntegerNumberIF;
import edu.telvolix.cis.vsl.tass.number.IF.RationalNumberIF;

/**
 * A constant. Its type follows from its value: Boolean is boolean, Character char, Integer and
 * IntegerNumberIF int, RationalNumberIF real, String an array of char, and a pointer type (the
 * null pointer's value) that pointer type.
 */
public class LiteralExpression extends Expression implements LiteralExpressionIF {

	private Object value;

	private int literalId;

	public LiteralExpression(ModelFactory factory, Object value, int literalId) {
		// The type is worked out from the value before the main constructor runs.
		this(factory, value, typeOf(factory, value), literalId);
	}

	/**
	 * A literal of the given type; the object literals give their elements.
	 */
	public LiteralExpression(ModelFactory factory, Object value, TypeIF type, int literalId,
			ExpressionIF... elements) {
		// An ExpressionIF[] value makes an object literal whose elements become children; any
		// other value is a plain literal with none.
		super(factory, value instanceof ExpressionIF[] ? ExpressionKind.OBJECT_LITERAL : ExpressionKind.LITERAL, elements);
		this.value = value;
		this.literalId = literalId;
		setType(type);
	}

	private static TypeIF typeOf(ModelFactory factory, Object value) {
		if (value instanceof Boolean)
			return factory.booleanType();
		if (value instanceof Character)
			return factory.characterType();
		if (value instanceof Integer || value instanceof IntegerNumberIF)
			return factory.integerType();
		if (value instanceof RationalNumberIF)
			return factory.rationalType();
		if (value instanceof String)
			return factory.arrayType(factory.characterType());
		// A null pointer literal carries its pointer type as its value.
		if (value instanceof PointerTypeIF)
			return (PointerTypeIF) value;
		// Values of any other class, null included, are rejected here; the typed constructor takes
		// any value.
		throw new IllegalArgumentException("No literal of value " + value);
	}

	@Override
	public Object value() {
		return value;
	}

	@Override
	public int literalId() {
		return literalId;
	}

	@Override
	public String toString() {
		// Strings and characters are quoted; the null pointer prints as NULL.
		if (value instanceof String)
			return "\"" + value + "\"";
		if (value instanceof Character)
			return "'" + value + "'";
		if (value instanceof PointerTypeIF)
			return "NULL";
		return value.toString();
	}
}
