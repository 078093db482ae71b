package edu.telvolix.cis.vsl.tass.model.IF.expression;

/**
 * A constant. Its value is a Boolean, Character, Integer, String, IntegerNumberIF or
 * RationalNumberIF; the null pointer's value is the void pointer type.
 */
public interface LiteralExpressionIF extends ExpressionIF {

	/**
	 * Callers must test its class with instanceof, since literals of several types share this
	 * method.
	 */
	public Object value();

	/**
	 * The literal's id: literals are numbered in the order the factory makes them.
	 */
	public int literalId();
}
