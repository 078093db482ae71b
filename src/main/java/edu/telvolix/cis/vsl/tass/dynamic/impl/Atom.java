package edu.telvolix.cis.vsl.tass.dynamic.impl;

/**
 * A boolean value that is not a conjunction or disjunction: a comparison of a polynomial with 0,
 * a divisibility claim, or a boolean symbol or its negation. The factory makes atoms only in
 * normal form (see DynamicFactory.comparison and divides).
 */
class Atom extends Symbolic {

	enum Kind {
		/** polynomial >= 0 */
		GEQ,
		/** polynomial > 0 */
		GT,
		/** polynomial == 0 */
		EQ,
		/** polynomial != 0 */
		NEQ,
		/** divisor divides polynomial */
		DIVIDES,
		/** divisor does not divide polynomial */
		NOT_DIVIDES,
		/** the boolean symbol holds */
		HOLDS,
		/** the boolean symbol does not hold */
		FAILS
	}

	/**
	 * Only the fields this kind needs are set: polynomial for the comparisons, polynomial and
	 * divisor for DIVIDES and NOT_DIVIDES, symbol for HOLDS and FAILS. The others are null.
	 */
	final Kind kind;

	final Polynomial polynomial, divisor;

	final Primitive symbol;

	Atom(Kind kind, Polynomial polynomial, Polynomial divisor, Primitive symbol) {
		super(ValueType.BOOLEAN);
		this.kind = kind;
		this.polynomial = polynomial;
		this.divisor = divisor;
		this.symbol = symbol;
	}

	@Override
	String makeString() {
		switch (kind) {
		case GEQ:
			return polynomial + ">=0";
		case GT:
			return polynomial + ">0";
		case EQ:
			return polynomial + "==0";
		case NEQ:
			return polynomial + "!=0";
		case DIVIDES:
			return "(" + polynomial + ")%(" + divisor + ")==0";
		case NOT_DIVIDES:
			return "(" + polynomial + ")%(" + divisor + ")!=0";
		case HOLDS:
			return symbol.toString();
		// Only FAILS reaches here, since every other kind has its own case.
		default:
			return "!" + symbol;
		}
	}
}
