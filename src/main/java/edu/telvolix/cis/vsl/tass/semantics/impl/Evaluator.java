/*
 * Turns model expressions into dynamic values by a recursive switch on the expression kind.
 * Arithmetic, logic and comparisons go to the dynamic factory, and the environment's current
 * assumption is passed wherever a result depends on the path condition. A variable is first looked
 * up in the bindings map and only then in its cell, so a bound variable (a forall variable, an
 * array lambda's index, or a callee formal set through bind) hides any stored value. Places are
 * turned into reference values by reference, read back by dereference and moved by
 * evaluatePointerAdd. valueType and zero map model types to dynamic types and initial values. The
 * bindings map and the any counter persist across every call on one instance.
 */
package edu.telvolix.cis.vsl.tass.semantics.impl;

import edu.telvolix.cis.vsl.tass.config.RunConfiguration.DeadlockStrategy;
import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicException;
import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicFactoryIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.cell.CellIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ArrayValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.RecordValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ArrayElementReferenceValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ArrayValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.RecordValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ReferenceValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.VectorElementReferenceValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.VectorValueIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelFactoryIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.BinaryExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.BoundExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.BoundExpressionIF.Quantifier;
import edu.telvolix.cis.vsl.tass.model.IF.expression.EvaluatedFunctionExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.IfThenElseExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.LHSExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.LiteralExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.NotEmptyExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.NotFullExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ObjectLiteralExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ProcessReferenceExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.RecordNavigationExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.SizeOfExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.SubscriptExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.UnaryExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.VariableExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.ArrayTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.PointerTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.RecordTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF.TypeKind;
import edu.telvolix.cis.vsl.tass.model.IF.type.VectorTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.LocalVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.ProcessVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.SharedVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.number.IF.IntegerNumberIF;
import edu.telvolix.cis.vsl.tass.number.IF.RationalNumberIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.EnvironmentIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.EvaluatorIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionException;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem.Certainty;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem.ErrorKind;
import edu.telvolix.cis.vsl.tass.semantics.IF.LogIF;
import edu.telvolix.cis.vsl.tass.util.Sourceable;
import edu.telvolix.cis.vsl.tass.util.TernaryResult.ResultType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Evaluates the model's expressions to values of the dynamic factory. A pointer is a reference
 * value; the null pointer is null.
 */
public class Evaluator implements EvaluatorIF {

	private ModelFactoryIF modelFactory;

	private DynamicFactoryIF dynamicFactory;

	private LogIF log;

	/**
	 * The values of the bound variables, and of a callee's formals while its guard is evaluated.
	 */
	private Map<VariableIF, ValueIF> bindings = new HashMap<VariableIF, ValueIF>();

	/**
	 * Each "any" value is a new symbol; this counts them.
	 */
	private int numAnyValues = 0;

	public Evaluator(ModelFactoryIF modelFactory, DynamicFactoryIF dynamicFactory, LogIF log) {
		this.modelFactory = modelFactory;
		this.dynamicFactory = dynamicFactory;
		this.log = log;
	}

	@Override
	public DynamicFactoryIF dynamicFactory() {
		return dynamicFactory;
	}

	@Override
	public ModelFactoryIF modelFactory() {
		return modelFactory;
	}

	@Override
	public LogIF log() {
		return log;
	}

	/**
	 * Gives the variable the value while its expressions are evaluated (null: unbinds it).
	 */
	public void bind(VariableIF variable, ValueIF value) {
		// Null is never stored as a binding, because passing null removes the entry. Once the
		// entry is gone, a VARIABLE read falls back to the variable's cell again.
		if (value == null)
			bindings.remove(variable);
		else
			bindings.put(variable, value);
	}

	/**
	 * The left, right and argument helpers cast the expression to its binary or unary form and
	 * evaluate that operand recursively, under the same environment and bindings.
	 */
	private ValueIF left(EnvironmentIF environment, ExpressionIF expression)
			throws ExecutionException, DynamicException {
		return evaluate(environment, ((BinaryExpressionIF) expression).left());
	}

	private ValueIF right(EnvironmentIF environment, ExpressionIF expression)
			throws ExecutionException, DynamicException {
		return evaluate(environment, ((BinaryExpressionIF) expression).right());
	}

	private ValueIF argument(EnvironmentIF environment, ExpressionIF expression)
			throws ExecutionException, DynamicException {
		return evaluate(environment, ((UnaryExpressionIF) expression).argument());
	}

	/**
	 * Builds the exception rather than throwing it, so each caller writes "throw
	 * unsupported(...)". It is an INTERNAL error with no certainty.
	 */
	private ExecutionException unsupported(ExpressionIF expression) {
		return new ExecutionException(expression, ErrorKind.INTERNAL, Certainty.NONE,
				"Cannot evaluate " + expression);
	}

	@Override
	public ValueIF evaluate(EnvironmentIF environment, ExpressionIF expression)
			throws ExecutionException, DynamicException {
		// Fetched once per call, for the operations that need the path condition: division,
		// modulo, equality, validity and concrete indices.
		ValueIF assumption = environment.getAssumption();

		switch (expression.kind()) {
		case ADD:
			return dynamicFactory.add(left(environment, expression), right(environment, expression));
		case SUBTRACT:
			return dynamicFactory.subtract(left(environment, expression), right(environment, expression));
		case MULTIPLY:
			return dynamicFactory.multiply(left(environment, expression), right(environment, expression));
		case DIVIDE:
			// The operation is chosen by the expression's static type, not by its operands.
			// RATIONAL gives exact division and every other type gives integer division. Both
			// forms take the assumption, unlike add or multiply.
			if (expression.type().kind() == TypeKind.RATIONAL)
				return dynamicFactory.divide(assumption, left(environment, expression),
						right(environment, expression));
			return dynamicFactory.intDivide(assumption, left(environment, expression),
					right(environment, expression));
		case MODULO:
			return dynamicFactory.modulo(assumption, left(environment, expression),
					right(environment, expression));
		case NEGATIVE:
			return dynamicFactory.negative(argument(environment, expression));
		case AND: {
			ValueIF left = left(environment, expression);

			// Short circuit: when the left operand is provably false, the right operand is never
			// evaluated, so an error it would raise (such as a bad read) is not reached. A MAYBE
			// or NO result evaluates both sides and builds the symbolic conjunction.
			if (dynamicFactory.valid(assumption, dynamicFactory.not(left)) == ResultType.YES)
				return dynamicFactory.falseValue();
			return dynamicFactory.and(left, right(environment, expression));
		}
		case OR: {
			ValueIF left = left(environment, expression);

			// Mirrors AND: a left operand valid under the assumption yields true without
			// evaluating the right operand.
			if (dynamicFactory.valid(assumption, left) == ResultType.YES)
				return dynamicFactory.trueValue();
			return dynamicFactory.or(left, right(environment, expression));
		}
		case NOT:
			return dynamicFactory.not(argument(environment, expression));
		case EQUALS: {
			ValueIF left = left(environment, expression), right = right(environment, expression);

			// Null pointers are null values, so they are compared here and never passed to the
			// factory. Two nulls give true; one null against any reference gives false.
			if (left == null || right == null)
				return left == right ? dynamicFactory.trueValue() : dynamicFactory.falseValue();
			return dynamicFactory.equals(assumption, left, right);
		}
		case LESS_THAN:
			return dynamicFactory.lessThan(left(environment, expression), right(environment, expression));
		case LESS_THAN_OR_EQUALS:
			return dynamicFactory.lessThanEquals(left(environment, expression),
					right(environment, expression));
		case ADDRESS_OF:
			// The operand is not evaluated; reference builds the reference to the place it names.
			return reference(environment, (LHSExpressionIF) ((UnaryExpressionIF) expression).argument());
		case DEREFERENCE:
			// A null pointer reaches dereference, which reports it as a PROVEABLE error.
			return dereference(environment, (ReferenceValueIF) argument(environment, expression), expression);
		case POINTER_ADD:
			return evaluatePointerAdd(environment, (ReferenceValueIF) left(environment, expression),
					right(environment, expression), expression);
		case VARIABLE: {
			VariableIF variable = ((VariableExpressionIF) expression).variable();

			// A binding wins over the variable's cell. Otherwise the cell is read, and a cell with
			// no value is reported by defined.
			if (bindings.containsKey(variable))
				return bindings.get(variable);
			return defined(environment.valueOf(cell(environment, variable)), expression);
		}
		case PROCESS_REFERENCE:
			return defined(environment.valueOf(processCell(environment,
					(ProcessReferenceExpressionIF) expression)), expression);
		// A vector is indexed by a concrete int, and intValue throws if the index is not fixed
		// under the assumption. An array is read through arrayRead, which receives the symbolic
		// index together with the assumption.
		case SUBSCRIPT: {
			ValueIF container = evaluate(environment, ((SubscriptExpressionIF) expression).array());
			ValueIF index = evaluate(environment, ((SubscriptExpressionIF) expression).index());

			if (container instanceof VectorValueIF)
				return ((VectorValueIF) container).get(intValue(assumption, index, expression));
			return dynamicFactory.arrayRead(assumption, (ArrayValueIF) container, index);
		}
		case RECORD_NAVIGATION:
			return ((RecordValueIF) evaluate(environment,
					((RecordNavigationExpressionIF) expression).record()))
					.element(((RecordNavigationExpressionIF) expression).fieldIndex());
		case LITERAL:
			// May yield null, the null pointer, for a literal that is none of the handled kinds.
			return literal(expression.type(), ((LiteralExpressionIF) expression).value());
		case OBJECT_LITERAL: {
			// Elements are evaluated left to right. A record type builds a record value; any other
			// type is treated as an array whose extent is the element count, so {1, 2, 3} gives
			// extent 3.
			ExpressionIF[] elements = ((ObjectLiteralExpressionIF) expression).elements();
			ValueIF[] values = new ValueIF[elements.length];

			for (int i = 0; i < elements.length; i++)
				values[i] = evaluate(environment, elements[i]);
			if (expression.type().kind() == TypeKind.RECORD)
				return dynamicFactory.recordValue(assumption,
						(RecordValueTypeIF) valueType(expression.type()), values);
			return dynamicFactory.arrayValue("literal", dynamicFactory.arrayValueType(
					valueType(((ArrayTypeIF) expression.type()).elementType()),
					dynamicFactory.symbolicValue(values.length)), values);
		}
		case CAST:
			return cast(assumption, expression.type(), argument(environment, expression), expression);
		case IF_THEN_ELSE: {
			IfThenElseExpressionIF ite = (IfThenElseExpressionIF) expression;
			ResultType truth = dynamicFactory.valid(assumption, evaluate(environment, ite.condition()));

			// Only one branch is ever evaluated. A condition that is neither valid nor provably
			// invalid under the assumption stops evaluation instead of splitting the path.
			if (truth == ResultType.MAYBE)
				throw new ExecutionException(expression, ErrorKind.EVALUATION, Certainty.NONE,
						"Cannot decide the condition of " + expression + " under " + assumption);
			return evaluate(environment, truth == ResultType.YES ? ite.trueValue() : ite.falseValue());
		}
		case BOUND: {
			// forall: the bound variable stands for any value, a new symbol, so the implication
			// is valid exactly when the quantified claim is.
			BoundExpressionIF bound = (BoundExpressionIF) expression;

			// Only forall is handled; every other quantifier is reported as unsupported.
			if (bound.quantifier() != Quantifier.FORALL)
				throw unsupported(expression);
			// The bound variable becomes a fresh symbolic constant named "$" followed by the
			// variable's name, typed by the variable's type.
			bindings.put(bound.boundVariable(), dynamicFactory.symbolicConstant(
					"$" + bound.boundVariable().name(), valueType(bound.boundVariable().type())));
			try {
				// The implication "restriction implies expression" is encoded as "not restriction,
				// or expression".
				return dynamicFactory.or(dynamicFactory.not(evaluate(environment, bound.restriction())),
						evaluate(environment, bound.expression()));
			} finally {
				// The binding is removed even when evaluation throws, so the symbol never leaks
				// into later evaluations.
				bindings.remove(bound.boundVariable());
			}
		}
		case ARRAY_LAMBDA: {
			// element i is the lambda's expression with its bound variable i
			BoundExpressionIF lambda = (BoundExpressionIF) ((BinaryExpressionIF) expression).right();
			ValueIF extent = left(environment, expression);
			// The extent must be concrete under the assumption. For extent 3 the body is evaluated
			// three times, with the bound variable set to 0, 1 and 2.
			ValueIF[] values = new ValueIF[intValue(assumption, extent, expression)];

			try {
				for (int i = 0; i < values.length; i++) {
					bindings.put(lambda.boundVariable(), dynamicFactory.symbolicValue(i));
					values[i] = evaluate(environment, lambda.expression());
				}
			} finally {
				bindings.remove(lambda.boundVariable());
			}
			return dynamicFactory.arrayValue("lambda",
					dynamicFactory.arrayValueType(valueType(lambda.expression().type()), extent), values);
		}
		case EVALUATED_FUNCTION: {
			// an abstract function: equal arguments (in canonic form) give the same symbol
			EvaluatedFunctionExpressionIF application = (EvaluatedFunctionExpressionIF) expression;
			List<ValueIF> values = new ArrayList<ValueIF>();

			for (ExpressionIF argument : application.arguments())
				values.add(evaluate(environment, argument));
			// The symbol name is the function name followed by the list's string form. For a
			// function f applied to arguments that evaluate to 1 and 2, the symbol is named "f[1,
			// 2]", so the same argument values always give the same symbol.
			return dynamicFactory.symbolicConstant(application.function().name() + values,
					valueType(expression.type()));
		}
		case ANY:
			// The counter is post-incremented, so the first symbol is "any0", then "any1". It is
			// never reset for the life of this evaluator.
			return dynamicFactory.symbolicConstant("any" + numAnyValues++, valueType(expression.type()));
		case LENGTH: {
			ValueIF value = argument(environment, expression);

			// A vector's size and an array's length are both wrapped by symbolicValue into an
			// integer value.
			if (value instanceof VectorValueIF)
				return dynamicFactory.symbolicValue(((VectorValueIF) value).size());
			return dynamicFactory.symbolicValue(((ArrayValueIF) value).length());
		}
		case NOT_EMPTY: {
			NotEmptyExpressionIF notEmpty = (NotEmptyExpressionIF) expression;
			ModelIF model = notEmpty.model();

			// True exactly when the environment holds a message from source to destination with
			// the evaluated tag. Both pids are checked against the model's process count by
			// process.
			return bool(environment.message(process(environment, model, notEmpty.source()),
					process(environment, model, notEmpty.destination()),
					evaluate(environment, notEmpty.tag())) != null);
		}
		case NOT_FULL: {
			// Channels are unbounded; under POTENTIAL a send waits until its channel is empty.
			NotFullExpressionIF notFull = (NotFullExpressionIF) expression;
			ModelIF model = notFull.model();

			// Under every other deadlock strategy a channel is never full.
			if (dynamicFactory.configuration().deadlockStrategy() != DeadlockStrategy.POTENTIAL)
				return dynamicFactory.trueValue();
			// Here the channel is asked for a message with no tag, rather than with an evaluated
			// tag as in NOT_EMPTY.
			return bool(environment.message(process(environment, model, notFull.source()),
					process(environment, model, notFull.destination()), null) == null);
		}
		case SIZEOF:
			return dynamicFactory.sizeof(valueType(((SizeOfExpressionIF) expression).sizeType()));
		default:
			throw unsupported(expression);
		}
	}

	private ValueIF bool(boolean value) {
		return value ? dynamicFactory.trueValue() : dynamicFactory.falseValue();
	}

	/**
	 * A null value means the variable was never assigned; this is reported as a PROVEABLE error
	 * naming the expression.
	 */
	private ValueIF defined(ValueIF value, ExpressionIF expression) throws ExecutionException {
		if (value == null)
			throw new ExecutionException(expression, ErrorKind.EVALUATION, Certainty.PROVEABLE,
					"Read of a variable that has no value: " + expression);
		return value;
	}

	/**
	 * The concrete integer that the value has under the assumption.
	 */
	private int intValue(ValueIF assumption, ValueIF value, Sourceable sourceable)
			throws ExecutionException {
		// numericValue may give null or a non-integer rational when the value is not a fixed
		// integer under the assumption. Both cases fail the instanceof test and throw with no
		// certainty.
		RationalNumberIF number = dynamicFactory.numericValue(assumption, value);

		if (!(number instanceof IntegerNumberIF))
			throw new ExecutionException(sourceable, ErrorKind.EVALUATION, Certainty.NONE,
					"Cannot get a concrete integer from " + value);
		return ((IntegerNumberIF) number).intValue();
	}

	private ProcessIF process(EnvironmentIF environment, ModelIF model, ExpressionIF pid)
			throws ExecutionException, DynamicException {
		int value = intValue(environment.getAssumption(), evaluate(environment, pid), pid);

		// A pid must lie in 0 to numProcs minus 1: with 4 processes, pid 4 or pid -1 is an
		// INVALID_PID error.
		if (value < 0 || value >= model.numProcs())
			throw new ExecutionException(pid, ErrorKind.INVALID_PID, Certainty.PROVEABLE,
					"No process " + value + " in model " + model.name());
		return model.process(value);
	}

	/**
	 * Shared and process variables have cells in the dynamic factory. Any other variable must be a
	 * local, whose cell comes from the environment's current frame.
	 */
	private CellIF cell(EnvironmentIF environment, VariableIF variable) {
		if (variable instanceof SharedVariableIF)
			return dynamicFactory.sharedCell((SharedVariableIF) variable);
		if (variable instanceof ProcessVariableIF)
			return dynamicFactory.processCell((ProcessVariableIF) variable);
		return environment.localCell((LocalVariableIF) variable);
	}

	private CellIF processCell(EnvironmentIF environment, ProcessReferenceExpressionIF expression)
			throws ExecutionException, DynamicException {
		ProcessIF process = process(environment, expression.model(), expression.pid());

		// The variable is found by name in the target process's scope, so one expression can reach
		// a different process's variable of that name.
		return dynamicFactory.processCell(process.scope().variableWithName(expression.variableName()));
	}

	/**
	 * The reference to the place the expression names.
	 */
	public ReferenceValueIF reference(EnvironmentIF environment, LHSExpressionIF expression)
			throws ExecutionException, DynamicException {
		CellIF cell;

		switch (expression.kind()) {
		case VARIABLE:
			cell = cell(environment, ((VariableExpressionIF) expression).variable());
			break;
		case PROCESS_REFERENCE:
			cell = processCell(environment, (ProcessReferenceExpressionIF) expression);
			break;
		// Builds the array's reference recursively, then an element reference with the evaluated
		// index. The index is not range-checked here; a later read or write checks it.
		case SUBSCRIPT:
			return dynamicFactory.arrayElementReference(
					reference(environment, ((SubscriptExpressionIF) expression).array()),
					evaluate(environment, ((SubscriptExpressionIF) expression).index()));
		case DEREFERENCE:
			// For *p the place is p's own value, so &*p gives p.
			return (ReferenceValueIF) argument(environment, expression);
		default:
			// Record fields are not handled here and fall to this error.
			throw unsupported(expression);
		}
		// the type of the value held, else the variable's
		ValueIF value = environment.valueOf(cell);

		// Using the held value's type lets a reference to an array carry that array's actual
		// extent.
		return dynamicFactory.referenceValue(cell, dynamicFactory.referenceValueType(
				value != null ? value.valueType() : valueType(cell.variable().type())));
	}

	/**
	 * The value the reference points to.
	 */
	public ValueIF dereference(EnvironmentIF environment, ReferenceValueIF reference, Sourceable sourceable)
			throws ExecutionException, DynamicException {
		// A null reference is the null pointer, reported as a PROVEABLE error.
		if (reference == null)
			throw new ExecutionException(sourceable, ErrorKind.EVALUATION, Certainty.PROVEABLE,
					"Dereference of a pointer that points to nothing");
		// Element references are resolved from the root outward. For a reference to a[2], a is
		// read first and then element 2 is taken with arrayRead, which checks the index under the
		// assumption.
		if (reference instanceof ArrayElementReferenceValueIF)
			return dynamicFactory.arrayRead(environment.getAssumption(),
					(ArrayValueIF) dereference(environment, reference.parent(), sourceable),
					((ArrayElementReferenceValueIF) reference).index());
		if (reference instanceof VectorElementReferenceValueIF)
			return ((VectorValueIF) dereference(environment, reference.parent(), sourceable))
					.get(((VectorElementReferenceValueIF) reference).index());
		// A root reference reads its cell directly; an unassigned cell is reported just as a
		// VARIABLE read would be.
		if (environment.valueOf(reference.cell()) == null)
			throw new ExecutionException(sourceable, ErrorKind.EVALUATION, Certainty.PROVEABLE,
					"Read of a variable that has no value: " + reference.cell());
		return environment.valueOf(reference.cell());
	}

	/**
	 * The pointer moved by offset elements. A pointer into an array stays in it (its index may go
	 * out of range, which a read reports); a pointer moved off any other object points to nothing.
	 */
	public ReferenceValueIF evaluatePointerAdd(EnvironmentIF environment, ReferenceValueIF reference,
			ValueIF offset, Sourceable sourceable) throws ExecutionException, DynamicException {
		// The offset is added to the index symbolically: a pointer to a[1] plus 2 becomes a
		// pointer to a[1 + 2], with no range check.
		if (reference instanceof ArrayElementReferenceValueIF)
			return dynamicFactory.arrayElementReference(reference.parent(),
					dynamicFactory.add(((ArrayElementReferenceValueIF) reference).index(), offset));
		// A reference that is not an array element stays put only when the offset is provably
		// zero. So p + 0 gives p, while p + 1 gives null, which a later dereference reports.
		if (dynamicFactory.isValid(environment.getAssumption(),
				dynamicFactory.equals(environment.getAssumption(), offset, dynamicFactory.zero())))
			return reference;
		return null;
	}

	/**
	 * The value of a literal: a number, character, boolean, string, or the null pointer (null).
	 */
	private ValueIF literal(TypeIF type, Object value) throws DynamicException {
		// The checks run in a fixed order by runtime class. Any unmatched value, including a null
		// literal, yields null.
		if (value instanceof Boolean)
			return bool((Boolean) value);
		if (value instanceof Character)
			return dynamicFactory.characterValue((Character) value);
		if (value instanceof Integer)
			return dynamicFactory.symbolicValue((Integer) value);
		if (value instanceof String)
			return dynamicFactory.string((String) value);
		if (value instanceof RationalNumberIF) {
			ValueIF number = dynamicFactory.symbolicValue((RationalNumberIF) value);

			// A RATIONAL-typed literal is converted to its real form; otherwise the plain number
			// is kept.
			return type.kind() == TypeKind.RATIONAL ? real(number) : number;
		}
		return null;
	}

	private ValueIF real(ValueIF value) throws DynamicException {
		// Dividing by one with the assumption true produces the real form of a number, with no
		// path condition involved.
		return dynamicFactory.divide(dynamicFactory.trueValue(), value, dynamicFactory.one());
	}

	private ValueIF cast(ValueIF assumption, TypeIF type, ValueIF value, Sourceable sourceable)
			throws ExecutionException, DynamicException {
		// A null value (the null pointer) has no kind, so only the default branches apply to it.
		ValueTypeIF.ValueTypeKind kind = value == null ? null : value.valueType().kind();

		switch (type.kind()) {
		case RATIONAL:
			return real(value);
		case INTEGER:
			if (kind == ValueTypeIF.ValueTypeKind.CHARACTER)
				return dynamicFactory.add(value, dynamicFactory.zero());
			if (kind == ValueTypeIF.ValueTypeKind.REAL) {
				// A real is cast to an integer only when it is concrete under the assumption. The
				// quotient of its numerator by its denominator is then used.
				RationalNumberIF number = dynamicFactory.numericValue(assumption, value);

				// A real that is not concrete is reported as an unsupported cast of the cast
				// expression.
				if (number == null)
					throw unsupported((ExpressionIF) sourceable);
				return dynamicFactory.symbolicValue(modelFactory.numberFactory().integer(
						number.numerator().divide(number.denominator())));
			}
			return value;
		case CHAR:
			if (kind == ValueTypeIF.ValueTypeKind.INTEGER)
				return dynamicFactory.characterValue((char) intValue(assumption, value, sourceable));
			return value;
		default:
			return value;
		}
	}

	/**
	 * The value type of a model type; an array's extent is not known from its type.
	 */
	public ValueTypeIF valueType(TypeIF type) {
		// Conversion is structural: pointers, arrays, vectors and records convert their component
		// types recursively. A pointer with no base type gets a reference type with a null target,
		// and any unlisted kind yields null.
		switch (type.kind()) {
		case BOOLEAN:
			return dynamicFactory.booleanType();
		case CHAR:
			return dynamicFactory.characterType();
		case INTEGER:
			return dynamicFactory.integerType();
		case RATIONAL:
			return dynamicFactory.realType();
		case POINTER: {
			TypeIF baseType = ((PointerTypeIF) type).baseType();

			return dynamicFactory.referenceValueType(baseType == null ? null : valueType(baseType));
		}
		case ARRAY:
			return dynamicFactory.arrayValueType(valueType(((ArrayTypeIF) type).elementType()), null);
		case VECTOR:
			return dynamicFactory.vectorValueType(valueType(((VectorTypeIF) type).elementType()));
		case RECORD: {
			RecordTypeIF recordType = (RecordTypeIF) type;
			ValueTypeIF[] fieldTypes = new ValueTypeIF[recordType.numFields()];

			for (int i = 0; i < fieldTypes.length; i++)
				fieldTypes[i] = valueType(recordType.fieldType(i));
			return dynamicFactory.recordValueType(recordType, fieldTypes);
		}
		default:
			return null;
		}
	}

	/**
	 * The value a variable of the type has before it is assigned: 0, false or the null character
	 * for a scalar, null for others.
	 */
	public ValueIF zero(TypeIF type) throws DynamicException {
		// Every kind not listed, such as a pointer, array or record, starts as null.
		switch (type.kind()) {
		case BOOLEAN:
			return dynamicFactory.falseValue();
		case CHAR:
			return dynamicFactory.characterValue('\0');
		case INTEGER:
			return dynamicFactory.zero();
		case RATIONAL:
			return real(dynamicFactory.zero());
		default:
			return null;
		}
	}
}
