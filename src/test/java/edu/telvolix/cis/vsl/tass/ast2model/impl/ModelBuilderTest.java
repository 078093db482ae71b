package edu.telvolix.cis.vsl.tass.ast2model.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.AssignmentNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.LiteralNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.PointerTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.PragmaParser;
import edu.telvolix.cis.vsl.tass.ast.impl.SymbolTableParser;
import edu.telvolix.cis.vsl.tass.ast.parser.ASTReader;
import edu.telvolix.cis.vsl.tass.config.VerifyConfiguration;
import edu.telvolix.cis.vsl.tass.library.libstdio.LibstdioASTTransformer;
import edu.telvolix.cis.vsl.tass.model.IF.ModelFactoryIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF.StatementKind;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;
import edu.telvolix.cis.vsl.tass.ui.Runner;
import edu.telvolix.cis.vsl.tass.util.Strings;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class ModelBuilderTest {

	/**
	 * Every model in this class comes from this factory, and its configuration is the one handed
	 * to the builder.
	 */
	private ModelFactoryIF factory = new ModelFactory(new VerifyConfiguration());

	/** Reads an example and parses its pragmas, as a run does. */
	private AbstractSyntaxTreeIF read(String example) throws Exception {
		AbstractSyntaxTreeIF ast = new ASTReader().read(new File("examples", example));

		new PragmaParser(false).transform(ast);
		new SymbolTableParser().transform(ast);
		return ast;
	}

	private ModelIF build(AbstractSyntaxTreeIF ast) throws SyntaxException {
		return new ModelBuilder(factory).buildModel((VerifyConfiguration) factory.configuration(), ast);
	}

	private int count(String text, String part) {
		// Splitting with a quoted literal and limit -1 keeps trailing empty pieces, so a match at
		// the very end still counts; for example, "a,b," split on "," gives three pieces, which
		// means 2 matches.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	/** Extract shows each example's model: stdio's records and files, MPI calls of the library in each process. */
	@Test
	public void extractShowsTheModel() throws Exception {
		// Each example gets its own configuration with two processes, and the model is named after
		// the file's root name, so the header check can name both.
		for (File example : new File("examples").listFiles()) {
			VerifyConfiguration configuration = new VerifyConfiguration();
			StringWriter output = new StringWriter();

			configuration.setOut(new PrintWriter(output));
			configuration.setVerbose(true);
			configuration.setNumProcs(2);
			configuration.setSourceFile(example);
			configuration.setModelName(Strings.rootName(example.getName()));
			new Runner(configuration).run();

			String text = output.toString();

			assertTrue(text, text.contains("model " + configuration.modelName() + " (2 processes)"));
			if (example.getName().equals("stdio_file.xml")) {
				// Exact counts are checked, so a model printed with one copy too many or too few
				// fails; the STDIO records and the MPI calls are only checked in their own
				// examples.
				assertEquals(text, 2, count(text, "Vector<Record[STDIO_File; filename:char[]"));
				assertEquals(text, 2, count(text, "]> STDIO_files"));
				assertTrue(text, text.contains("Record[STDIO_Stream; file:pointer"));
			}
			if (example.getName().equals("mpi_send_recv.xml")) {
				assertEquals(text, 2, count(text, ": MPI_Send(&(x), 1, MPI_INT, 1, 0, MPI_COMM_WORLD)"));
				assertEquals(text, 2, count(text, ": MPI_Recv(&(x), 1, MPI_INT, 0, 0, MPI_COMM_WORLD)"));
				assertEquals(text, 6, count(text, ": int of library mpi"));
			}
		}
	}

	/** A variable declared with a typedef name has its referent's type: FILE f is an STDIO_Stream. */
	@Test
	public void typedefNameGivesReferentType() throws Exception {
		AbstractSyntaxTreeIF ast = read("stdio_file.xml");
		GlobalVariableDeclarationNodeIF f = (GlobalVariableDeclarationNodeIF) ast.rootNode()
				.globalScopeNodes().child(2);

		// f's declared pointer type is replaced by its base type, so f is declared with the
		// typedef name itself; the libstdio transformer then runs on the changed tree before the
		// build.
		f.setType(((PointerTypeNodeIF) f.type()).baseType());
		new LibstdioASTTransformer(ast.factory()).transform(ast);

		// The variable is looked up by name in process 0's scope of the built model.
		VariableIF variable = build(ast).process(0).scope().variableWithName("f");

		// assertSame holds only because the shared factory gives back one record type object for
		// the name STDIO_Stream.
		assertSame(factory.getRecordType("STDIO_Stream"), variable.type());
	}

	/** The loop's head enters the body when its condition holds and goes on to the assert when not; the body and incrementer lead back. */
	@Test
	public void loopGuardsAndExits() throws Exception {
		LocationIF head = null, location;

		// The loop head is found as the location with exactly two outgoing statements; if several
		// qualify the last one wins, and if none does, head stays null and the next line throws.
		for (LocationIF candidate : build(read("sum_assert_holds.xml")).process(0).mainFunction().locations())
			if (candidate.statements().size() == 2)
				head = candidate;

		StatementIF enter = head.statements().get(0), exit = head.statements().get(1);

		// Enter and exit carry complementary guards, printed as the condition and its negation.
		assertEquals("(i < n)", enter.guard().toString());
		assertEquals("!((i < n))", exit.guard().toString());
		assertEquals(StatementKind.ASSERT, exit.targetLocation().statements().get(0).kind());
		location = enter.targetLocation();
		assertEquals("s = (s + i)", location.statements().get(0).toString());
		// Following the first statement four times from the body's location, through the body and
		// the incrementer, leads back to the very head location.
		for (int i = 0; i < 4; i++)
			location = location.statements().get(0).targetLocation();
		assertSame(head, location);
	}

	/** An ill-typed statement is rejected at its source place: s = true, where s is an int. */
	@Test
	public void typeErrorNamesItsPlace() throws Exception {
		AbstractSyntaxTreeIF ast = read("sum_assert_holds.xml");
		AssignmentNodeIF assignment = (AssignmentNodeIF) ast.rootNode().mainFunction().body().statements().child(0);
		// An integer literal node of boolean type with value 1 stands for true; it takes the old
		// right side's source, so the error is reported at 7.7-7.7.
		LiteralNodeIF value = ast.factory().integerLiteralNode(null, ast.factory().booleanTypeNode(), 1);

		value.setSource(assignment.rhs().getSource());
		assignment.setRhs(value);
		try {
			build(ast);
			fail();
		} catch (SyntaxException e) {
			assertEquals(7, e.source().firstLine());
			// The message starts with file:line.column-line.column, then the rejected assignment.
			assertTrue(e.getMessage(), e.getMessage().startsWith("sum_assert_holds.c:7.7-7.7: Cannot assign true"));
		}
	}
}
