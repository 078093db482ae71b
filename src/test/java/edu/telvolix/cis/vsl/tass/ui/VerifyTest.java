/*
 * Runs the verifier on example programs and checks the verdict and problem messages it prints.
 * verify builds a fresh configuration for each call, with the process count, reduction strategy
 * and optional input n. It sends output to a string and returns that string.
 */
package edu.telvolix.cis.vsl.tass.ui;

import static org.junit.Assert.assertTrue;

import edu.telvolix.cis.vsl.tass.config.RunConfiguration.ReductionStrategy;
import edu.telvolix.cis.vsl.tass.config.VerifyConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class VerifyTest {

	private String verify(String example, int numProcs, Integer n, ReductionStrategy reduction)
			throws IOException {
		VerifyConfiguration configuration = new VerifyConfiguration();
		StringWriter output = new StringWriter();

		configuration.setOut(new PrintWriter(output));
		configuration.setSourceFile(new File("examples", example));
		configuration.setNumProcs(numProcs);
		configuration.setReductionStrategy(reduction);
		// With null, n is left unconstrained.
		if (n != null)
			configuration.setInput("n", n);
		new Runner(configuration).run();
		return output.toString();
	}

	@Test
	public void verifyReportsProblemsWithTheirPlace() throws IOException {
		// With n free the assertion fails for some input, and the report names the file and line
		// of the failing assertion.
		String fails = verify("sum_assert_fails.xml", 1, null, ReductionStrategy.STANDARD);

		assertTrue(fails, fails.contains("ASSERTION (PROVEABLE) at sum_assert_fails.c:10."));
		assertTrue(fails, fails.endsWith("Problems were found.\n"));
		// With n fixed at 4 the same program is verified, here under the URGENT reduction.
		assertTrue(verify("sum_assert_fails.xml", 1, 4, ReductionStrategy.URGENT)
				.endsWith("The program is verified.\n"));
		assertTrue(verify("mpi_send_recv.xml", 3, null, ReductionStrategy.URGENT)
				.endsWith("The program is verified.\n"));
		// The MPI example that verifies with three processes gets an INVALID_PID report with one,
		// so that check depends on the process count.
		assertTrue(verify("mpi_send_recv.xml", 1, null, ReductionStrategy.URGENT)
				.contains("INVALID_PID (PROVEABLE) at mpi_send_recv.c:8."));
	}
}
