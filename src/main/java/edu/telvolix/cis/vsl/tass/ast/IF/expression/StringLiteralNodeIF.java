/*
 * A literal that also gives its value as a string.
 */
package edu.telvolix.cis.vsl.tass.ast.IF.expression;

public interface StringLiteralNodeIF extends LiteralNodeIF {

	String stringValue();
}
