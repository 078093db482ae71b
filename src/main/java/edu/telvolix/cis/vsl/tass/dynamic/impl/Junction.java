package edu.telvolix.cis.vsl.tass.dynamic.impl;

import java.util.List;

/**
 * A conjunction or disjunction of two or more boolean values, none of them of the same kind,
 * sorted and without repeats. The empty conjunction is true and the empty disjunction false.
 */
class Junction extends Symbolic {

	final boolean isAnd;

	final List<Symbolic> operands;

	Junction(boolean isAnd, List<Symbolic> operands) {
		super(ValueType.BOOLEAN);
		this.isAnd = isAnd;
		// List.copyOf keeps an unmodifiable copy, so later changes to the caller's list do not
		// reach the junction.
		this.operands = List.copyOf(operands);
	}

	@Override
	String makeString() {
		if (operands.isEmpty())
			return isAnd ? "true" : "false";
		StringBuilder result = new StringBuilder("(");

		for (Symbolic operand : operands)
			result.append(result.length() > 1 ? (isAnd ? " && " : " || ") : "").append(operand);
		return result.append(")").toString();
	}
}
