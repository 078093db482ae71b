/*
 * Reads the XML examples with ASTReader and checks the tree it builds. The checks cover node kinds
 * and order, links from declarations and references to the nodes they resolve to, and each node's
 * source place. Corrupted copies of an example must fail with a ParserException that names the
 * file. The last test drives Runner in verbose mode, which prints the tree, and expects an
 * IOException naming the file when the file is empty. Files written by a test go in a
 * TemporaryFolder, so they never touch the examples directory.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.FileNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.GlobalScopeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.LocalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.AssignmentNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.OperatorNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.VariableReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.ForLoopNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.PragmaNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;
import edu.telvolix.cis.vsl.tass.config.VerifyConfiguration;
import edu.telvolix.cis.vsl.tass.ui.Runner;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ASTReaderTest {

	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards, so names such as bad.xml can
	 * be reused from one test to the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The path is relative to the working directory, so the tests must run from the directory that
	 * holds examples/.
	 */
	private static final File EXAMPLE = new File("examples/sum_assert_holds.xml");

	@Test
	public void readsTheExampleIntoItsTree() throws IOException {
		// One read call returns the whole tree, with references already linked to declaration
		// nodes, as the assertSame checks below show.
		AbstractSyntaxTreeIF ast = new ASTReader().read(EXAMPLE);
		SequenceNodeIF<GlobalScopeNodeIF> globals = ast.rootNode().globalScopeNodes();
		FileNodeIF file = ast.rootNode().files().getSequenceChild(0);

		assertEquals(4, globals.numChildren());
		assertEquals("input int n : n >= 0 && n <= 5;",
				((PragmaNodeIF) globals.getSequenceChild(0)).string().stringValue());
		GlobalVariableDeclarationNodeIF s = (GlobalVariableDeclarationNodeIF) globals
				.getSequenceChild(2);
		FunctionDeclarationNodeIF main = (FunctionDeclarationNodeIF) globals.getSequenceChild(3);

		assertEquals("s", s.identifier().name());
		assertTrue(s.isDefinition());
		// For s, isDefinition holds while definition() is null, whereas main.definition() returns
		// main itself.
		assertNull(s.definition());
		assertSame(main, ast.rootNode().mainFunction());
		assertSame(main, main.definition());
		assertEquals("main", main.identifier().name());
		assertEquals("sum_assert_holds.c", file.fileName());
		assertTrue(file.getContents().startsWith("#pragma input int n :"));

		LocalVariableDeclarationNodeIF i = (LocalVariableDeclarationNodeIF) main.body()
				.variables().getSequenceChild(0);
		SequenceNodeIF<StatementNodeIF> statements = main.body().statements();
		ForLoopNodeIF loop = (ForLoopNodeIF) statements.getSequenceChild(1);
		OperatorNodeIF condition = (OperatorNodeIF) loop.condition();
		AssignmentNodeIF sum = (AssignmentNodeIF) loop.body();

		// The reader links a local declaration back to the block that declares it, here main's
		// body.
		assertSame(main.body(), i.block());
		assertEquals(OperatorNodeIF.AST_OPERATOR.LESS_THAN, condition.operator());
		assertEquals(2, condition.numArguments());
		// The left operand of i < n resolves to the very declaration node read from the body's
		// variables, not to a copy.
		assertSame(i, ((VariableReferenceNodeIF) condition.argument(0)).referent());
		// n is declared by the input pragma: it is named only, until the pragmas are parsed
		assertEquals("n", ((VariableReferenceNodeIF) condition.argument(1)).name());
		assertSame(s, ((VariableReferenceNodeIF) sum.lhs()).referent());
		assertTrue(statements.getSequenceChild(2) instanceof PragmaNodeIF);

		Source source = loop.getSource();

		assertEquals("sum_assert_holds.c", source.file().getName());
		assertEquals(8, source.firstLine());
		assertEquals(9, source.lastLine());
		assertEquals(3, source.firstColumn());
		assertEquals(file.getContents(), source.fileContents());
	}

	@Test
	public void everyExampleReads() throws IOException {
		// listFiles returns null when examples/ is missing, so the directory must exist; non-XML
		// files are skipped, and the file name is the failure message, so a failure shows which
		// example broke.
		for (File example : new File("examples").listFiles())
			if (example.getName().endsWith(".xml"))
				assertTrue(example.getName(), new ASTReader().read(example).rootNode()
						.mainFunction() != null);
	}

	/**
	 * A reference to an id that no node has, and a node of an unknown kind, each give a
	 * ParserException that names the file and says what is wrong.
	 */
	@Test
	public void malformedFilesGiveParserException() throws IOException {
		// The example is read as UTF-8 text so that it can be corrupted in three ways, each
		// written to a fresh file.
		String text = new String(Files.readAllBytes(EXAMPLE.toPath()), "UTF-8");

		// String.replace changes every vdn_referent tag, so each reference points at id 99, which
		// no node has.
		assertParserException(text.replace("<vdn_referent>", "<vdn_referent>99"),
				"Missing id: 99");
		assertParserException(text.replace("id_ForLoopNode", "id_ForeverNode"),
				"Unknown node kind: id_ForeverNode");
		// Cutting off the last ten characters leaves XML that does not parse; only the file name
		// followed by a colon is expected.
		assertParserException(text.substring(0, text.length() - 10), "bad.xml:");
	}

	private void assertParserException(String text, String expected) throws IOException {
		// TemporaryFolder.newFile throws if the file already exists, which is why the finally
		// block deletes it before the next call in the same test.
		File bad = folder.newFile("bad.xml");

		Files.write(bad.toPath(), text.getBytes("UTF-8"));
		try {
			new ASTReader().read(bad);
			// fail throws an AssertionError, which the ParserException catch does not swallow, so
			// a read that succeeds fails the test.
			fail("read a malformed file");
		} catch (ParserException e) {
			// The message is passed as the assertion message too, so a mismatch shows what the
			// reader actually said.
			assertTrue(e.getMessage(), e.getMessage().contains(expected));
			assertTrue(e.getMessage(), e.getMessage().contains("bad.xml"));
		} finally {
			bad.delete();
		}
	}

	/** What Extract does: verbose prints the model; a file that cannot be read ends the run. */
	@Test
	public void runnerPrintsTheTreeWhenVerbose() throws IOException {
		VerifyConfiguration configuration = new VerifyConfiguration();
		StringWriter output = new StringWriter();

		// Verbose output goes to the StringWriter, so the printed tree can be searched as text.
		configuration.setOut(new PrintWriter(output));
		configuration.setVerbose(true);
		configuration.setSourceFile(EXAMPLE);
		new Runner(configuration).run();
		assertTrue(output.toString(), output.toString().contains("input int n"));

		// the tree of a quantifier, whose bound variable refers back to it
		File forall = folder.newFile("forall.xml");

		// The replacement text is XML-escaped (&gt;, &lt;) because it sits inside the XML file;
		// the new assert binds i in a forall over i < n.
		Files.write(forall.toPath(), new String(Files.readAllBytes(EXAMPLE.toPath()), "UTF-8")
				.replace("assert s &gt;= 0", "assert forall (int i | i &lt; n) s &gt;= i")
				.getBytes("UTF-8"));
		configuration.setSourceFile(forall);
		new Runner(configuration).run();
		// The same writer keeps the first run's output, so this check searches both runs; the
		// quantifier prints with its bound variable in braces.
		assertTrue(output.toString(), output.toString().contains("assert forall {int i"));

		// newFile creates an empty file, and the run on it must end with an IOException whose
		// message names empty.xml.
		File bad = folder.newFile("empty.xml");

		configuration.setSourceFile(bad);
		try {
			new Runner(configuration).run();
			fail("ran on an empty file");
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("empty.xml"));
		}
	}
}
