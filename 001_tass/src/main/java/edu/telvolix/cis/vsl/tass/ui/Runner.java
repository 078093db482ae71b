package edu.telvolix.cis.vsl.tass.ui;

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

			checkReadable(compare.sourceFile());
			checkReadable(compare.implementationFile());
			out.println("Compare specification " + compare.sourceFile() + " ("
					+ compare.numProcs() + " processes) with implementation "
					+ compare.implementationFile() + " ("
					+ compare.implementationNumProcs() + " processes)");
		} else {
			checkReadable(configuration.sourceFile());
			out.println("Verify " + configuration.sourceFile() + " ("
					+ configuration.numProcs() + " processes)");
		}
		out.flush();
	}

	private void checkReadable(File file) throws IOException {
		if (file == null || !file.canRead())
			throw new IOException("Cannot read source file " + file);
	}
}
