package edu.telvolix.cis.vsl.tass.ui;

import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.parser.ASTReader;
import edu.telvolix.cis.vsl.tass.ast.parser.ParserException;
import edu.telvolix.cis.vsl.tass.config.CompareConfiguration;
import edu.telvolix.cis.vsl.tass.config.RunConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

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
			if (configuration.verbose()) {
				specification.print(out);
				implementation.print(out);
			}
		} else {
			AbstractSyntaxTreeIF ast = read(configuration.sourceFile());

			out.println("Verify " + configuration.sourceFile() + " ("
					+ configuration.numProcs() + " processes)");
			if (configuration.verbose())
				ast.print(out);
		}
		out.flush();
	}

	/**
	 * Reads the program's tree from the file, its XML form.
	 * 
	 * @throws IOException
	 *             whose message names the file and the problem, if it cannot be read
	 */
	private AbstractSyntaxTreeIF read(File file) throws IOException {
		if (file == null || !file.canRead())
			throw new IOException("Cannot read source file " + file);
		try {
			return new ASTReader().read(file);
		} catch (ParserException e) {
			throw new IOException("Cannot read source file " + e.getMessage(), e);
		}
	}
}
