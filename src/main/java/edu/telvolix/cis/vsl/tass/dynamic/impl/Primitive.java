package edu.telvolix.cis.vsl.tass.dynamic.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF.ValueTypeKind;

/**
 * What a polynomial is built over: a symbol (as an input variable without a given value), or an
 * integer division or remainder that cannot be written as a polynomial.
 */
class Primitive implements Comparable<Primitive> {

	/**
	 * The symbol's name, or the operator "/" or "%".
	 */
	final String name;

	final ValueTypeIF type;

	/**
	 * Null for a symbol, else the two operands.
	 */
	final Polynomial[] arguments;

	Primitive(String name, ValueTypeIF type, Polynomial[] arguments) {
		this.name = name;
		this.type = type;
		this.arguments = arguments;
	}

	/**
	 * Whether its values are integers.
	 */
	boolean isIntegral() {
		return type.kind() == ValueTypeKind.INTEGER || type.kind() == ValueTypeKind.CHARACTER;
	}

	@Override
	public String toString() {
		// A division or remainder prints with its operands in parentheses, so nested ones keep
		// their grouping.
		return arguments == null ? name : "(" + arguments[0] + name + arguments[1] + ")";
	}

	@Override
	public boolean equals(Object object) {
		// Types are compared by identity, and the text covers both the name and the operands.
		return object instanceof Primitive && type == ((Primitive) object).type
				&& toString().equals(object.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	/**
	 * Ties in text are broken by the declared order of the type kinds.
	 */
	public int compareTo(Primitive that) {
		int result = toString().compareTo(that.toString());

		return result != 0 ? result : type.kind().compareTo(that.type.kind());
	}
}
