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
import edu.telvolix.cis.vsl.tass.dynamic.IF.DynamicFactoryIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.impl.DynamicFactory;
import edu.telvolix.cis.vsl.tass.library.ModelTransformerLoader;
import edu.telvolix.cis.vsl.tass.library.libmpi.LibmpiASTTransformer;
import edu.telvolix.cis.vsl.tass.library.libstdio.LibstdioASTTransformer;
import edu.telvolix.cis.vsl.tass.model.IF.ModelFactoryIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelTransformerIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.variable.SharedVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;
import edu.telvolix.cis.vsl.tass.semantics.IF.EnvironmentIF;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionException;
import edu.telvolix.cis.vsl.tass.semantics.IF.ExecutionProblem.Certainty;
import edu.telvolix.cis.vsl.tass.semantics.impl.Searcher;
import edu.telvolix.cis.vsl.tass.util.Strings;
import edu.telvolix.cis.vsl.tass.util.TernaryResult.ResultType;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs TASS on a configuration: verify one program (or extract its model, with verbose on), or
 * compare two. All output goes to the configuration's PrintWriter.
 */
public class Runner {

	private RunConfiguration configuration;

	private PrintWriter out;

	/**
	 * The writer is taken from the configuration once, here, so setting another writer on the
	 * configuration later does not reach this runner.
	 */
	public Runner(RunConfiguration configuration) {
		this.configuration = configuration;
		this.out = configuration.out();
	}

	/**
	 * Every file is read before the header is printed, so an unreadable file throws IOException
	 * with nothing printed.
	 */
	public void run() throws IOException {
		if (configuration instanceof CompareConfiguration) {
			CompareConfiguration compare = (CompareConfiguration) configuration;
			AbstractSyntaxTreeIF specification = read(compare.sourceFile());
			AbstractSyntaxTreeIF implementation = read(compare.implementationFile());

			out.println("Compare specification " + compare.sourceFile() + " ("
					+ compare.numProcs() + " processes) with implementation "
					+ compare.implementationFile() + " ("
					+ compare.implementationNumProcs() + " processes)");
			compare(build(specification, implementation));
		} else {
			AbstractSyntaxTreeIF ast = read(configuration.sourceFile());

			out.println("Verify " + configuration.sourceFile() + " ("
					+ configuration.numProcs() + " processes)");
			verify(build(ast)[0]);
		}
		// Flushes only when the run ends without an exception.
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
	 * Explores the specification's and the implementation's states with the same symbols for their
	 * inputs, and reports the problems of each, then each pair of final states that can hold
	 * together and whose output variables are not proved equal under both path conditions.
	 */
	private void compare(ModelIF[] models) {
		// Both searchers share this factory, so the values from the two searches can be joined and
		// compared below.
		DynamicFactoryIF dynamicFactory = new DynamicFactory(configuration);
		Searcher[] searchers = { new Searcher(models[0], dynamicFactory),
				new Searcher(models[1], dynamicFactory) };
		// The union of both models' output names, each kept once, in first-seen order with the
		// specification's first, so differences print in a fixed order.
		Set<String> outputs = new LinkedHashSet<String>();
		// Null means no problem and no difference so far. MAYBE means a problem was logged or a
		// difference was undecided. PROVEABLE means a difference was proved, and it is never
		// lowered.
		Certainty verdict = null;

		for (int i = 0; i < 2; i++) {
			searchers[i].run();
			for (ExecutionException problem : searchers[i].log().problems())
				out.println(problem);
			// A problem logged in either program makes the verdict MAYBE.
			verdict = searchers[i].log().problems().isEmpty() ? verdict : Certainty.MAYBE;
			// Every variable in the model's scope must be a SharedVariableIF; any other kind makes
			// this cast throw ClassCastException.
			for (VariableIF variable : models[i].scope().variables())
				if (((SharedVariableIF) variable).isOutput())
					outputs.add(variable.name());
		}
		for (EnvironmentIF specification : searchers[0].finalStates()) {
			for (EnvironmentIF implementation : searchers[1].finalStates()) {
				ValueIF assumption = dynamicFactory.and(specification.getAssumption(),
						implementation.getAssumption());
				StringBuilder differences = new StringBuilder();
				Certainty certainty = null;

				// NO means the two path conditions cannot hold together, so the pair is skipped.
				// Pairs that answer MAYBE are still compared.
				if (dynamicFactory.valid(specification.getAssumption(),
						implementation.getAssumption()) == ResultType.NO)
					continue;
				for (String name : outputs) {
					ValueIF left = output(dynamicFactory, models[0], specification, name);
					ValueIF right = output(dynamicFactory, models[1], implementation, name);
					// Because outputs is a union, a name may be missing from one model. Missing
					// from both counts as equal (YES); present in only one counts as a proved
					// difference (NO).
					ResultType equal = left == null || right == null
							? (left == right ? ResultType.YES : ResultType.NO)
							: dynamicFactory.valid(assumption, dynamicFactory.equals(assumption, left, right));

					if (equal != ResultType.YES) {
						differences.append("\n  " + name + ": " + left + " in the specification, " + right
								+ " in the implementation");
						// A NO on any output makes the pair PROVEABLE, and a later MAYBE leaves it
						// so. A MAYBE only sets MAYBE while nothing is set yet.
						certainty = equal == ResultType.NO ? Certainty.PROVEABLE
								: certainty == null ? Certainty.MAYBE : certainty;
					}
				}
				if (certainty != null) {
					out.println("Outputs differ (" + certainty + ") where the specification ends under "
							+ condition(dynamicFactory, specification) + " and the implementation under "
							+ condition(dynamicFactory, implementation) + ":" + differences);
					// A PROVEABLE verdict stays; otherwise the verdict takes this pair's
					// certainty.
					verdict = verdict == Certainty.PROVEABLE ? verdict : certainty;
				}
			}
		}
		out.println("Number of states: " + (searchers[0].numStates() + searchers[1].numStates())
				+ " (specification " + searchers[0].numStates() + ", implementation "
				+ searchers[1].numStates() + ")");
		out.println(verdict == null ? "The two programs are functionally equivalent."
				: verdict == Certainty.PROVEABLE ? "The two programs are not functionally equivalent."
						: "The two programs may not be functionally equivalent.");
	}

	/**
	 * The state's path condition, in simplest form with simplify.
	 */
	private ValueIF condition(DynamicFactoryIF dynamicFactory, EnvironmentIF state) {
		// Used only for printing; the comparison uses the path condition as it is.
		return configuration.simplify() ? dynamicFactory.simplify(state.getAssumption())
				: state.getAssumption();
	}

	/**
	 * The value of the model's output variable of that name in the state, or null if it has none.
	 */
	private ValueIF output(DynamicFactoryIF dynamicFactory, ModelIF model, EnvironmentIF state, String name) {
		VariableIF variable = model.scope().variableWithName(name);

		// Null when the model has no variable of that name, or when the variable is not a shared
		// output.
		return variable instanceof SharedVariableIF && ((SharedVariableIF) variable).isOutput()
				? state.valueOf(dynamicFactory.sharedCell((SharedVariableIF) variable)) : null;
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

		// Set before building, because each library's model transformer is taken from this loader
		// afterwards.
		factory.setModelTransformerLoader(new ModelTransformerLoader(factory));
		try {
			// Every tree is transformed before any model is built, since compare builds both
			// models in one call.
			for (AbstractSyntaxTreeIF ast : asts) {
				for (String library : libraries(ast)) {
					// Only stdio and mpi have AST transformers; any other system header may still
					// have a model transformer below.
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
			// models[i] is paired with asts[i], so compare must return its models in the order of
			// the trees, specification first.
			for (int i = 0; i < models.length; i++) {
				for (String library : libraries(asts[i])) {
					ModelTransformerIF transformer = factory.modelTransformerLoader().modelTransformer(library);

					// A library without a model transformer gives null and is skipped.
					if (transformer != null)
						transformer.transform(models[i]);
				}
				if (configuration.verbose())
					models[i].print(out);
			}
		} catch (SyntaxException e) {
			// The message is kept as it is, so it still begins with the source place, as in
			// "sum_assert_holds.c:7.7-7.7: ...".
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
		// A null file gives the message "Cannot read source file null".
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
			// The parser's message names the file, so this reads "Cannot read source file
			// bad.xml...".
			throw new IOException("Cannot read source file " + e.getMessage(), e);
		} catch (SyntaxException e) {
			throw new IOException(e.getMessage(), e);
		}
	}
}
