package edu.telvolix.cis.vsl.tass.dynamic.IF;

import edu.telvolix.cis.vsl.tass.config.RunConfiguration;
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
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.RecordTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.ProcessVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.SharedVariableIF;
import edu.telvolix.cis.vsl.tass.morph.MorphicVectorFactory;
import edu.telvolix.cis.vsl.tass.number.IF.RationalNumberIF;
import edu.telvolix.cis.vsl.tass.util.TernaryResult.ResultType;

/**
 * Makes the run-time values, their types and the cells that hold them. Numeric and boolean values
 * are kept in one canonical form: values equal by the rules of arithmetic are equal, and canonic
 * makes them one object. An assumption is a boolean value (a path condition).
 */
public interface DynamicFactoryIF {

	/* The run */

	public RunConfiguration configuration();

	/**
	 * Makes vectors whose elements are ValueIF.
	 */
	public MorphicVectorFactory<ValueIF> valueVectorFactory();

	/**
	 * The one object that stands for all values equal to the given one.
	 */
	public ValueIF canonic(ValueIF value);

	/* Value types */

	public ValueTypeIF booleanType();

	public ValueTypeIF integerType();

	/**
	 * Arithmetic with an operand of this type gives a real result.
	 */
	public ValueTypeIF realType();

	/**
	 * ArrayValue prints arrays with elements of this type as strings.
	 */
	public ValueTypeIF characterType();

	/**
	 * @param extent
	 *            the number of elements, or null if not known
	 */
	public ArrayValueTypeIF arrayValueType(ValueTypeIF baseType, ValueIF extent);

	/**
	 * @param fieldTypes
	 *            the value type of each field of the record type, in order
	 */
	public RecordValueTypeIF recordValueType(RecordTypeIF recordType, ValueTypeIF[] fieldTypes);

	/**
	 * referenceValue expects a type made here whose base type is the type of the cell's value.
	 */
	public ReferenceValueTypeIF referenceValueType(ValueTypeIF baseType);

	/**
	 * sizeof throws for any value of a vector type.
	 */
	public VectorValueTypeIF vectorValueType(ValueTypeIF baseType);

	/* Concrete and symbolic scalars */

	public ValueIF trueValue();

	/**
	 * A boolean value that can serve as an assumption.
	 */
	public ValueIF falseValue();

	/**
	 * As a divisor this makes divide, intDivide and modulo throw DynamicException.
	 */
	public ValueIF zero();

	public ValueIF one();

	/**
	 * The concrete integer.
	 */
	public ValueIF symbolicValue(int value);

	/**
	 * The concrete number: of integer type if it is an IntegerNumberIF, of real type otherwise.
	 */
	public ValueIF symbolicValue(RationalNumberIF value);

	/**
	 * string ends each array of these with the null character.
	 */
	public ValueIF characterValue(char value);

	/**
	 * The characters of the string followed by the null character, as an array.
	 */
	public ArrayValueIF string(String value);

	/**
	 * The symbol of that name and type (boolean, integer, real or character), as for an input
	 * variable without a given value.
	 */
	public ValueIF symbolicConstant(String name, ValueTypeIF type);

	/**
	 * The concrete number that the value has under the assumption, or null if it has none.
	 */
	public RationalNumberIF numericValue(ValueIF assumption, ValueIF value);

	/* Arithmetic: the result is real if an operand is real, integer otherwise */

	public ValueIF add(ValueIF left, ValueIF right);

	/**
	 * Left minus right; unlike add, operand order matters.
	 */
	public ValueIF subtract(ValueIF left, ValueIF right);

	public ValueIF multiply(ValueIF left, ValueIF right);

	public ValueIF negative(ValueIF value);

	/**
	 * The real quotient.
	 * 
	 * @throws DynamicException
	 *             if the divisor is the concrete 0
	 */
	public ValueIF divide(ValueIF assumption, ValueIF left, ValueIF right)
			throws DynamicException;

	/**
	 * The integer quotient, rounded toward zero as in C.
	 * 
	 * @throws DynamicException
	 *             if the divisor is the concrete 0
	 */
	public ValueIF intDivide(ValueIF assumption, ValueIF left, ValueIF right)
			throws DynamicException;

	/**
	 * The remainder of intDivide, with the sign of the dividend as in C.
	 * 
	 * @throws DynamicException
	 *             if the divisor is the concrete 0
	 */
	public ValueIF modulo(ValueIF assumption, ValueIF left, ValueIF right)
			throws DynamicException;

	/* Predicates */

	public ValueIF equals(ValueIF assumption, ValueIF left, ValueIF right);

	/**
	 * Returns a boolean value, symbolic if an operand is; unlike equals it takes no assumption.
	 */
	public ValueIF lessThan(ValueIF left, ValueIF right);

	/**
	 * Same as lessThan, but it also holds when the operands are equal.
	 */
	public ValueIF lessThanEquals(ValueIF left, ValueIF right);

	/**
	 * The claim that divisor divides dividend (integers).
	 */
	public ValueIF divides(ValueIF assumption, ValueIF divisor, ValueIF dividend);

	/**
	 * Operands are boolean values, and the result can serve as an assumption.
	 */
	public ValueIF and(ValueIF left, ValueIF right);

	public ValueIF or(ValueIF left, ValueIF right);

	/**
	 * Takes and returns a boolean value.
	 */
	public ValueIF not(ValueIF value);

	/**
	 * YES if the predicate follows from the assumption, NO if it cannot hold with it, MAYBE if
	 * this cannot be decided.
	 */
	public ResultType valid(ValueIF assumption, ValueIF predicate);

	/**
	 * Whether valid gives YES.
	 */
	public boolean isValid(ValueIF assumption, ValueIF predicate);

	/**
	 * The condition in simplest form: a conjunction without the conjuncts that the others imply.
	 */
	public ValueIF simplify(ValueIF condition);

	/* Arrays, records, vectors */

	/**
	 * The size in bytes of a value of that type, as C gives it.
	 * 
	 * @throws DynamicException
	 *             for a vector or an array of unknown extent
	 */
	public ValueIF sizeof(ValueTypeIF type) throws DynamicException;

	/**
	 * @param name
	 *            what the array holds, as "message"; not part of the value
	 */
	public ArrayValueIF arrayValue(String name, ArrayValueTypeIF type, ValueIF[] elements);

	/**
	 * The element at the index.
	 * 
	 * @throws DynamicException
	 *             if the index has no concrete value under the assumption or is out of range
	 */
	public ValueIF arrayRead(ValueIF assumption, ArrayValueIF array, ValueIF index)
			throws DynamicException;

	/**
	 * @throws DynamicException
	 *             if the number of elements is not the number of fields
	 */
	public RecordValueIF recordValue(ValueIF assumption, RecordValueTypeIF type,
			ValueIF[] elements) throws DynamicException;

	/**
	 * Size 0; a vector's length may change from state to state.
	 */
	public VectorValueIF emptyVectorValue(VectorValueTypeIF type);

	/* Cells and references */

	public SharedCellIF sharedCell(SharedVariableIF variable);

	/**
	 * Makes one cell of a process's global variable; shared variables use sharedCell instead.
	 */
	public ProcessCellIF processCell(ProcessVariableIF variable);

	/**
	 * The reference to the whole cell; type is the reference type whose base type is the type of
	 * the cell's value.
	 */
	public ReferenceValueIF referenceValue(CellIF cell, ReferenceValueTypeIF type);

	/**
	 * The reference to the element at index of the array that arrayReference refers to.
	 */
	public ArrayElementReferenceValueIF arrayElementReference(
			ReferenceValueIF arrayReference, ValueIF index);

	/**
	 * The reference to the element at index of the vector that vectorReference refers to.
	 */
	public VectorElementReferenceValueIF vectorElementReference(
			ReferenceValueIF vectorReference, int index);

	/* Messages */

	public MessageIF message(ProcessIF source, ProcessIF destination, ValueIF tag,
			ArrayValueIF data);
}
