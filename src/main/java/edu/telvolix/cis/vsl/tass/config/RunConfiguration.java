package edu.telvolix.cis.vsl.tass.config;

import java.io.File;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The options of one run, as the dialogs set them: where the output goes, how the states are
 * explored, and the program's source file, model name, process number and input values.
 */
public abstract class RunConfiguration {

	/** URGENT moves only a process whose next statement is local when there is one. */
	public enum ReductionStrategy {
		URGENT, STANDARD
	}

	/** Which deadlocks are reported. */
	public enum DeadlockStrategy {
		ABSOLUTE, POTENTIAL, IGNORE
	}

	/**
	 * Auto-flush is on, so each println reaches standard output at once.
	 */
	private PrintWriter out = new PrintWriter(System.out, true);

	/**
	 * Defaults to URGENT unless a dialog sets STANDARD.
	 */
	private ReductionStrategy reductionStrategy = ReductionStrategy.URGENT;

	private DeadlockStrategy deadlockStrategy = DeadlockStrategy.ABSOLUTE;

	private boolean verbose = false;

	private boolean simplify = false;

	private int numProcs = 1;

	/**
	 * A LinkedHashMap keeps inputs in the order they were first set; setting a name again replaces
	 * its value but keeps its position.
	 */
	private Map<String, Object> inputs = new LinkedHashMap<String, Object>();

	/**
	 * Null until set, as is the model name.
	 */
	private File sourceFile = null;

	private String modelName = null;

	public PrintWriter out() {
		return out;
	}

	public void setOut(PrintWriter out) {
		this.out = out;
	}

	public ReductionStrategy reductionStrategy() {
		return reductionStrategy;
	}

	public void setReductionStrategy(ReductionStrategy reductionStrategy) {
		this.reductionStrategy = reductionStrategy;
	}

	public DeadlockStrategy deadlockStrategy() {
		return deadlockStrategy;
	}

	public void setDeadlockStrategy(DeadlockStrategy deadlockStrategy) {
		this.deadlockStrategy = deadlockStrategy;
	}

	public boolean verbose() {
		return verbose;
	}

	public void setVerbose(boolean verbose) {
		this.verbose = verbose;
	}

	public boolean simplify() {
		return simplify;
	}

	public void setSimplify(boolean simplify) {
		this.simplify = simplify;
	}

	public int numProcs() {
		return numProcs;
	}

	public void setNumProcs(int numProcs) {
		this.numProcs = numProcs;
	}

	/**
	 * The given input values, by input variable name: Integer, Double or Boolean.
	 */
	public Map<String, Object> inputs() {
		// This is the live map, so changes made through it show in the configuration.
		return inputs;
	}

	public void setInput(String variableName, Object value) {
		inputs.put(variableName, value);
	}

	public File sourceFile() {
		return sourceFile;
	}

	public void setSourceFile(File sourceFile) {
		this.sourceFile = sourceFile;
	}

	public String modelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
}
