package edu.telvolix.cis.vsl.tass.ast.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.ReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.AbstractFunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.FunctionApplicationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.OperatorNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.VariableReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.AssertStatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.AssumeStatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.ForLoopNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.PragmaNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.IntegerTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.RealTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.StringLiteralNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.PragmaNode;
import edu.telvolix.cis.vsl.tass.ast.parser.ASTReader;

import java.io.File;

import org.junit.Test;

/**
 * The pragmas of an example, and more put into its tree, become their nodes as in a run.
 */
public class PragmaParserTest {

	private long id = 1000;

	private <T extends ASTNodeIF> void insertPragma(SequenceNodeIF<T> sequence, int index,
			String text) {
		@SuppressWarnings("unchecked")
		T pragma = (T) new PragmaNode(id++, new StringLiteralNode(id++, null, null, text));

		sequence.insertChild(index, pragma);
	}

	@Test
	public void examplePragmas() throws Exception {
		AbstractSyntaxTreeIF ast = new ASTReader().read(new File(
				"examples/sum_assert_holds.xml"));
		SequenceNodeIF<?> globals = ast.rootNode().globalScopeNodes();
		// Taken before the global insertions, so index 3 is main as the example has it; the
		// statements sequence stays valid after globals shift.
		SequenceNodeIF<?> statements = ((FunctionDeclarationNodeIF) globals.child(3))
				.body().statements();

		// main: s = 0; for (...) ...; #pragma assert ...; return 0;
		insertPragma(statements, 3, "assert s >= f(n), \"f calls\"");
		insertPragma(statements, 1, "_Invariant s >= 0");
		insertPragma(statements, 1, "_Invariant bound: i <= n");
		insertPragma(statements, 0, "assume n > 1");
		// The second insertion at 0 puts once at 0 and f at 1, the order asserted below.
		insertPragma(ast.rootNode().globalScopeNodes(), 0, "abstract int f(int x)");
		insertPragma(ast.rootNode().globalScopeNodes(), 0, "once");
		// The same two passes, in the same order, as Runner.read with verbose off.
		new PragmaParser(false).transform(ast);
		new SymbolTableParser().transform(ast);

		assertTrue(globals.child(0) instanceof PragmaNodeIF);
		AbstractFunctionDeclarationNodeIF f = (AbstractFunctionDeclarationNodeIF) globals.child(1);
		assertEquals("f", f.identifier().name());
		assertEquals("x", f.formals().getSequenceChild(0).identifier().name());
		assertTrue(f.formals().getSequenceChild(0).type() instanceof IntegerTypeNodeIF);
		GlobalVariableDeclarationNodeIF n = (GlobalVariableDeclarationNodeIF) globals
				.child(2);
		assertTrue(n.isInput());
		assertEquals(OperatorNodeIF.AST_OPERATOR.LOGICAL_AND,
				((OperatorNodeIF) n.inputAssumption()).operator());
		assertTrue(globals.child(3) instanceof PragmaNodeIF);
		assertTrue(((GlobalVariableDeclarationNodeIF) globals.child(4)).isOutput());
		assertTrue(statements.child(0) instanceof AssumeStatementNodeIF);
		assertTrue(statements.child(2) instanceof PragmaNodeIF);
		ForLoopNodeIF loop = (ForLoopNodeIF) statements.child(4);
		assertEquals(2, loop.invariants().numChildren());
		assertEquals("bound", loop.invariants().child(0).annotation("name"));
		// Child 5 is the example's own assertion; child 6 is the inserted one, whose predicate's
		// third child is the call f(n).
		AssertStatementNodeIF assertion = (AssertStatementNodeIF) statements.child(5);
		assertEquals("the sum is not negative", assertion.annotation("message"));
		FunctionApplicationNodeIF call = (FunctionApplicationNodeIF) ((AssertStatementNodeIF) statements
				.child(6)).predicate().child(2);
		assertEquals("f", ((ReferenceNodeIF) call.function()).name());
		assertEquals("n", ((VariableReferenceNodeIF) call.arguments().child(0)).name());
		// n in the loop condition, named only in the example, is the pragma's declaration
		assertSame(n, ((VariableReferenceNodeIF) loop.condition().child(2)).referent());
	}

	/**
	 * A comparison as an operand of ==, a real input, and a constant out of int range, which
	 * leaves its pragma unparsed and the others parsed.
	 */
	@Test
	public void pragmaExpressions() throws Exception {
		AbstractSyntaxTreeIF ast = new ASTReader().read(new File(
				"examples/sum_assert_holds.xml"));
		SequenceNodeIF<?> globals = ast.rootNode().globalScopeNodes();

		// Three insertions at 0 end in reverse: the == assertion at 0, d at 1, the out-of-range
		// assertion at 2, the example's first global at 3.
		insertPragma(globals, 0, "assert s < 3000000000");
		insertPragma(globals, 0, "input double d : d > 0");
		insertPragma(globals, 0, "assert s < 100 == n >= 0");
		new PragmaParser(false).transform(ast);

		// == binds looser than < and >=, so the predicate is (s < 100) == (n >= 0).
		OperatorNodeIF equals = (OperatorNodeIF) ((AssertStatementNodeIF) globals.child(0))
				.predicate();
		assertEquals(OperatorNodeIF.AST_OPERATOR.EQUALS, equals.operator());
		assertEquals(OperatorNodeIF.AST_OPERATOR.LESS_THAN,
				((OperatorNodeIF) equals.argument(0)).operator());
		assertEquals(OperatorNodeIF.AST_OPERATOR.GTE,
				((OperatorNodeIF) equals.argument(1)).operator());
		assertTrue(((GlobalVariableDeclarationNodeIF) globals.child(1)).type() instanceof RealTypeNodeIF);
		assertTrue(globals.child(2) instanceof PragmaNodeIF);
		assertTrue(globals.child(3) instanceof GlobalVariableDeclarationNodeIF);
	}
}
