/*
 * Prepares runtime state for the stdio library. The constructor resolves the field indices of the
 * STDIO_File and STDIO_Stream records and builds matching dynamic value types. It also looks up
 * each process's STDIO_files variable and, under a compare configuration, each model's
 * STDIO_outputFiles variable, and stores their cells indexed by model id and process id.
 * initialize must run after construction; it stores an empty file vector in every cell that was
 * found. openFile compares a filename with each file record in a process's file vector and builds
 * a stream value referring to each record whose name is proven equal.
 */
package edu.telvolix.cis.vsl.tass.library.libstdio;

import edu.telvolix.cis.vsl.tass.config.CompareConfiguration;
import edu.telvolix.cis.vsl.tass.config.RunConfiguration;
import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicException;
import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicFactoryIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.cell.ProcessCellIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.cell.SharedCellIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ArrayValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.RecordValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.VectorValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.RecordValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.VectorValueIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelFactoryIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.InvocationStatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.RecordTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.ProcessVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.SharedVariableIF;
import edu.telvolix.cis.vsl.tass.morph.MorphicVectorFactory;
import edu.telvolix.cis.vsl.tass.semantics.IF.EnvironmentIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.EvaluatorIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionException;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutorIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.LibraryExecutorIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.LogIF;
import edu.telvolix.cis.vsl.tass.util.TASSInternalException;
import edu.telvolix.cis.vsl.tass.util.TernaryResult;

/**
 * The libstdio executor for the TASS stdio library. It sets up the file
 * systems of the processes and the output files of the models.
 * 
 */
public class LibstdioExecutor implements LibraryExecutorIF {

	// Constants................................................................
	public final static int MODE_R = 1;
	/**
	 * Mode codes stored in a stream's mode field; modeToInt maps the strings "r", "w" and "a" to
	 * 1, 2 and 3.
	 */
	public final static int MODE_W = 2;
	public final static int MODE_A = 3;

	// Fields of STDIO/File and STDIO/Stream..................................

	private ValueIF modeValue_r, modeValue_w, modeValue_a;

	/**
	 * Canonic string values that modeToInt compares the caller's mode string against.
	 */
	private ValueIF modeString_r;

	private ValueIF modeString_w;

	private ValueIF modeString_a;

	private ValueIF trueValue;

	/**
	 * Positions of STDIO_File fields, looked up by name once in the constructor and used to read
	 * file records, for example filename in openFile.
	 */
	private int filenameFieldIndex;

	private int isOutputFieldIndex;

	private int isInputFieldIndex;

	private int isBinaryFieldIndex;

	private int isWideFieldIndex;

	private int contentsFieldIndex;

	/**
	 * Positions of STDIO_Stream fields, also resolved once in the constructor.
	 */
	private int fileFieldIndex;

	private int isOpenFieldIndex;

	private int position1FieldIndex;

	private int position2FieldIndex;

	private int modeFieldIndex;

	// Arguments.................................................................

	/**
	 * The evaluator used to evaluate expression
	 */
	private EvaluatorIF evaluator;

	/**
	 * The run or compare configuration.
	 */
	private RunConfiguration configuration;

	/**
	 * The log to record execution errors.
	 */
	private LogIF log;

	/**
	 * The dynamic factory.
	 */
	private DynamicFactoryIF dynamicFactory;

	/**
	 * The value vector factory.
	 */
	private MorphicVectorFactory<ValueIF> valueVectorFactory;

	// Types used to build file and stream values.
	private RecordTypeIF fileType, streamType;
	/**
	 * Dynamic counterparts of the record and field types, used to build file and stream values.
	 */
	private ValueTypeIF characterValueType, booleanValueType,
			integerValueType;
	private ArrayValueTypeIF stringValueType;
	private RecordValueTypeIF fileValueType, streamValueType;
	private VectorValueTypeIF fileVectorValueType, streamVectorValueType;

	/**
	 * Indexed as [model id][pid]; one entry per process of each model.
	 */
	private ProcessVariableIF[][] filesystemVariables;

	/**
	 * Stays null unless the configuration is a CompareConfiguration; initialize relies on that
	 * null to skip output files.
	 */
	private SharedVariableIF[] outputFileVariables = null;

	private ProcessCellIF[][] filesystemCells;

	/**
	 * Each cell wraps the matching variable, one per model.
	 */
	private SharedCellIF[] outputFileCells = null;

	private ModelFactoryIF modelFactory;

	// Constructors...............................................................

	public LibstdioExecutor(ExecutorIF executor, EvaluatorIF evaluator) {
		this.evaluator = evaluator;
		this.log = evaluator.log();
		this.dynamicFactory = evaluator.dynamicFactory();
		// The mode strings and codes are built once in canonic form so that each modeToInt call
		// reuses them.
		this.modeString_r = dynamicFactory.canonic(dynamicFactory
				.string("r"));
		this.modeString_w = dynamicFactory.canonic(dynamicFactory
				.string("w"));
		this.modeString_a = dynamicFactory.canonic(dynamicFactory
				.string("a"));
		this.modeValue_r = dynamicFactory.canonic(dynamicFactory
				.symbolicValue(MODE_R));
		this.modeValue_w = dynamicFactory.canonic(dynamicFactory
				.symbolicValue(MODE_W));
		this.modeValue_a = dynamicFactory.canonic(dynamicFactory
				.symbolicValue(MODE_A));
		this.configuration = this.dynamicFactory.configuration();
		this.modelFactory = evaluator.modelFactory();
		// These record names must already be known to the model factory; they are the ones
		// LibstdioASTTransformer defines.
		this.fileType = modelFactory.getRecordType("STDIO_File");
		this.streamType = modelFactory.getRecordType("STDIO_Stream");
		this.valueVectorFactory = dynamicFactory.valueVectorFactory();

		// get all the field index first...
		this.filenameFieldIndex = fileType.getFieldIndex("filename");
		this.isOutputFieldIndex = fileType.getFieldIndex("isOutput");
		this.isInputFieldIndex = fileType.getFieldIndex("isInput");
		this.isBinaryFieldIndex = fileType.getFieldIndex("isBinary");
		this.isWideFieldIndex = fileType.getFieldIndex("isWide");
		this.contentsFieldIndex = fileType.getFieldIndex("contents");
		this.fileFieldIndex = streamType.getFieldIndex("file");
		this.isOpenFieldIndex = streamType.getFieldIndex("isOpen");
		this.position1FieldIndex = streamType.getFieldIndex("position1");
		this.position2FieldIndex = streamType.getFieldIndex("position2");
		this.modeFieldIndex = streamType.getFieldIndex("mode");

		// required value types and vector types.
		this.booleanValueType = dynamicFactory.booleanType();
		this.characterValueType = dynamicFactory.characterType();
		this.integerValueType = dynamicFactory.integerType();
		this.stringValueType = dynamicFactory.arrayValueType(
				characterValueType, null);
		// The element types must follow STDIO_File's field order (filename, isOutput, isInput,
		// isBinary, isWide, contents), matching the order in LibstdioASTTransformer.
		this.fileValueType = dynamicFactory.recordValueType(fileType,
				new ValueTypeIF[] {
						this.stringValueType, // filename
						this.booleanValueType, // isOutput
						this.booleanValueType, // isInput
						this.booleanValueType, // isBinary
						this.booleanValueType, // isWide
						dynamicFactory.arrayValueType(stringValueType, null) // contents
						});
		// The file field holds a reference to a file record value rather than a copy, so a stream
		// can point into a process's file vector.
		this.streamValueType = dynamicFactory
				.recordValueType(
						streamType,
						new ValueTypeIF[] {
								dynamicFactory
										.referenceValueType(this.fileValueType), // file
								this.booleanValueType, // isOpen
								this.integerValueType, // position1
								this.integerValueType, // position2
								this.integerValueType }); // mode
		this.fileVectorValueType = dynamicFactory
				.vectorValueType(this.fileValueType);
		this.streamVectorValueType = dynamicFactory
				.vectorValueType(this.streamValueType);

		// look up variables only once in LibstdioExecutor constructor
		int numModels = modelFactory.numModels();

		// Output-file arrays exist only for compare runs; in that case every model gets an entry
		// in the loop below.
		if (configuration instanceof CompareConfiguration) {
			this.outputFileVariables = new SharedVariableIF[numModels];
			this.outputFileCells = new SharedCellIF[numModels];
		}
		this.filesystemVariables = new ProcessVariableIF[numModels][];
		this.filesystemCells = new ProcessCellIF[numModels][];

		// Model ids 0 to numModels-1 and pids 0 to numProcs-1 become array indices, which the
		// lookup helpers below depend on.
		for (int i = 0; i < numModels; i++) {
			ModelIF model = modelFactory.getModel(i);
			int numProcs = model.numProcs();

			if (this.outputFileVariables != null) {
				// The name must match the output variable that LibstdioModelTransformer creates
				// for compare runs.
				this.outputFileVariables[i] = model.scope().variableWithName("STDIO_outputFiles");
				this.outputFileCells[i] = dynamicFactory
						.sharedCell(this.outputFileVariables[i]);
			}
			this.filesystemVariables[i] = new ProcessVariableIF[numProcs];
			this.filesystemCells[i] = new ProcessCellIF[numProcs];
			for (int j = 0; j < numProcs; j++) {
				ProcessIF process = model.process(j);

				// The name must match the process variable that LibstdioModelTransformer adds to
				// processes that use stdio.
				this.filesystemVariables[i][j] = process.scope().variableWithName("STDIO_files");
				this.filesystemCells[i][j] = dynamicFactory
						.processCell(this.filesystemVariables[i][j]);
			}
		}
	}

	// Helper functions..........................................................

	private ProcessVariableIF getFilesystemVariable(ProcessIF process) {
		// Requires the process's model id and pid to be within the ranges filled in by the
		// constructor; otherwise the array access throws.
		return filesystemVariables[process.model().id()][process.pid()];
	}

	private ProcessCellIF getFilesystemCell(ProcessIF process) {
		return filesystemCells[process.model().id()][process.pid()];
	}
	/**
	 * Reports that this executor handles no functions by name.
	 */
	@Override
	public boolean containsFunction(String name) {
		return false;
	}

	@Override
	public void execute(EnvironmentIF environment,
			InvocationStatementIF invocation) throws ExecutionException {

	}

	@Override
	public String name() {
		return "libstdio";
	}

	public DynamicFactoryIF dynamicFactory() {
		return dynamicFactory;
	}

	public EvaluatorIF evaluator() {
		return evaluator;
	}

	public LogIF log() {
		return log;
	}

	/**
	 * Each test asks whether equality with a mode string holds under the assumption. The first one
	 * proven valid decides the result; for example, "w" fails the "r" test and passes the "w"
	 * test, giving modeValue_w (code 2).
	 */
	private ValueIF modeToInt(ValueIF assumption, ValueIF modeString)
			throws DynamicException, ExecutionProblem {
		if (dynamicFactory.isValid(assumption, dynamicFactory.equals(assumption,
				modeString_r, modeString)))
			return modeValue_r;
		if (dynamicFactory.isValid(assumption, dynamicFactory.equals(assumption,
				modeString_w, modeString)))
			return modeValue_w;
		if (dynamicFactory.isValid(assumption, dynamicFactory.equals(assumption,
				modeString_a, modeString)))
			return modeValue_a;
		// This is reached when no equality is proven, including when the mode might be one of the
		// three but cannot be shown to be. The problem is reported with certainty MAYBE.
		throw new ExecutionProblem(ExecutionProblem.ErrorKind.LIBRARY,
				ExecutionProblem.Certainty.MAYBE,
				"stdlio:Unknown file stream mode: " + modeString);
	}

	@Override
	public void initialize(EnvironmentIF environment)
			throws ExecutionException {
		int numModels = modelFactory.numModels();

		// A null array means this is not a compare run; null entries are skipped as well.
		if (outputFileCells != null) {
			for (int mid = 0; mid < numModels; mid++) {
				SharedCellIF outputCell = outputFileCells[mid];

				if (outputCell != null) {
					environment.setValue(outputCell,
							dynamicFactory.emptyVectorValue(fileVectorValueType));
				}
			}
		}
		for (int mid = 0; mid < numModels; mid++) {
			ProcessCellIF[] filesystems = filesystemCells[mid];

			// Each model's file system and output file starts as an empty vector of file records.
			if (filesystems != null) {
				int numProcs = filesystems.length;

				for (int pid = 0; pid < numProcs; pid++) {
					ProcessCellIF filesystem = filesystems[pid];

					if (filesystem != null) {
						environment.setValue(filesystem,
								dynamicFactory.emptyVectorValue(fileVectorValueType));
					}
				}
			}
		}
	}

	@Override
	public void wrapUp(EnvironmentIF environment) throws ExecutionException {
	}

	/**
	 * The caller's process must have a filesystem cell, since a null cell raises an internal
	 * exception.
	 */
	@SuppressWarnings({ "unused" })
	/**
	 * The open function. Searches the file system of the given process for
	 * files whose name is equal to the given filename and builds a stream
	 * value for each of them. Currently always returns null.
	 */
	private ValueIF openFile(EnvironmentIF environment,
			ProcessIF process, ValueIF filename, ValueIF mode)
			throws DynamicException, ExecutionProblem {
		ProcessCellIF filesystemCell = getFilesystemCell(process);
		ValueIF assumption = environment.getAssumption(), predicate;

		if (filesystemCell == null) {
			throw new TASSInternalException(
					"Attempt to open file on process that does not include stdlib: "
							+ process);
		}

		// The cell's value is expected to be the vector of STDIO_File records that initialize
		// created, or one derived from it.
		VectorValueIF files = (VectorValueIF) environment
				.valueOf(filesystemCell);
		int numFiles = files.size();

		for (int i = 0; i < numFiles; i++) {
			RecordValueIF file = (RecordValueIF) files.get(i);
			ValueIF existingName = file.element(this.filenameFieldIndex);

			predicate = dynamicFactory.equals(assumption, filename, existingName);
			// A stream is built only when equality is proven (YES); files whose names may or may
			// not match are skipped.
			switch (dynamicFactory.valid(assumption, predicate)) {
			case YES:
				// The stream refers to element i of this process's file vector, starts open, has
				// both positions set to zero and holds the mode.
				dynamicFactory
						.recordValue(
								assumption,
								streamValueType,
								new ValueIF[] {
										// file
										dynamicFactory
												.vectorElementReference(
														dynamicFactory
																.referenceValue(
																		filesystemCell,
																		dynamicFactory
																				.referenceValueType(fileVectorValueType)),
														i),
										// isOpen
										dynamicFactory.trueValue(),
										// position1
										dynamicFactory.zero(),
										// position2
										dynamicFactory.zero(),
										// mode
										modeToInt(assumption, mode)
								});
				break;
			// Results other than YES leave the file untouched and the loop moves on to the next
			// record.
			default:
				break;
			}
		}
		return null;
	}

}
