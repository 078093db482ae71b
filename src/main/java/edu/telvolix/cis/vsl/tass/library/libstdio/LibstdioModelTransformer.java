package edu.telvolix.cis.vsl.tass.library.libstdio;

import edu.telvolix.cis.vsl.tass.config.CompareConfiguration;
import edu.telvolix.cis.vsl.tass.config.RunConfiguration;
import edu.telvolix.cis.vsl.tass.model.IF.AbstractFunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelFactoryIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelTransformerIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.SystemFunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

/**
 * <p>
 * The model transformer for libstdio library. It defines abstract functions
 * converting between numbers and strings, an output file vector for compare
 * runs, and a file vector for each process that uses the stdio library.
 * </p>
 * 
 */
public class LibstdioModelTransformer implements ModelTransformerIF {

	/**
	 * The information/configuration from run or compare of model checker.
	 */
	private RunConfiguration configuration;

	/**
	 * The model factory object.
	 */
	private ModelFactoryIF modelFactory;

	// Constructors...............................................................

	/**
	 * Creates a new instance of the libstdio model transformer.
	 */
	public LibstdioModelTransformer(ModelFactoryIF modelFactory) {
		this.modelFactory = modelFactory;
		this.configuration = modelFactory.configuration();
	}

	@Override
	public void transform(ModelIF model) throws SyntaxException {
		// A process counts as using stdio if its scope holds a system function carrying this
		// library id.
		int libraryId = this.modelFactory.libraryId("stdio");
		int numProcs = model.numProcs();
		TypeIF fileType = this.modelFactory.getRecordType("STDIO_File"), fileVectorType = this.modelFactory
				.vectorType(fileType), stringType = this.modelFactory
				.arrayType(this.modelFactory.characterType()), integerType = this.modelFactory
				.integerType(), realType = this.modelFactory.rationalType();
		// Each conversion function has arity 2: the value to convert and a format string. The
		// formals declared below fill positions 0 and 1.
		AbstractFunctionIF intToString = this.modelFactory
				.newAbstractFunction("STDIO_intToString", stringType, 2), realToString = this.modelFactory
				.newAbstractFunction("STDIO_realToString", stringType, 2), stringToInt = this.modelFactory
				.newAbstractFunction("STDIO_stringToInt", integerType, 2),
				stringToReal = this.modelFactory
						.newAbstractFunction("STDIO_stringToReal", realType, 2);

		this.configuration = this.modelFactory.configuration();

		// formal parameters of the conversion functions
		assert libraryId >= 0;
		// The positions given here must stay within the arity 2 passed to newAbstractFunction, and
		// they fix the order of the arguments.
		this.modelFactory.newFormalVariable(intToString, integerType, "n", 0);
		this.modelFactory.newFormalVariable(intToString, stringType, "format",
				1);
		this.modelFactory.newFormalVariable(realToString, realType, "x", 0);
		this.modelFactory.newFormalVariable(realToString, stringType, "format",
				1);
		this.modelFactory.newFormalVariable(stringToInt, stringType, "s", 0);
		this.modelFactory.newFormalVariable(stringToInt, stringType, "format",
				1);
		this.modelFactory
				.newFormalVariable(stringToReal, stringType, "s", 0);
		this.modelFactory.newFormalVariable(stringToReal, stringType, "format",
				1);

		// Only compare runs get a model-level STDIO_outputFiles vector. LibstdioExecutor looks it
		// up by this exact name, and only under a CompareConfiguration.
		if (this.configuration instanceof CompareConfiguration)
			model.newOutputVariable(fileVectorType,
					"STDIO_outputFiles");

		// give each process that uses the stdio library a file system
		for (int i = 0; i < numProcs; i++) {
			ProcessIF process = model.process(i);
			ScopeIF scope = process.scope();
			// Starts false. It becomes true when the process scope contains at least one system
			// function from the stdio library, and then the search stops.
			boolean include = false;

			for (FunctionIF function : scope.functions()) {
				if (!(function instanceof SystemFunctionIF))
					continue;

				SystemFunctionIF systemFunction = (SystemFunctionIF) function;

				if (systemFunction.libraryId() == libraryId) {
					include = true;
					break;
				}
			}
			// LibstdioExecutor looks up STDIO_files by name in each process scope. Processes
			// without stdio functions get no such variable.
			if (include)
				model.newVariable(process.scope(), // process local variable
						fileVectorType, "STDIO_files");
		}

	}

	@Override
	public String name() {
		return "libstdio";
	}

	public ModelFactoryIF modelFactory() {
		return modelFactory;
	}

}
