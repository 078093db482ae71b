package edu.telvolix.cis.vsl.tass.ui;

import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.FileNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.PragmaParser;
import edu.telvolix.cis.vsl.tass.ast.impl.SymbolTableParser;
import edu.telvolix.cis.vsl.tass.ast.parser.ASTReader;
import edu.telvolix.cis.vsl.tass.ast.parser.ParserException;
import edu.telvolix.cis.vsl.tass.ast2model.IF.ModelBuilderIF;
import edu.telvolix.cis.vsl.tass.ast2model.impl.ModelBuilder;
import edu.telvolix.cis.vsl.tass.config.CompareConfiguration;
import edu.telvolix.cis.vsl.tass.config.RunConfiguration;
import edu.telvolix.cis.vsl.tass.config.VerifyConfiguration;
import edu.telvolix.cis.vsl.tass.library.ModelTransformerLoader;
import edu.telvolix.cis.vsl.tass.library.libmpi.LibmpiASTTransformer;
import edu.telvolix.cis.vsl.tass.library.libstdio.LibstdioASTTransformer;
import edu.telvolix.cis.vsl.tass.model.IF.ModelFactoryIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelTransformerIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionException;
import edu.telvolix.cis.vsl.tass.semantics.impl.Searcher;
import edu.telvolix.cis.vsl.tass.util.Strings;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs TASS on a configuration: verify one program (or extract its model, with verbose on), or
 * compare two. All output goes to the configuration's PrintWriter.
 */
public class Runner {

	private RunConfiguration configuration;

	private PrintWriter out;

	public Runner(RunConfiguration configuration) {
		this.configuration = configuration;
		this.out = configuration.out();
	}

	public void run() throws IOException {
		if (configuration instanceof CompareConfiguration) {
			CompareConfiguration compare = (CompareConfiguration) configuration;
			AbstractSyntaxTreeIF specification = read(compare.sourceFile());
			AbstractSyntaxTreeIF implementation = read(compare.implementationFile());

			out.println("Compare specification " + compare.sourceFile() + " ("
					+ compare.numProcs() + " processes) with implementation "
					+ compare.implementationFile() + " ("
					+ compare.implementationNumProcs() + " processes)");
			build(specification, implementation);
		} else {
			AbstractSyntaxTreeIF ast = read(configuration.sourceFile());

			out.println("Verify " + configuration.sourceFile() + " ("
					+ configuration.numProcs() + " processes)");
			verify(build(ast)[0]);
		}
		out.flush();
	}

	/**
	 * Explores the model's states and reports each problem found, the number of states and the
	 * verdict.
	 */
	private void verify(ModelIF model) {
		Searcher searcher = new Searcher(model);

		searcher.run();
		for (ExecutionException problem : searcher.log().problems())
			out.println(problem);
		out.println("Number of states: " + searcher.numStates());
		out.println(searcher.log().problems().isEmpty() ? "The program is verified."
				: "Problems were found.");
	}

	/**
	 * Runs the AST transformer of each library a program includes, builds the models (one for
	 * verify, the specification's and the implementation's for compare), then runs each
	 * library's model transformer on them; with verbose, prints the models.
	 * 
	 * @throws IOException
	 *             whose message says where and why, if a program is not well formed or typed
	 */
	private ModelIF[] build(AbstractSyntaxTreeIF... asts) throws IOException {
		ModelFactoryIF factory = new ModelFactory(configuration);
		ModelBuilderIF builder = new ModelBuilder(factory);
		ModelIF[] models;

		factory.setModelTransformerLoader(new ModelTransformerLoader(factory));
		try {
			for (AbstractSyntaxTreeIF ast : asts) {
				for (String library : libraries(ast)) {
					if (library.equals("stdio"))
						new LibstdioASTTransformer(ast.factory()).transform(ast);
					else if (library.equals("mpi"))
						new LibmpiASTTransformer().transform(ast);
				}
			}
			if (configuration instanceof CompareConfiguration)
				models = builder.buildModel((CompareConfiguration) configuration, asts);
			else
				models = new ModelIF[] { builder.buildModel((VerifyConfiguration) configuration, asts[0]) };
			for (int i = 0; i < models.length; i++) {
				for (String library : libraries(asts[i])) {
					ModelTransformerIF transformer = factory.modelTransformerLoader().modelTransformer(library);

					if (transformer != null)
						transformer.transform(models[i]);
				}
				if (configuration.verbose())
					models[i].print(out);
			}
		} catch (SyntaxException e) {
			throw new IOException(e.getMessage(), e);
		}
		return models;
	}

	/**
	 * The libraries whose headers (system files) the program includes: "stdio" for stdio.h.
	 */
	private List<String> libraries(AbstractSyntaxTreeIF ast) {
		List<String> result = new ArrayList<String>();

		for (int i = 0; i < ast.rootNode().files().numChildren(); i++) {
			FileNodeIF file = ast.rootNode().files().getSequenceChild(i);

			if (file.isSystem())
				result.add(Strings.rootName(file.fileName()));
		}
		return result;
	}

	/**
	 * Reads the program's tree from the file, its XML form, and turns its pragmas into nodes; with
	 * verbose, prints the transformed tree.
	 * 
	 * @throws IOException
	 *             whose message names the file and the problem, if it cannot be read
	 */
	private AbstractSyntaxTreeIF read(File file) throws IOException {
		if (file == null || !file.canRead())
			throw new IOException("Cannot read source file " + file);
		try {
			AbstractSyntaxTreeIF ast = new ASTReader().read(file);

			new PragmaParser(configuration.verbose()).transform(ast);
			new SymbolTableParser().transform(ast);
			if (configuration.verbose())
				ast.print(out);
			return ast;
		} catch (ParserException e) {
			throw new IOException("Cannot read source file " + e.getMessage(), e);
		} catch (SyntaxException e) {
			throw new IOException(e.getMessage(), e);
		}
	}
}
