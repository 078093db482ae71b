package edu.telvolix.cis.vsl.tass.library.libmpi;

import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicException;
import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicFactoryIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ArrayValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ArrayElementReferenceValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ArrayValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.MessageIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ReferenceValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;
import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelFactoryIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.InvocationStatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;
import edu.telvolix.cis.vsl.tass.model.impl.statement.Statement;
import edu.telvolix.cis.vsl.tass.number.IF.IntegerNumberIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.EnvironmentIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.EvaluatorIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionException;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem.Certainty;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem.ErrorKind;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutorIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.LibraryExecutorIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.LogIF;
import edu.telvolix.cis.vsl.tass.semantics.impl.Evaluator;
import edu.telvolix.cis.vsl.tass.util.Sourceable;
import edu.telvolix.cis.vsl.tass.util.TernaryResult.ResultType;

/**
 * LibmpiExecutor interprets the MPI library functions.
 */
public class LibmpiExecutor implements LibraryExecutorIF {

	/**
	 * An integer value which indicates the data type of elements in the buffer.
	 */
	public static final int MPI_INT = 1;

	/**
	 * An integer value which indicates the data type of elements in the buffer.
	 */
	public static final int MPI_FLOAT = 2;

	/**
	 * An integer value which indicates the data type of elements in the buffer.
	 */
	public static final int MPI_DOUBLE = 3;

	/**
	 * An integer value which indicates the data type of elements in the buffer.
	 */
	public static final int MPI_CHAR = 4;

	/**
	 * An integer value which indicates the data type of elements in the buffer.
	 * For a sequence of contiguous bytes, we have the somewhat unnatural choice
	 * of using count equal to the desired number of bytes, or count=1 and
	 * MPI_BYTE with a size = the desired number of bytes, or some combination
	 * of MPI_CHAR and MPI_BYTE such that the product of count and the size of
	 * the type is the number of bytes.
	 */
	public static final int MPI_BYTE = 5;

	/**
	 * An integer value which indicates the MPI communicator used in the call.
	 * For current, only partial support, we only support "MPI_COMM_WORLD"
	 * value.
	 */
	public static final int MPI_COMM_WORLD = 1;

	/**
	 * The executor which executes assignment statements.
	 */
	private ExecutorIF executor;

	/**
	 * The evaluator.
	 */
	private Evaluator evaluator;

	/**
	 * The symbolic factory used for creating new symbolic expressions.
	 */
	private DynamicFactoryIF dynamicFactory;

	/**
	 * Receives problems that are reported without stopping execution, such as an invalid
	 * destination in a send.
	 */
	private LogIF log;

	/**
	 * A reference to the symbolic expression "false".
	 */
	ValueIF falseValue;

	/**
	 * A reference to a symbolic expression representing the natural number 1.
	 */
	ValueIF oneInt;

	/**
	 * Reference to symbolic expression used to represent the MPI_COMM_WORLD
	 * communicator.
	 */
	ValueIF commWorld;

	/* Constructor */

	/**
	 * Creates a new executor for the library "libmpi".
	 * 
	 * @param executor
	 *            the execute used to execute assignment statements
	 * @param evaluator
	 *            the evaluator
	 */
	public LibmpiExecutor(ExecutorIF executor, EvaluatorIF evaluator) {
		this.executor = executor;
		// The cast requires the evaluator to be an Evaluator; any other EvaluatorIF implementation
		// fails here with a ClassCastException.
		this.evaluator = (Evaluator) evaluator;
		this.dynamicFactory = evaluator.dynamicFactory();
		this.log = evaluator.log();

		this.falseValue = dynamicFactory.falseValue();
		this.oneInt = dynamicFactory.one();
		// checkComm compares communicator arguments with this value using equals, so only a value
		// equal to the constant 1 is accepted as the communicator.
		this.commWorld = dynamicFactory.symbolicValue(MPI_COMM_WORLD);
		guardCommunication(evaluator.modelFactory());
	}

	/**
	 * Guards each receive of the factory's models, which is enabled while a matching message
	 * waits, and each send, which is enabled while its channel is not full.
	 */
	private void guardCommunication(ModelFactoryIF modelFactory) {
		for (int i = 0; i < modelFactory.numModels(); i++) {
			ModelIF model = modelFactory.getModel(i);

			for (int pid = 0; pid < model.numProcs(); pid++) {
				ExpressionIF self = modelFactory.integerLiteralExpression(pid);

				for (FunctionIF function : model.process(pid).functions())
					for (LocationIF location : function.locations())
						for (StatementIF statement : location.statements()) {
							String name = statement instanceof InvocationStatementIF
									? ((InvocationStatementIF) statement).callee().name() : null;
							ExpressionIF[] arguments = name == null ? null
									: ((InvocationStatementIF) statement).arguments();

							if (statement.guard() != null)
								continue;
							if ("MPI_Recv".equals(name))
								((Statement) statement).setGuard(modelFactory.notEmptyExpression(model,
										arguments[3], self, arguments[4]));
							else if ("MPI_Send".equals(name))
								((Statement) statement).setGuard(modelFactory.notFullExpression(model,
										self, arguments[3], arguments[4]));
						}
			}
		}
	}

	/* Public methods */

	/**
	 * Determines if the given function invocation is an MPI library function.
	 * Used by the <code>Executor</code> to determine which
	 * <code>LibraryExecutorIF</code> to invoke for a given function invocation
	 * statement.
	 */
	@Override
	public boolean containsFunction(String functionName) {
		if ("MPI_Recv".equals(functionName) || "MPI_Send".equals(functionName)
				|| "MPI_Init".equals(functionName) || "MPI_Finalize".equals(functionName)
				|| "MPI_Comm_rank".equals(functionName) || "MPI_Comm_size".equals(functionName))
			return true;
		else
			return false;
	}

	@Override
	public void execute(EnvironmentIF environment,
			InvocationStatementIF statement) throws ExecutionException {

		try {
			LocationIF targetLocation = statement.targetLocation();
			ProcessIF process = statement.process();
			String name = statement.callee().name();

			if (name.equals("MPI_Recv")) {
				executeReceive(environment, statement);
			} else if (name.equals("MPI_Send")) {
				executeSend(environment, statement);
			} else if (name.equals("MPI_Comm_rank") || name.equals("MPI_Comm_size")) {
				// the rank or the number of processes, written through the second argument
				ExpressionIF[] arguments = statement.arguments();

				checkComm(evaluator.evaluate(environment, arguments[0]), arguments[0]);
				executor.assignValue(environment,
						(ReferenceValueIF) evaluator.evaluate(environment, arguments[1]),
						dynamicFactory.symbolicValue(name.equals("MPI_Comm_rank")
								? process.pid() : process.model().numProcs()),
						statement);
			} else if (name.equals("MPI_Init") || name.equals("MPI_Finalize")) {
				// every process of the model runs from its start: nothing to set up or end
			} else {
				throw new ExecutionException(statement,
						ErrorKind.LIBRARY,
						Certainty.MAYBE,
						"Unknown function: " + name);
			}

			// Reached on every path that throws no exception, including executeSend's early
			// returns, where the assumption has already been set to false.
			environment.setLocation(process, targetLocation);
		} catch (DynamicException e) {
			// Evaluation failures are rewrapped so that callers only see ExecutionException.
			throw new ExecutionException(statement, e, Certainty.NONE);
		}
	}

	/* Private methods */

	/**
	 * Throws an exception if the given value is not MPI_COMM_WORLD.
	 * 
	 * @param commValue
	 *            communicator value
	 * @param sourceable
	 *            source location for error reporting
	 * @throws ExecutionException
	 *             an exception if communicator is not supported by TASS
	 */
	private void checkComm(ValueIF commValue, Sourceable sourceable)
			throws ExecutionException {
		if (!commWorld.equals(commValue)) {
			throw new ExecutionException(sourceable,
					ErrorKind.COMMUNICATION,
					Certainty.MAYBE,
					"Currently TASS only supports communicator MPI_COMM_WORLD:\n"
							+ "    MPI_COMM_WORLD : " + commWorld + "\n"
							+ "      communicator : " + commValue);
		}
	}

	/**
	 * Executes a call to a send command. The first argument is a pointer to a
	 * buffer containing the data to be sent. The second argument is an integer
	 * specifying how many elements (with respect to the datatype) in the
	 * buffer.
	 * 
	 * @param environment
	 *            the current environment
	 * @param statement
	 *            the send command
	 * @throws DynamicException
	 *             if thrown while evaluating an expression
	 * @throws ExecutionException
	 *             if an unsupported communicator or MPI data type is given
	 */
	private void executeSend(EnvironmentIF environment,
			InvocationStatementIF statement)
					throws DynamicException, ExecutionException {

		ValueIF assumption = environment.getAssumption();
		ModelIF model = statement.model();
		ProcessIF sourceProcess = statement.process();
		ExpressionIF[] arguments = statement.arguments();

		// Expression arg0: the data to be sent
		ReferenceValueIF buffer = (ReferenceValueIF) evaluator
				.evaluate(environment, arguments[0]);
		// Expression arg1: number of elements contained in buffer
		ValueIF countValue = evaluator.evaluate(environment, arguments[1]);
		// Expression arg2: specifies the data type of the buffer content
		ValueIF datatypeValue = evaluator.evaluate(environment, arguments[2]);
		// Expression arg3: destination process ID
		ValueIF destinationValue = evaluator.evaluate(environment,
				arguments[3]);
		// Expression arg4: tag value
		ValueIF tagValue = evaluator.evaluate(environment, arguments[4]);
		// Expression arg5: communicator
		ValueIF commValue = evaluator.evaluate(environment, arguments[5]);
		IntegerNumberIF pidNumber;
		int pid;
		ProcessIF destinationProcess;

		// The communicator is checked before the destination, so an unsupported communicator
		// throws rather than being logged.
		checkComm(commValue, arguments[5]);
		// The destination must resolve to a concrete integer under the current assumption;
		// otherwise the else branch below logs it and the path ends.
		pidNumber = (IntegerNumberIF) dynamicFactory.numericValue(assumption,
				destinationValue);
		if (pidNumber != null) {
			pid = pidNumber.intValue();
			// Valid ranks are 0 to numProcs - 1; with 4 processes, rank 4 is rejected.
			if (pid < 0 || pid >= model.numProcs()) {
				log.report(new ExecutionException(statement,
						ErrorKind.INVALID_PID,
						Certainty.PROVEABLE,
						"Invalid destination value in send (" + pid
								+ ") for model " + model.name() + " with "
								+ model.numProcs() + " processes"));
				// Setting the assumption to false ends this path instead of throwing, so the
				// problem is logged and execution of the call returns normally.
				environment.setAssumption(falseValue);
				return;
			}
		} else {
			log.report(new ExecutionException(statement,
					ErrorKind.INTERNAL,
					Certainty.MAYBE,
					"Destination process cannot be resolved to concrete value: "
							+ destinationValue));
			environment.setAssumption(falseValue);
			return;
		}
		// pid is always assigned here, because both other branches return.
		destinationProcess = model.process(pid);

		// Get the data in the form of an array:
		ArrayValueIF dataValue = extractData(environment, assumption, buffer,
				countValue, datatypeValue, statement);
		MessageIF message = dynamicFactory.message(sourceProcess,
				destinationProcess, tagValue, dataValue);

		// The message is enqueued only after the data has been extracted, so a failure in
		// extractData leaves no message queued.
		environment.enqueue(message);
	}

	/**
	 * Executes a call to a receive command: takes the first message from the source with the tag
	 * off the queue (the receive's guard makes sure one waits) and copies its data into the
	 * buffer.
	 * 
	 * @param environment
	 *            the current environment
	 * @param statement
	 *            the receive command
	 * @throws DynamicException
	 *             if thrown while evaluating an expression
	 * @throws ExecutionException
	 *             if an unsupported communicator or MPI data type is given, or no message waits
	 */
	private void executeReceive(EnvironmentIF environment,
			InvocationStatementIF statement)
					throws DynamicException, ExecutionException {

		ValueIF assumption = environment.getAssumption();
		ModelIF model = statement.model();
		ExpressionIF[] arguments = statement.arguments();
		// Expression arg0: the buffer the data is received in
		ReferenceValueIF buffer = (ReferenceValueIF) evaluator
				.evaluate(environment, arguments[0]);
		ValueIF countValue = evaluator.evaluate(environment, arguments[1]);
		ValueIF datatypeValue = evaluator.evaluate(environment, arguments[2]);
		// Expression arg3: source process ID
		ValueIF sourceValue = evaluator.evaluate(environment, arguments[3]);
		ValueIF tagValue = evaluator.evaluate(environment, arguments[4]);
		IntegerNumberIF pidNumber;
		MessageIF message = null;

		checkComm(evaluator.evaluate(environment, arguments[5]), arguments[5]);
		pidNumber = (IntegerNumberIF) dynamicFactory.numericValue(assumption,
				sourceValue);
		if (pidNumber != null && pidNumber.intValue() >= 0
				&& pidNumber.intValue() < model.numProcs())
			message = environment.message(model.process(pidNumber.intValue()),
					statement.process(), tagValue);
		if (message == null) {
			throw new ExecutionException(statement,
					ErrorKind.COMMUNICATION,
					Certainty.NONE,
					"No message to receive from " + sourceValue + " with tag "
							+ tagValue);
		}
		environment.dequeue(message);
		copyDataToBuffer(environment, assumption, message.data(), buffer,
				countValue, datatypeValue, statement);
	}

	/**
	 * Obtains the integer representation of the datatype. The datatype is given
	 * as a value and so is required to be concrete; otherwise and exception is
	 * thrown.
	 * 
	 * @param assumption
	 * @param datatypeValue
	 *            an expression which represents an integer value.
	 * @param sourceable
	 * @return the integer value of the given datatypeValue
	 * @throws DynamicException
	 *             if thrown while evaluating an expression
	 * @throws ExecutionException
	 *             if the datatypeValue is not a concrete value
	 */
	private int datatypeInt(ValueIF assumption, ValueIF datatypeValue,
			Sourceable sourceable) throws DynamicException,
					ExecutionException {

		// The datatype must be concrete under the assumption; a symbolic datatype throws instead
		// of being explored.
		IntegerNumberIF datatypeNumber = (IntegerNumberIF) dynamicFactory
				.numericValue(
						assumption, datatypeValue);

		if (datatypeNumber == null) {
			throw new ExecutionException(sourceable,
					ErrorKind.COMMUNICATION,
					Certainty.NONE,
					"Unable to decode datatype: " + datatypeValue);
		}
		return datatypeNumber.intValue();

	}

	/**
	 * Determines the correct modified count depending on the data type of the
	 * sent data. If the MPI datatype corresponds to the type of what it's
	 * referring to, then the count is just returned exactly as is. If the MPI
	 * data type is MPI_BYTE, then the count is divided by the size of the
	 * element, since MPI_BYTE doesn't say what kind of type it actually is
	 * (i.e., it accepts any kind of type); if the MPI data type is neither
	 * MPI_BYTE nor the same type as the elements to be sent, an exception is
	 * thrown.
	 * 
	 * @param environment
	 *            the environment containing the path condition under which to
	 *            do this computation.
	 * @param assumption
	 *            a path condition
	 * @param datatypeValue
	 *            MPI_Datatype parameter of the call
	 * @param elementValueType
	 *            type of data element in the buffer
	 * @param countValue
	 *            the unmodified count specified
	 * @param sourceable
	 *            the source/location information for error reporting
	 * @return the modified count
	 * @throws DynamicException
	 * @throws ExecutionException
	 */
	private ValueIF modifiedCount(EnvironmentIF environment, ValueIF assumption,
			ValueIF datatypeValue, ValueTypeIF elementValueType,
			ValueIF countValue, Sourceable sourceable)
					throws DynamicException, ExecutionException {

		// The result is the count measured in buffer elements; only MPI_BYTE changes its value.
		int datatypeInt = datatypeInt(assumption, datatypeValue, sourceable);
		ValueTypeIF datatypeValueType;

		// MPI_FLOAT and MPI_DOUBLE both map to the real type, so either is accepted for a
		// real-valued buffer.
		switch (datatypeInt) {
			case MPI_INT:
				datatypeValueType = dynamicFactory.integerType();
				break;
			case MPI_FLOAT:
				datatypeValueType = dynamicFactory.realType();
				break;
			case MPI_DOUBLE:
				datatypeValueType = dynamicFactory.realType();
				break;
			case MPI_CHAR:
				datatypeValueType = dynamicFactory.characterType();
				break;
			// For bytes the count is divided by the element size; for example, 12 bytes of a
			// 4-byte element type give a count of 3.
			case MPI_BYTE:
				// countValue / sizeof(elementValueType)
				ValueIF sizeofElement = dynamicFactory
						.sizeof(elementValueType);
				ValueIF claim = dynamicFactory.divides(assumption, sizeofElement,
						countValue);
				ResultType truth = dynamicFactory.valid(assumption, claim);
				// if the claim cannot be proved, report it and add an
				// assumption that the claim is true to the current environment
				if (truth != ResultType.YES) {
					Certainty certainty;
					String message;

					if (truth == ResultType.MAYBE) {
						certainty = Certainty.MAYBE;
						message = "Unable to prove that count is multiple of size of a buffer element:";
					} else {
						// Any result other than YES or MAYBE is reported with PROVEABLE certainty.
						certainty = Certainty.PROVEABLE;
						message = "It is possible for the count to not be a multiple of\n"
								+ "the size of a buffer element:";
					}
					message += "\n        count    : " + countValue
							+ "\n element type    : " + elementValueType
							+ "\n size of element : " + sizeofElement
							+ "\n  path condition : " + assumption;
					log.report(new ExecutionException(
							sourceable,
							ErrorKind.COMMUNICATION, certainty, message));

					try {
						// Assuming the claim lets execution continue only along paths where the
						// division is exact.
						environment.addAssumption(claim);
					} catch (ExecutionProblem e) {
						throw new ExecutionException(sourceable,
								e);
					}

				}
				// Integer division; the claim assumed above makes the remainder zero on the paths
				// that continue.
				countValue = dynamicFactory.intDivide(assumption, countValue,
						sizeofElement);
				// For MPI_BYTE the mapped type is the element type itself, so the type check below
				// always passes.
				datatypeValueType = elementValueType;
				break;
			default:
				throw new ExecutionException(sourceable,
						ErrorKind.COMMUNICATION,
						Certainty.MAYBE,
						"Unrecognized datatype value: " + datatypeInt);
		}
		// For named datatypes the buffer element type must equal the mapped type; for example,
		// MPI_INT on a character buffer throws.
		if (!elementValueType.equals(datatypeValueType)) {
			throw new ExecutionException(sourceable,
					ErrorKind.COMMUNICATION,
					Certainty.MAYBE,
					"Type of elements in buffer may not correspond to\n"
							+ "specified MPI datatype:\n"
							+ " element type    : " + elementValueType + "\n"
							+ " MPI datatype    : " + datatypeValueType);
		}
		return countValue;
	}

	/**
	 * Extracts data of specified number and type from buffer. If the data are
	 * exactly a whole array, that array is used. Otherwise, a new array will
	 * be created.
	 * 
	 * @param environment
	 * @param buffer
	 *            the buffer to extract data
	 * @param countValue
	 *            number of elements
	 * @param datatypeValue
	 *            datatype
	 * @param sourceable
	 * @return the data as an array
	 */
	private ArrayValueIF extractData(EnvironmentIF environment,
			ValueIF assumption, ReferenceValueIF buffer, ValueIF countValue,
			ValueIF datatypeValue, Sourceable sourceable)
					throws ExecutionException, DynamicException {

		ArrayValueIF result = null;
		// The element type is taken from the reference, so a pointer into an int array yields the
		// integer type.
		ValueTypeIF elementValueType = buffer.valueType().baseType();

		// The count is converted first, so the later comparison with the array extent is made in
		// elements, not bytes.
		countValue = modifiedCount(environment, assumption, datatypeValue,
				elementValueType, countValue, sourceable);
		// First, let's see if the buffer is actually an index 0 array. If so,
		// it is possible that it is exactly the same size as what
		// we're sending, in which case we can just extract the array for it.
		// Otherwise we proceed to the general case.
		if (buffer instanceof ArrayElementReferenceValueIF) {
			// It's an index reference
			ValueIF indexValue = ((ArrayElementReferenceValueIF) buffer)
					.index();

			// Is it index 0?
			if (dynamicFactory.isValid(assumption,
					dynamicFactory.equals(assumption,
							dynamicFactory.zero(), indexValue))) {
				// The parent is the array that holds the referenced element; the whole array is
				// sent only if the index is provably 0.
				ReferenceValueIF arrayReference = buffer.parent();
				ArrayValueIF arrayValue = (ArrayValueIF) evaluator.dereference(
						environment, arrayReference, sourceable);
				ArrayValueTypeIF arrayValueType = (ArrayValueTypeIF) arrayReference
						.valueType().baseType();
				// The extent is compared with the count; both must be provably equal under the
				// assumption, not merely possibly equal.
				ValueIF extent = arrayValueType.extent();

				// We're sending the entire array if count is the same as the
				// array's extent.
				if (dynamicFactory.isValid(assumption,
						dynamicFactory.equals(assumption, countValue, extent))) {
					// Excellent!! We don't even have to create a new array; we
					// can just send data from this array
					result = arrayValue;
				}
			}
		}
		// Without the whole-array shortcut, elements are read one at a time, which needs a
		// concrete count.
		if (result == null) {
			/*
			 * Not as easy as I would have hoped for, but not too bad. We have
			 * to get the count value, which must be concrete. Using that, we
			 * create array to fill in:
			 */
			IntegerNumberIF countNumber = (IntegerNumberIF) dynamicFactory
					.numericValue(assumption, countValue);

			if (countNumber == null) {
				throw new ExecutionException(sourceable,
						ErrorKind.COMMUNICATION,
						Certainty.NONE,
						"Unable to get concrete value from count: "
								+ countValue);
			} else {
				int count = countNumber.intValue();
				// A count of zero gives an empty message; a negative count makes this allocation
				// throw NegativeArraySizeException.
				ValueIF[] messageElements = new ValueIF[count];

				for (int i = 0; i < count; i++) {
					messageElements[i] = evaluator.dereference(environment,
							buffer, sourceable);
					// The pointer advances by one element after each read, so consecutive elements
					// are collected starting at the buffer.
					buffer = evaluator.evaluatePointerAdd(environment, buffer,
							oneInt, sourceable);
				}

				// The array type uses the symbolic countValue, which equals count under the
				// assumption.
				ArrayValueTypeIF messageType = dynamicFactory
						.arrayValueType(elementValueType, countValue);

				result = dynamicFactory.arrayValue("message", messageType,
						messageElements);
			}

		}

		return result;
	}

	/**
	 * Copy <code>data</code> into the <code>buffer</code>. If the buffer is
	 * continuous with data, then assign the value of data to this array
	 * directly. Otherwise, each single data value is assigned to-cell wise. The
	 * element type of data must match the element type of the buffer.
	 * 
	 * @param environment
	 * @param buffer
	 * @param countValue
	 * @param datatypeValue
	 * @param sourceable
	 * @throws ExecutionException
	 * @throws DynamicException
	 */
	private void copyDataToBuffer(EnvironmentIF environment, ValueIF assumption,
			ArrayValueIF data, ReferenceValueIF buffer, ValueIF countValue,
			ValueIF datatypeValue, Sourceable sourceable)
					throws ExecutionException, DynamicException {

		// Only one-dimensional message arrays are handled; the assert is checked only when Java
		// assertions are enabled.
		ArrayValueTypeIF dataValueType = data.valueType();
		assert dataValueType.dimension() == 1;

		ValueTypeIF dataElementType = dataValueType.baseType();
		ValueTypeIF bufferElementType = buffer.valueType().baseType();

		// The count is converted using the buffer's element type, so an MPI_BYTE receive is
		// measured in buffer elements.
		countValue = modifiedCount(environment, assumption, datatypeValue,
				bufferElementType, countValue, sourceable);

		// a basic check: the element types must match
		if (!dataElementType.equals(bufferElementType)) {
			// This check happens before any assignment, so a mismatch leaves the buffer unchanged.
			throw new ExecutionException(sourceable,
					ErrorKind.COMMUNICATION,
					Certainty.MAYBE,
					"Element type of incoming message does not match element type of buffer:\n"
							+ "     message element type : " + dataElementType
							+ "\n"
							+ "      buffer element type : "
							+ bufferElementType);
		}
		// First, let's see if the buffer is actually an index 0 array. If so,
		// it is possible that it is exactly the same size as what
		// we're receiving, in which case we just assign the message array
		// directly to the underlying array.
		if (buffer instanceof ArrayElementReferenceValueIF) {
			// It's an index reference
			ValueIF indexValue = ((ArrayElementReferenceValueIF) buffer)
					.index();

			// Is it index 0?
			if (dynamicFactory.isValid(assumption,
					dynamicFactory.equals(assumption,
							dynamicFactory.zero(), indexValue))) {
				ReferenceValueIF arrayReference = buffer.parent();
				ArrayValueTypeIF arrayValueType = (ArrayValueTypeIF) arrayReference
						.valueType().baseType();
				ValueIF extent = arrayValueType.extent();

				// If count is the same as the array's extent, then we just
				// assign data to the buffer (which is the parent of the array
				// index 0)
				if (dynamicFactory.isValid(assumption,
						dynamicFactory.equals(assumption, countValue, extent))) {
					// The message array replaces the whole target array in one assignment.
					executor.assignValue(environment, arrayReference,
							data, sourceable);
					// Returning here skips the per-element copy below.
					return;
				}

			}
		}
		// Otherwise, we have to do things the slow way: Assign each element of
		// the message array to a separate location in the data buffer.
		IntegerNumberIF countNumber = (IntegerNumberIF) dynamicFactory
				.numericValue(assumption, countValue);

		if (countNumber == null) {
			throw new ExecutionException(sourceable,
					ErrorKind.COMMUNICATION,
					Certainty.NONE,
					"Unable to get concrete value from count: " + countValue);
		}
		// At most count elements are copied, and the pointer advances by one element per copy.
		int count = countNumber.intValue();

		for (int i = 0; i < count; i++) {
			// The index is a concrete symbolic value, so each read selects one known position of
			// the message array.
			ValueIF index = dynamicFactory.symbolicValue(i);
			ValueIF datum = dynamicFactory.arrayRead(assumption, data, index);

			executor.assignValue(environment, buffer, datum, sourceable);
			buffer = evaluator.evaluatePointerAdd(environment, buffer, oneInt,
					sourceable);
		}
	}

	/* Functions inherited from LibraryExecutorIF */

	@Override
	public String name() {
		return "libmpi";
	}

	/**
	 * Nothing is needed here; this executor keeps no per-environment state.
	 */
	@Override
	public void initialize(EnvironmentIF environment)
			throws ExecutionException {
		// nothing to do
	}

	@Override
	public void wrapUp(EnvironmentIF environment) throws ExecutionException {
	}

}
