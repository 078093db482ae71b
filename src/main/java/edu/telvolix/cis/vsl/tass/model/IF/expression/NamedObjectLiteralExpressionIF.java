/*
 * An array or record literal that also carries a name.
 */
package edu.telvolix.cis.vsl.tass.model.IF.expression;

public interface NamedObjectLiteralExpressionIF extends ObjectLiteralExpressionIF {

	public String name();
}
