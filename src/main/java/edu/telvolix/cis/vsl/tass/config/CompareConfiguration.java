package edu.telvolix.cis.vsl.tass.config;

import java.io.File;

/**
 * The configuration of a comparison of two programs. The inherited source file, model name and
 * process number are the specification's; the implementation has its own.
 */
public class CompareConfiguration extends RunConfiguration {

	/**
	 * The implementation's source file; null until set.
	 */
	private File implementationFile = null;

	private String implementationModelName = null;

	/**
	 * Defaults to one process, as the specification's numProcs does.
	 */
	private int implementationNumProcs = 1;

	public File implementationFile() {
		return implementationFile;
	}

	public void setImplementationFile(File implementationFile) {
		this.implementationFile = implementationFile;
	}

	public String implementationModelName() {
		return implementationModelName;
	}

	public void setImplementationModelName(String implementationModelName) {
		this.implementationModelName = implementationModelName;
	}

	public int implementationNumProcs() {
		return implementationNumProcs;
	}

	public void setImplementationNumProcs(int implementationNumProcs) {
		this.implementationNumProcs = implementationNumProcs;
	}
}
