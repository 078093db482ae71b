package edu.telvolix.cis.vsl.tass.model.IF.expression;

/**
 * A literal with a name, such as MPI_INT; it prints as its name.
 */
public interface NamedLiteralExpressionIF extends LiteralExpressionIF {

	/**
	 * Printed in place of the value; value() still gives the constant.
	 */
	public String name();
}
