/*
 * Compares a specification program with implementation programs from the examples directory and
 * checks the text the comparison prints. compare builds a fresh configuration for each call, sends
 * output to a string, optionally fixes input n, runs the Runner and returns everything printed.
 * The tests judge only that text and any IOException thrown.
 */
package edu.telvolix.cis.vsl.tass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.telvolix.cis.vsl.tass.config.CompareConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class CompareTest {

	/**
	 * Final line printed when no differing outputs are found; tests match it with endsWith.
	 */
	private static final String EQUIVALENT = "The two programs are functionally equivalent.\n";

	private String compare(String implementation, Integer n) throws IOException {
		CompareConfiguration configuration = new CompareConfiguration();
		StringWriter output = new StringWriter();

		configuration.setOut(new PrintWriter(output));
		configuration.setSourceFile(new File("examples", "sum_spec.xml"));
		configuration.setImplementationFile(new File("examples", implementation));
		// With null, n is left free, so the comparison covers every value the example allows.
		if (n != null)
			configuration.setInput("n", n);
		new Runner(configuration).run();
		return output.toString();
	}

	@Test
	public void compareTellsEquivalentFromDifferent() throws IOException {
		String wrong = compare("sum_wrong.xml", 3);

		assertTrue(compare("sum_impl.xml", null).endsWith(EQUIVALENT));
		assertTrue(compare("sum_impl.xml", 3).endsWith(EQUIVALENT));
		assertTrue(wrong, wrong.contains("Outputs differ (PROVEABLE)"));
		// For n = 3 the specification sums 0+1+2 = 3, while n*(n+1)/2 gives 6, matching the
		// reported pair.
		assertTrue(wrong, wrong.contains("s: 3 in the specification, 6 in the implementation"));
		assertTrue(wrong, wrong.endsWith("The two programs are not functionally equivalent.\n"));
		try {
			// A nonexistent implementation file must raise an IOException; fail() catches the case
			// where none is thrown.
			compare("missing.xml", null);
			fail();
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("missing.xml"));
		}
	}

	/**
	 * n*(n+1)/2 is the specification's sum of 0..n-1 only for n = 0: of the specification's six
	 * final states (n = 0..5), the five with n > 0 differ from the implementation's one.
	 */
	@Test
	public void onlyPairsWhoseOutputsDifferAreReported() throws IOException {
		String wrong = compare("sum_wrong.xml", null);

		// Splitting with limit -1 keeps trailing empty pieces, so k matches always give k + 1
		// pieces, even when a match ends the output.
		assertEquals(wrong, 5, wrong.split("Outputs differ \\(PROVEABLE\\)", -1).length - 1);
		// With n = 0 both sums are 0, so the single remaining pair agrees.
		assertTrue(compare("sum_wrong.xml", 0).endsWith(EQUIVALENT));
	}
}
