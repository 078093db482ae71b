package edu.telvolix.cis.vsl.tass.dynamic.impl;

import ap.api.SimpleAPI;
import ap.api.SimpleAPI.ProverStatus$;
import ap.basetypes.IdealInt;
import ap.parser.IExpression$;
import ap.parser.IFormula;
import ap.parser.ITerm;
import ap.theories.rationals.Rationals$;
import edu.telvolix.cis.vsl.tass.number.IF.RationalNumberIF;
import edu.telvolix.cis.vsl.tass.util.TernaryResult.ResultType;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands claims about symbolic values to the Princess prover (through its SimpleAPI), which runs
 * on the JVM. An answer the prover does not give within the time limit, or any failure of the
 * prover, is MAYBE. A primitive is handed over as an unknown number; an integer division or
 * remainder by a concrete integer goes with its definition, any other only as unknown, which can
 * only turn an answer into MAYBE.
 */
class Prover {

	/**
	 * MODULE$ is the single instance of a Scala object; E and Q are shorthand for the prover's
	 * expression builders and its rationals theory.
	 */
	private static final IExpression$ E = IExpression$.MODULE$;

	private static final Rationals$ Q = Rationals$.MODULE$;

	/**
	 * The time limit of one question, in milliseconds.
	 */
	private long timeout;

	/**
	 * Spawned on first use and dropped after any failure. The three maps below hold terms of this
	 * instance, so they are cleared with it.
	 */
	private SimpleAPI api = null;

	/**
	 * The prover's constant for each numeric primitive: of the rationals sort if the primitive is
	 * not integral.
	 */
	private Map<Primitive, ITerm> constants = new HashMap<Primitive, ITerm>();

	private Map<Primitive, IFormula> booleans = new HashMap<Primitive, IFormula>();

	/**
	 * The definition of each integer division or remainder by a concrete integer.
	 */
	private Map<Primitive, IFormula> definitions = new HashMap<Primitive, IFormula>();

	/**
	 * The definitions of the primitives in the question being translated.
	 */
	private IFormula used;

	Prover(long timeout) {
		this.timeout = timeout;
	}

	/**
	 * YES if the assumption implies the predicate, NO if they cannot hold together, else MAYBE.
	 */
	synchronized ResultType valid(Symbolic assumption, Symbolic predicate) {
		try {
			start();
			// Reset so that translating the two formulas gathers the definitions of every
			// primitive this question uses.
			used = E.i(true);
			IFormula context = formula(assumption), claim = formula(predicate);

			// The definitions are known only after both formulas are translated, so they are
			// joined in last.
			context = context.$amp(used);

			// If the assumption together with the negated predicate cannot hold, the assumption
			// implies the predicate.
			if (check(context.$amp(claim.unary_$bang()), null) == Boolean.FALSE)
				return ResultType.YES;
			if (check(context.$amp(claim), null) == Boolean.FALSE)
				return ResultType.NO;
		} catch (Exception e) {
			// Any failure discards the prover and its cached terms, so the next question spawns a
			// fresh one.
			stop();
		}
		return ResultType.MAYBE;
	}

	/**
	 * A number that the integral value takes in some state that the assumption allows, or null.
	 */
	synchronized RationalNumberIF someValue(Symbolic assumption, Polynomial value) {
		try {
			start();
			// Scaling by the lcm of the denominators makes every coefficient an integer. For
			// example, x/2 + 1/3 times 6 gives 3x + 2, and the model value is divided back by 6.
			BigInteger lcm = value.denominatorLcm();
			used = E.i(true);
			ITerm term = term(value.scale(Polynomial.numbers.integer(lcm), value.valueType()), false);
			IdealInt[] result = new IdealInt[1];
			IFormula context = formula(assumption).$amp(used);

			// The model is read inside check, before pop discards it.
			if (check(context, () -> result[0] = api.eval(term)) == Boolean.TRUE)
				return Polynomial.numbers.rational(result[0].bigIntValue(), lcm);
		} catch (Exception e) {
			stop();
		}
		return null;
	}

	private void start() {
		if (api == null)
			api = SimpleAPI.spawn();
	}

	private void stop() {
		try {
			api.shutDown();
		} catch (Exception e) {
			// the prover is dropped in any case
		}
		api = null;
		constants.clear();
		booleans.clear();
		definitions.clear();
	}

	/**
	 * Whether the formula can hold: TRUE or FALSE, or null if the prover does not say. When it
	 * can hold, whenSat runs in the model found.
	 */
	private Boolean check(IFormula formula, Runnable whenSat) {
		// push and pop keep each question's assertion out of all later questions.
		api.push();
		try {
			api.addAssertion(formula);
			api.checkSat(false);
			Object status = api.getStatus(timeout);

			// Still running after the time limit: the search is stopped and no answer is given.
			if (status.equals(ProverStatus$.MODULE$.Running())) {
				api.stop();
				return null;
			}
			if (status.equals(ProverStatus$.MODULE$.Unsat()))
				return Boolean.FALSE;
			if (status.equals(ProverStatus$.MODULE$.Sat())) {
				if (whenSat != null)
					whenSat.run();
				return Boolean.TRUE;
			}
			return null;
		} finally {
			api.pop();
		}
	}

	private IFormula formula(Symbolic value) {
		if (value instanceof Junction) {
			Junction junction = (Junction) value;
			// Starts from the neutral element, true for and and false for or, so an empty junction
			// is true or false accordingly.
			IFormula result = E.i(junction.isAnd);

			for (Symbolic operand : junction.operands)
				result = junction.isAnd ? result.$amp(formula(operand)) : result.$bar(formula(operand));
			return result;
		}
		Atom atom = (Atom) value;

		switch (atom.kind) {
		case HOLDS:
			// One boolean variable per symbol, shared by HOLDS and FAILS.
			return booleans.computeIfAbsent(atom.symbol, s -> api.createBooleanVariable());
		case FAILS:
			return booleans.computeIfAbsent(atom.symbol, s -> api.createBooleanVariable())
					.unary_$bang();
		case DIVIDES:
		case NOT_DIVIDES: {
			// polynomial == divisor * k for an integer k, with both sides scaled to integers
			BigInteger lcm = atom.polynomial.denominatorLcm().multiply(atom.divisor.denominatorLcm());
			RationalNumberIF scale = Polynomial.numbers.integer(lcm);
			ITerm dividend = term(atom.polynomial.scale(scale, ValueType.INTEGER), false);
			ITerm divisor = term(atom.divisor.scale(scale, ValueType.INTEGER), false);
			// k is an existentially bound integer.
			IFormula result = E.ex((ITerm k) -> dividend.$eq$eq$eq(api.mult(divisor, k)));

			return atom.kind == Atom.Kind.DIVIDES ? result : result.unary_$bang();
		}
		default: {
			boolean rational = !atom.polynomial.isIntegral();
			// Multiplying by the positive lcm clears fractions without changing the sign compared
			// with zero.
			Polynomial polynomial = atom.polynomial.scale(
					Polynomial.numbers.integer(atom.polynomial.denominatorLcm()), ValueType.REAL);
			ITerm term = term(polynomial, rational);
			ITerm zero = rational ? Q.zero() : E.i(0);

			switch (atom.kind) {
			case GEQ:
				return rational ? Q.geq(term, zero) : term.$greater$eq(zero);
			case GT:
				return rational ? Q.gt(term, zero) : term.$greater(zero);
			case EQ:
				// Equality and its negation need no rational-specific operator.
				return term.$eq$eq$eq(zero);
			default:
				// Any remaining kind is taken as not equal to zero.
				return term.$eq$div$eq(zero);
			}
		}
		}
	}

	/**
	 * The polynomial, whose coefficients are integers, as a term over the integers or the
	 * rationals.
	 */
	private ITerm term(Polynomial polynomial, boolean rational) {
		ITerm result = rational ? Q.zero() : E.i(0);

		for (Map.Entry<Monomial, RationalNumberIF> entry : polynomial.terms.entrySet()) {
			// Only the numerator is used, so the polynomial must already have integer
			// coefficients.
			IdealInt coefficient = IdealInt.apply(entry.getValue().numerator());
			ITerm product = null;

			for (Primitive factor : entry.getKey().factors) {
				ITerm constant = constants.get(factor);

				if (constant == null) {
					// Created once per primitive and kept, so a primitive is the same unknown in
					// every question until stop.
					constant = factor.isIntegral() ? api.createConstant()
							: api.createConstant(Q.dom());
					constants.put(factor, constant);
					// A symbol has no arguments and so no definition. A definition is null when
					// definition declines the primitive.
					if (factor.arguments != null)
						definitions.put(factor, definition(factor, constant));
				}
				// Joined on every use, so each question carries the definitions it needs, even
				// those created in earlier questions.
				if (definitions.get(factor) != null)
					used = used.$amp(definitions.get(factor));

				// Integer constants are lifted into the rationals before being multiplied with
				// rational ones.
				if (rational && factor.isIntegral())
					constant = Q.int2ring(constant);
				product = product == null ? constant
						: rational ? Q.mul(product, constant) : api.mult(product, constant);
			}
			// A monomial with no factors is the constant 1.
			if (product == null)
				product = rational ? Q.one() : E.i(1);
			result = rational ? Q.plus(result, Q.times(coefficient, product))
					: result.$plus(product.$times(coefficient));
		}
		return result;
	}

	/**
	 * For a / m or a % m with integers a and m (m concrete, not 0), rounded toward zero as in C:
	 * a / m = sign(m) * t and a % m = a - |m| * t, where t is a / |m|. Else null.
	 */
	private IFormula definition(Primitive operation, ITerm result) {
		Polynomial dividend = operation.arguments[0];
		RationalNumberIF divisor = operation.arguments[1].constantValue();

		if (!operation.isIntegral() || !dividend.isIntegral() || divisor == null
				|| !divisor.denominator().equals(BigInteger.ONE)
				|| !dividend.denominatorLcm().equals(BigInteger.ONE))
			return null;
		// used is saved and restored so the dividend's definitions go into this definition rather
		// than straight into the current question.
		IFormula outer = used;

		used = E.i(true); // gathers the definitions of the primitives within the dividend
		ITerm a = term(dividend, false);
		// Works with |m|, and "/" applies sign(m) afterwards. For example, -7 / -2: t = -3, so the
		// quotient is 3 and the remainder is -7 - 2 * (-3) = -1.
		IdealInt m = IdealInt.apply(divisor.numerator().abs());
		IFormula definition = used.$amp(operation.name.equals("/")
				? truncation(a, m, result.$times(IdealInt.apply(divisor.signum())))
				: E.ex((ITerm t) -> truncation(a, m, t).$amp(result.$eq$eq$eq(a.$minus(t.$times(m))))));

		used = outer;
		return definition;
	}

	/**
	 * t is a / m rounded toward zero, for m > 0.
	 */
	private IFormula truncation(ITerm a, IdealInt m, ITerm t) {
		// For a >= 0, t*m <= a < t*m + m. For a < 0, t*m - m < a <= t*m. For example, a = -7, m =
		// 2 gives t = -3, since -8 < -7 <= -6.
		ITerm low = t.$times(m), zero = E.i(0);

		return a.$less(zero).$bar(low.$less$eq(a).$amp(a.$less(low.$plus(E.i(m)))))
				.$amp(a.$greater$eq(zero).$bar(low.$greater$eq(a).$amp(a.$greater(low.$minus(E.i(m))))));
	}
}
