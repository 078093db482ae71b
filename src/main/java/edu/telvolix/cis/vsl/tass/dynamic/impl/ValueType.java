package edu.telvolix.cis.vsl.tass.dynamic.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF;

/**
 * A scalar value type: boolean, integer, real or character. There is one object of each.
 */
class ValueType implements ValueTypeIF {

	static final ValueType BOOLEAN = new ValueType(ValueTypeKind.BOOLEAN);

	static final ValueType INTEGER = new ValueType(ValueTypeKind.INTEGER);

	static final ValueType REAL = new ValueType(ValueTypeKind.REAL);

	static final ValueType CHARACTER = new ValueType(ValueTypeKind.CHARACTER);

	private ValueTypeKind kind;

	/**
	 * Private, so there is exactly one object per kind and == compares types.
	 */
	private ValueType(ValueTypeKind kind) {
		this.kind = kind;
	}

	public ValueTypeKind kind() {
		return kind;
	}

	@Override
	public String toString() {
		// For example, "integer".
		return kind.toString().toLowerCase();
	}
}
