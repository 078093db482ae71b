/*
 * Builds and combines the run-time values: numbers as Polynomial objects, booleans as Atom and
 * Junction formulas in normal form, and arrays, records, vectors, references, cells and messages.
 * Arithmetic and predicates unwrap operands with polynomial and formula and return newly
 * normalized values, with comparison, divides and junction as the common exits for booleans.
 * Validity questions go through valid, which settles trivial cases itself, then checks a shared
 * cache, then asks the prover. Cells and canonical values live in maps shared by all callers and
 * guarded by synchronization.
 */
package edu.telvolix.cis.vsl.tass.dynamic.impl;

import edu.telvolix.cis.vsl.tass.config.RunConfiguration;
import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicException;
import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicFactoryIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.cell.CellIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.cell.ProcessCellIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.cell.SharedCellIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ArrayValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.RecordValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ReferenceValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.VectorValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ArrayElementReferenceValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ArrayValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.MessageIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.RecordValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ReferenceValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.VectorElementReferenceValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.VectorValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.impl.Atom.Kind;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.RecordTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.ProcessVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.SharedVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.morph.MorphicVectorFactory;
import edu.telvolix.cis.vsl.tass.number.IF.IntegerNumberIF;
import edu.telvolix.cis.vsl.tass.number.IF.NumberFactoryIF;
import edu.telvolix.cis.vsl.tass.number.IF.RationalNumberIF;
import edu.telvolix.cis.vsl.tass.util.Pair;
import edu.telvolix.cis.vsl.tass.util.TASSInternalException;
import edu.telvolix.cis.vsl.tass.util.TernaryResult.ResultType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The dynamic factory. Numbers are polynomials with exact rational coefficients over symbols;
 * booleans are comparisons of a polynomial with 0 and conjunctions and disjunctions of them, in
 * the normal form described at comparison, divides and junction. Validity is asked of the prover;
 * its answers are remembered.
 */
public class DynamicFactory implements DynamicFactoryIF {

	/**
	 * The same number factory Polynomial uses for its coefficients.
	 */
	private static final NumberFactoryIF numbers = Polynomial.numbers;

	/**
	 * The time limit of one question to the prover, in milliseconds.
	 */
	private static final long PROVER_TIMEOUT = 10000;

	private RunConfiguration configuration;

	private MorphicVectorFactory<ValueIF> valueVectorFactory = new MorphicVectorFactory<ValueIF>();

	/**
	 * Interning table for canonic, mapping each value to the first equal value stored; it relies
	 * on the values' equals and hashCode.
	 */
	private Map<ValueIF, ValueIF> canonicValues = new HashMap<ValueIF, ValueIF>();

	/**
	 * One cell per variable, filled on first request by sharedCell and processCell.
	 */
	private Map<VariableIF, CellIF> cells = new HashMap<VariableIF, CellIF>();

	/**
	 * Prover answers keyed by the pair (assumption, claim), so a repeated question is not sent to
	 * the prover again.
	 */
	private Map<Pair<Symbolic, Symbolic>, ResultType> validities = new HashMap<Pair<Symbolic, Symbolic>, ResultType>();

	private Prover prover = new Prover(PROVER_TIMEOUT);

	/**
	 * True is the empty conjunction and false the empty disjunction; bool returns these two
	 * objects.
	 */
	private Junction trueValue = new Junction(true, List.of());

	private Junction falseValue = new Junction(false, List.of());

	public DynamicFactory(RunConfiguration configuration) {
		this.configuration = configuration;
	}

	/* Helpers */

	private Polynomial polynomial(ValueIF value) {
		// Numbers here are Polynomial instances; anything else is an internal error.
		if (value instanceof Polynomial)
			return (Polynomial) value;
		throw new TASSInternalException("Not a number: " + value);
	}

	/**
	 * Only atoms and junctions count as formulas.
	 */
	private Symbolic formula(ValueIF value) {
		if (value instanceof Atom || value instanceof Junction)
			return (Symbolic) value;
		throw new TASSInternalException("Not a boolean: " + value);
	}

	private Junction bool(boolean value) {
		return value ? trueValue : falseValue;
	}

	private Polynomial constant(ValueTypeIF type, BigInteger value) {
		return Polynomial.constant(type, numbers.integer(value));
	}

	private RationalNumberIF inverse(BigInteger value) {
		return numbers.rational(BigInteger.ONE, value);
	}

	/**
	 * The claim "polynomial kind 0" in normal form: a concrete claim is true or false; otherwise
	 * the coefficients are integers without common divisor, and the first is positive in an
	 * equation. If all primitives are integers, "p>0" is "p-1>=0" and the constant of "p>=0" is
	 * rounded down to a multiple of the other coefficients' greatest common divisor.
	 */
	private Symbolic comparison(Kind kind, Polynomial polynomial) {
		// A claim without symbols is decided at once: kind GT on the constant -2 gives false.
		RationalNumberIF value = polynomial.constantValue();

		if (value != null) {
			int sign = value.signum();

			return bool(kind == Kind.GEQ ? sign >= 0
					: kind == Kind.GT ? sign > 0 : kind == Kind.EQ ? sign == 0 : sign != 0);
		}
		// Multiplying by the positive lcm of the denominators clears fractions without changing
		// the claim's truth: x/2 + 1/3 becomes 3x + 2.
		polynomial = polynomial.scale(numbers.integer(polynomial.denominatorLcm()),
				ValueType.INTEGER);
		// When some primitive is not an integer, the else branch only divides by the gcd of all
		// coefficients, constant included, and does no rounding.
		if (polynomial.isIntegral()) {
			// Over integers p>0 is the same as p-1>=0, so GT is rewritten and only GEQ remains to
			// handle.
			if (kind == Kind.GT) {
				polynomial = polynomial.add(constant(ValueType.INTEGER, BigInteger.ONE.negate()));
				kind = Kind.GEQ;
			}
			// Example: 2x-3>=0 has gcd 2 and constant -3; 2x becomes x, and the constant becomes
			// (-3 - (-3 mod 2))/2 = (-3-1)/2 = -2, giving x-2>=0, the integer reading of x>=1.5.
			// BigInteger.mod is never negative, so this rounds down for either sign.
			BigInteger gcd = polynomial.numeratorGcd(false);
			BigInteger constant = polynomial.constantTerm().numerator();
			Polynomial variable = polynomial.add(constant(ValueType.INTEGER, constant.negate()));

			// For EQ and NEQ a constant not divisible by the gcd settles the claim: 2x+3==0 has no
			// integer solution, so EQ is false and NEQ true. Otherwise the whole polynomial is
			// divided by the gcd.
			if (kind == Kind.GEQ)
				polynomial = variable.scale(inverse(gcd), ValueType.INTEGER).add(constant(
						ValueType.INTEGER, constant.subtract(constant.mod(gcd)).divide(gcd)));
			else if (constant.mod(gcd).signum() != 0)
				return bool(kind == Kind.NEQ);
			else
				polynomial = polynomial.scale(inverse(gcd), ValueType.INTEGER);
		} else
			polynomial = polynomial.scale(inverse(polynomial.numeratorGcd(true)), ValueType.REAL);
		// An equation is unchanged by a sign flip, so the coefficient of the first term in the
		// sorted term map is made positive; p==0 and -p==0 then give the same atom.
		if ((kind == Kind.EQ || kind == Kind.NEQ)
				&& polynomial.terms.get(polynomial.terms.firstKey()).signum() < 0)
			polynomial = polynomial.scale(numbers.integer(BigInteger.ONE.negate()),
					polynomial.valueType());
		return new Atom(kind, polynomial, null, null);
	}

	/**
	 * The conjunction or disjunction: nested ones of the same kind are flattened, repeats dropped,
	 * the operands sorted; an atom with its negation gives false (conjunction) or true.
	 */
	private Symbolic junction(boolean isAnd, Collection<Symbolic> operands) {
		// The TreeSet both drops duplicate operands and sorts them, so equal junctions built in
		// different orders come out alike.
		TreeSet<Symbolic> set = new TreeSet<Symbolic>();

		for (Symbolic operand : operands) {
			// A same-kind junction is flattened into this one, and an empty one adds nothing. An
			// empty junction of the other kind is the absorbing constant (false inside an and,
			// true inside an or) and is returned at once.
			if (operand instanceof Junction && ((Junction) operand).isAnd == isAnd)
				set.addAll(((Junction) operand).operands);
			else if (operand instanceof Junction && ((Junction) operand).operands.isEmpty())
				return operand;
			else
				set.add(operand);
		}
		// Only atom operands are checked for a complementary partner: for integer x, x>=0 with its
		// negation -x-1>=0 makes an and false and an or true.
		for (Symbolic operand : set)
			if (operand instanceof Atom && set.contains(negation(operand)))
				return bool(!isAnd);
		// A single surviving operand stands alone. No operands gives an empty junction, which is
		// true for an and and false for an or.
		if (set.size() == 1)
			return set.first();
		return new Junction(isAnd, new ArrayList<Symbolic>(set));
	}

	/**
	 * Pushes negation inward by De Morgan's laws, so results never hold an explicit not.
	 */
	private Symbolic negation(Symbolic value) {
		if (value instanceof Junction) {
			List<Symbolic> operands = new ArrayList<Symbolic>();

			for (Symbolic operand : ((Junction) value).operands)
				operands.add(negation(operand));
			return junction(!((Junction) value).isAnd, operands);
		}
		Atom atom = (Atom) value;
		// Only the order comparisons need the negated polynomial: not(p>=0) is -p>0 and not(p>0)
		// is -p>=0, each renormalized by comparison.
		Polynomial minus = atom.kind == Kind.GEQ || atom.kind == Kind.GT ? atom.polynomial.scale(
				numbers.integer(BigInteger.ONE.negate()), atom.polynomial.valueType()) : null;

		switch (atom.kind) {
		case GEQ:
			return comparison(Kind.GT, minus);
		case GT:
			return comparison(Kind.GEQ, minus);
		case EQ:
			// Equations and divisibility claims keep their already normalized operands and just
			// flip kind.
			return new Atom(Kind.NEQ, atom.polynomial, null, null);
		case NEQ:
			return new Atom(Kind.EQ, atom.polynomial, null, null);
		case DIVIDES:
			return new Atom(Kind.NOT_DIVIDES, atom.polynomial, atom.divisor, null);
		case NOT_DIVIDES:
			return new Atom(Kind.DIVIDES, atom.polynomial, atom.divisor, null);
		case HOLDS:
			return new Atom(Kind.FAILS, null, null, atom.symbol);
		default:
			return new Atom(Kind.HOLDS, null, null, atom.symbol);
		}
	}

	/* The run */

	public RunConfiguration configuration() {
		return configuration;
	}

	public MorphicVectorFactory<ValueIF> valueVectorFactory() {
		return valueVectorFactory;
	}

	/**
	 * Returns the stored value equal to this one, or stores and returns this one; synchronized
	 * because the table is shared.
	 */
	public synchronized ValueIF canonic(ValueIF value) {
		ValueIF old = canonicValues.putIfAbsent(value, value);

		return old == null ? value : old;
	}

	/* Value types */

	public ValueTypeIF booleanType() {
		return ValueType.BOOLEAN;
	}

	public ValueTypeIF integerType() {
		return ValueType.INTEGER;
	}

	public ValueTypeIF realType() {
		return ValueType.REAL;
	}

	public ValueTypeIF characterType() {
		return ValueType.CHARACTER;
	}

	public ArrayValueTypeIF arrayValueType(ValueTypeIF baseType, ValueIF extent) {
		return new ArrayValueType(baseType, extent);
	}

	public RecordValueTypeIF recordValueType(RecordTypeIF recordType, ValueTypeIF[] fieldTypes) {
		return new RecordValueType(recordType, fieldTypes);
	}

	public ReferenceValueTypeIF referenceValueType(ValueTypeIF baseType) {
		return new ReferenceValueType(baseType);
	}

	public VectorValueTypeIF vectorValueType(ValueTypeIF baseType) {
		return new VectorValueType(baseType);
	}

	/* Concrete and symbolic scalars */

	public ValueIF trueValue() {
		return trueValue;
	}

	public ValueIF falseValue() {
		return falseValue;
	}

	public ValueIF zero() {
		return symbolicValue(0);
	}

	public ValueIF one() {
		return symbolicValue(1);
	}

	public ValueIF symbolicValue(int value) {
		return constant(ValueType.INTEGER, BigInteger.valueOf(value));
	}

	/**
	 * An IntegerNumberIF gives an INTEGER constant, any other rational a REAL one.
	 */
	public ValueIF symbolicValue(RationalNumberIF value) {
		return Polynomial.constant(
				value instanceof IntegerNumberIF ? ValueType.INTEGER : ValueType.REAL, value);
	}

	public ValueIF characterValue(char value) {
		return constant(ValueType.CHARACTER, BigInteger.valueOf(value));
	}

	public ArrayValueIF string(String value) {
		// One extra slot holds the terminating character 0, so "ab" gives three elements and
		// extent 3.
		ValueIF[] elements = new ValueIF[value.length() + 1];

		for (int i = 0; i < value.length(); i++)
			elements[i] = characterValue(value.charAt(i));
		elements[value.length()] = characterValue('\0');
		return new ArrayValue(arrayValueType(ValueType.CHARACTER,
				symbolicValue(elements.length)), elements);
	}

	public ValueIF symbolicConstant(String name, ValueTypeIF type) {
		// Only the basic ValueType types may name a symbol; array, record and other types are
		// rejected.
		if (!(type instanceof ValueType))
			throw new TASSInternalException("No symbol of type " + type);
		Primitive symbol = new Primitive(name, type, null);

		// A boolean symbol becomes a HOLDS atom so it can sit in formulas; other symbols become
		// one-term polynomials.
		return type == ValueType.BOOLEAN ? new Atom(Kind.HOLDS, null, null, symbol)
				: Polynomial.primitive(symbol);
	}

	public RationalNumberIF numericValue(ValueIF assumption, ValueIF value) {
		if (!(value instanceof Polynomial))
			return null;
		Polynomial polynomial = (Polynomial) value;
		RationalNumberIF result = polynomial.constantValue();

		// A constant answers at once. Under the trivial assumption, or with a non-integer
		// primitive, no value is sought and null is returned.
		if (result != null || assumption.equals(trueValue) || !polynomial.isIntegral())
			return result;
		// The prover proposes a value consistent with the assumption, and it is returned only if
		// the assumption forces it. With assumption x==3 and polynomial x+1, a proposal of 4 is
		// kept because x+1-4==0 is valid.
		result = prover.someValue(formula(assumption), polynomial);
		if (result != null && isValid(assumption,
				comparison(Kind.EQ, polynomial.add(Polynomial.constant(ValueType.INTEGER,
						numbers.negate(result))))))
			return result;
		return null;
	}

	/* Arithmetic */

	public ValueIF add(ValueIF left, ValueIF right) {
		return polynomial(left).add(polynomial(right));
	}

	public ValueIF subtract(ValueIF left, ValueIF right) {
		// l-r is computed as l + (-r).
		return polynomial(left).add(polynomial(negative(right)));
	}

	public ValueIF multiply(ValueIF left, ValueIF right) {
		return polynomial(left).multiply(polynomial(right));
	}

	public ValueIF negative(ValueIF value) {
		// Multiplying by the integer constant -1 flips the sign of each coefficient.
		return polynomial(value).multiply(constant(ValueType.INTEGER, BigInteger.ONE.negate()));
	}

	/**
	 * Only a concrete zero divisor raises. A symbolic divisor yields null, and the caller builds
	 * an uninterpreted operation.
	 */
	private RationalNumberIF divisor(ValueIF value) throws DynamicException {
		RationalNumberIF result = polynomial(value).constantValue();

		if (result != null && result.signum() == 0)
			throw new DynamicException("Division by zero");
		return result;
	}

	/**
	 * Wraps l op r as a new primitive whose arguments are the two operand polynomials, so later
	 * arithmetic treats it as an opaque symbol.
	 */
	private Polynomial operation(String operator, ValueTypeIF type, ValueIF left, ValueIF right) {
		return Polynomial.primitive(new Primitive(operator, type,
				new Polynomial[] { polynomial(left), polynomial(right) }));
	}

	public ValueIF divide(ValueIF assumption, ValueIF left, ValueIF right)
			throws DynamicException {
		// A concrete divisor becomes multiplication by its reciprocal: (2x+4)/4 gives x/2+1 of
		// type REAL.
		RationalNumberIF divisor = divisor(right);

		if (divisor == null)
			return operation("/", ValueType.REAL, left, right);
		return polynomial(left).scale(numbers.divide(Polynomial.ONE, divisor), ValueType.REAL);
	}

	/**
	 * By a concrete divisor that divides the dividend (as a polynomial, or under the
	 * assumption): the exact quotient polynomial, else null.
	 */
	private Polynomial exactQuotient(ValueIF assumption, ValueIF left, ValueIF right,
			RationalNumberIF divisor) {
		// Example: (4x+6)/2 scales to 2x+3, all integers, so it is exact. x/2 is not, and is kept
		// only if the assumption implies that 2 divides x.
		Polynomial quotient = polynomial(left).scale(numbers.divide(Polynomial.ONE, divisor),
				ValueType.INTEGER);

		if (quotient.denominatorLcm().equals(BigInteger.ONE)
				|| isValid(assumption, divides(assumption, right, left)))
			return quotient;
		return null;
	}

	public ValueIF intDivide(ValueIF assumption, ValueIF left, ValueIF right)
			throws DynamicException {
		// Two constants divide their numerators with BigInteger.divide, which truncates toward
		// zero: -7/2 gives -3.
		RationalNumberIF divisor = divisor(right), dividend = polynomial(left).constantValue();

		if (divisor != null && dividend != null)
			return constant(ValueType.INTEGER, dividend.numerator().divide(divisor.numerator()));
		// A symbolic divisor, or a quotient not known to be exact, leaves an opaque "/" term of
		// type INTEGER.
		Polynomial quotient = divisor == null ? null
				: exactQuotient(assumption, left, right, divisor);

		return quotient != null ? quotient : operation("/", ValueType.INTEGER, left, right);
	}

	public ValueIF modulo(ValueIF assumption, ValueIF left, ValueIF right)
			throws DynamicException {
		RationalNumberIF divisor = divisor(right), dividend = polynomial(left).constantValue();

		// remainder takes the dividend's sign: -7%2 gives -1.
		if (divisor != null && dividend != null)
			return constant(ValueType.INTEGER, dividend.numerator().remainder(divisor.numerator()));
		// When the division is exact, the remainder is 0.
		if (divisor != null && exactQuotient(assumption, left, right, divisor) != null)
			return zero();
		return operation("%", ValueType.INTEGER, left, right);
	}

	/* Predicates */

	public ValueIF equals(ValueIF assumption, ValueIF left, ValueIF right) {
		List<Symbolic> claims = new ArrayList<Symbolic>();

		// Numbers are equal when l-r==0 holds, in normal form.
		if (left instanceof Polynomial && right instanceof Polynomial)
			return comparison(Kind.EQ, polynomial(left).add(polynomial(negative(right))));
		// Booleans are equal when both hold or both fail.
		if (left.valueType() == ValueType.BOOLEAN && right.valueType() == ValueType.BOOLEAN)
			return or(and(left, right), and(not(left), not(right)));
		// Arrays and vectors of different lengths are unequal outright. Otherwise, like records of
		// one type, they are equal when each pair of elements is, and those claims are collected
		// for one conjunction.
		if (left instanceof ArrayValueIF && right instanceof ArrayValueIF) {
			if (((ArrayValueIF) left).length() != ((ArrayValueIF) right).length())
				return falseValue;
			for (int i = 0; i < ((ArrayValueIF) left).length(); i++)
				claims.add(formula(equals(assumption, ((ArrayValueIF) left).element(i),
						((ArrayValueIF) right).element(i))));
		} else if (left instanceof RecordValueIF && right instanceof RecordValueIF
				&& left.valueType().equals(right.valueType())) {
			for (int i = 0; i < ((RecordValueIF) left).valueType().numFields(); i++)
				claims.add(formula(equals(assumption, ((RecordValueIF) left).element(i),
						((RecordValueIF) right).element(i))));
		} else if (left instanceof VectorValueIF && right instanceof VectorValueIF) {
			if (((VectorValueIF) left).size() != ((VectorValueIF) right).size())
				return falseValue;
			for (int i = 0; i < ((VectorValueIF) left).size(); i++)
				claims.add(formula(equals(assumption, ((VectorValueIF) left).get(i),
						((VectorValueIF) right).get(i))));
		} else if (left instanceof ArrayElementReferenceValueIF
				&& right instanceof ArrayElementReferenceValueIF) {
			// Array element references match when both their parents and their possibly symbolic
			// indices match.
			claims.add(formula(equals(assumption, ((ReferenceValueIF) left).parent(),
					((ReferenceValueIF) right).parent())));
			claims.add(formula(equals(assumption, ((ArrayElementReferenceValueIF) left).index(),
					((ArrayElementReferenceValueIF) right).index())));
		} else
			return bool(left.equals(right));
		// Pairs not matched above were compared with equals directly. Here the element claims are
		// joined, and an empty list, as for two empty arrays, gives true.
		return junction(true, claims);
	}

	public ValueIF lessThan(ValueIF left, ValueIF right) {
		// l<r is written r-l>0, which comparison turns into r-l-1>=0 over integers.
		return comparison(Kind.GT, polynomial(subtract(right, left)));
	}

	public ValueIF lessThanEquals(ValueIF left, ValueIF right) {
		return comparison(Kind.GEQ, polynomial(subtract(right, left)));
	}

	/**
	 * By a concrete divisor m: the dividend's coefficients (made integers, with m scaled alike)
	 * are reduced modulo m, and both are divided by their greatest common divisor; the claim is
	 * true when nothing or m == 1 is left.
	 */
	public ValueIF divides(ValueIF assumption, ValueIF divisor, ValueIF dividend) {
		Polynomial polynomial = polynomial(dividend);
		RationalNumberIF value = polynomial(divisor).constantValue();

		// The zero polynomial is divisible by anything.
		if (polynomial.terms.isEmpty())
			return trueValue;
		// A symbolic divisor is kept as given, without normalizing.
		if (value == null)
			return new Atom(Kind.DIVIDES, polynomial, polynomial(divisor), null);
		// Only zero is divisible by zero, so the claim becomes dividend==0.
		if (value.signum() == 0)
			return comparison(Kind.EQ, polynomial);
		// The dividend is scaled by the lcm of its denominators, and the absolute value of the
		// modulus with it: 3 dividing x/2 becomes 6 dividing x.
		BigInteger lcm = polynomial.denominatorLcm();
		BigInteger modulus = value.numerator().abs().multiply(lcm);
		Map<Monomial, RationalNumberIF> reduced = new TreeMap<Monomial, RationalNumberIF>();

		// BigInteger.mod reduces each coefficient into 0..modulus-1.
		for (Map.Entry<Monomial, RationalNumberIF> entry : polynomial.scale(numbers.integer(lcm),
				ValueType.INTEGER).terms.entrySet())
			reduced.put(entry.getKey(), numbers.integer(entry.getValue().numerator().mod(modulus)));
		polynomial = new Polynomial(ValueType.INTEGER, reduced);
		// Example: 4 dividing 2x+6 reduces to 2x+2, and gcd(4, 2) = 2, so the result is 2 dividing
		// x+1.
		BigInteger gcd = modulus.gcd(polynomial.numeratorGcd(true));

		modulus = modulus.divide(gcd);
		if (modulus.equals(BigInteger.ONE))
			return trueValue;
		// A constant left over with a modulus above 1 is not divisible: 2 dividing 7 leaves 1 and
		// gives false.
		if (polynomial.constantValue() != null)
			return falseValue;
		return new Atom(Kind.DIVIDES, polynomial.scale(inverse(gcd), ValueType.INTEGER), constant(
				ValueType.INTEGER, modulus), null);
	}

	public ValueIF and(ValueIF left, ValueIF right) {
		// Both operands must already be formulas; junction flattens, sorts and simplifies them.
		return junction(true, List.of(formula(left), formula(right)));
	}

	public ValueIF or(ValueIF left, ValueIF right) {
		return junction(false, List.of(formula(left), formula(right)));
	}

	public ValueIF not(ValueIF value) {
		return negation(formula(value));
	}

	public ResultType valid(ValueIF assumption, ValueIF predicate) {
		Symbolic context = formula(assumption), claim = formula(predicate);
		Pair<Symbolic, Symbolic> key = new Pair<Symbolic, Symbolic>(context, claim);
		ResultType result;

		// Trivial cases skip the cache: a true claim, a false assumption or a claim equal to its
		// assumption gives YES, and a false claim gives NO.
		if (claim.equals(trueValue) || context.equals(falseValue) || context.equals(claim))
			return ResultType.YES;
		if (claim.equals(falseValue))
			return ResultType.NO;
		// The cache is read and written under its own lock, and the prover call runs between the
		// two without holding it.
		synchronized (validities) {
			result = validities.get(key);
		}
		if (result == null) {
			result = prover.valid(context, claim);
			synchronized (validities) {
				validities.put(key, result);
			}
		}
		return result;
	}

	/**
	 * Only a YES answer counts; any other result gives false.
	 */
	public boolean isValid(ValueIF assumption, ValueIF predicate) {
		return valid(assumption, predicate) == ResultType.YES;
	}

	public ValueIF simplify(ValueIF condition) {
		Symbolic formula = formula(condition);

		// Only conjunctions are reduced; atoms and disjunctions come back as they are.
		if (!(formula instanceof Junction) || !((Junction) formula).isAnd)
			return formula;
		List<Symbolic> kept = new ArrayList<Symbolic>(((Junction) formula).operands);

		// Each operand is dropped in turn and restored only if the remaining ones do not imply it.
		// Example: if x>=0 is checked before x-1>=0, it follows from x-1>=0 and stays out, while
		// x-1>=0 does not follow from the empty rest and is restored.
		for (Symbolic operand : ((Junction) formula).operands) {
			kept.remove(operand);
			if (!isValid(junction(true, kept), operand))
				kept.add(operand);
		}
		return junction(true, kept);
	}

	/* Arrays, records, vectors */

	public ValueIF sizeof(ValueTypeIF type) throws DynamicException {
		// Fixed sizes are 1 for boolean and character, 4 for integer, and 8 for real and
		// reference. An array's size is its extent times its element size, so an integer array of
		// extent 3 gives 12. A record's size is the plain sum of its fields, such as 5 for an
		// integer and a character.
		switch (type.kind()) {
		case BOOLEAN:
		case CHARACTER:
			return one();
		case INTEGER:
			return symbolicValue(4);
		case REAL:
		case REFERENCE:
			return symbolicValue(8);
		case ARRAY:
			if (((ArrayValueTypeIF) type).extent() == null)
				throw new DynamicException("Size of array of unknown extent: " + type);
			return multiply(((ArrayValueTypeIF) type).extent(),
					sizeof(((ArrayValueTypeIF) type).baseType()));
		case RECORD: {
			ValueIF result = zero();

			for (int i = 0; i < ((RecordValueTypeIF) type).numFields(); i++)
				result = add(result, sizeof(((RecordValueTypeIF) type).fieldType(i)));
			return result;
		}
		default:
			throw new DynamicException("A vector has no size: " + type);
		}
	}

	public ArrayValueIF arrayValue(String name, ArrayValueTypeIF type, ValueIF[] elements) {
		return new ArrayValue(type, elements);
	}

	public ValueIF arrayRead(ValueIF assumption, ArrayValueIF array, ValueIF index)
			throws DynamicException {
		// The index must have one value fixed by the assumption, found through numericValue; an
		// index that could take several values is rejected.
		RationalNumberIF value = numericValue(assumption, index);

		if (value == null)
			throw new DynamicException("Array index has no concrete value: " + index);
		// Non-integer, negative and too-large indices are rejected: length 3 allows 0, 1 and 2.
		if (!(value instanceof IntegerNumberIF) || value.signum() < 0
				|| value.numerator().compareTo(BigInteger.valueOf(array.length())) >= 0)
			throw new DynamicException("Array index " + value + " out of range for " + array);
		return array.element(((IntegerNumberIF) value).intValue());
	}

	public RecordValueIF recordValue(ValueIF assumption, RecordValueTypeIF type,
			ValueIF[] elements) throws DynamicException {
		if (elements.length != type.numFields())
			throw new DynamicException("Record of type " + type + " needs " + type.numFields()
					+ " fields, not " + elements.length);
		return new RecordValue(type, elements);
	}

	public VectorValueIF emptyVectorValue(VectorValueTypeIF type) {
		return new VectorValue(type, valueVectorFactory.vector(new ValueIF[0]));
	}

	/* Cells and references */

	public synchronized SharedCellIF sharedCell(SharedVariableIF variable) {
		// computeIfAbsent under the factory's lock makes one cell per variable, so cells can be
		// compared by identity.
		return (SharedCellIF) cells.computeIfAbsent(variable, v -> new Cell.SharedCell(variable));
	}

	public synchronized ProcessCellIF processCell(ProcessVariableIF variable) {
		return (ProcessCellIF) cells.computeIfAbsent(variable, v -> new Cell.ProcessCell(variable));
	}

	/**
	 * A reference to a whole cell has no parent.
	 */
	public ReferenceValueIF referenceValue(CellIF cell, ReferenceValueTypeIF type) {
		return new ReferenceValue(type, cell, null);
	}

	public ArrayElementReferenceValueIF arrayElementReference(ReferenceValueIF arrayReference,
			ValueIF index) {
		// The new reference's type points to the element type, read from the array reference's
		// base type, which must be an array type.
		return new ReferenceValue.ArrayElementReferenceValue(referenceValueType(
				((ArrayValueTypeIF) arrayReference.valueType().baseType()).baseType()),
				arrayReference, index);
	}

	public VectorElementReferenceValueIF vectorElementReference(ReferenceValueIF vectorReference,
			int index) {
		// Same as for arrays, but the base type must be a vector type and the index is a plain
		// int.
		return new ReferenceValue.VectorElementReferenceValue(referenceValueType(
				((VectorValueTypeIF) vectorReference.valueType().baseType()).baseType()),
				vectorReference, index);
	}

	/* Messages */

	public MessageIF message(ProcessIF source, ProcessIF destination, ValueIF tag,
			ArrayValueIF data) {
		return new Message(source, destination, tag, data);
	}
}
