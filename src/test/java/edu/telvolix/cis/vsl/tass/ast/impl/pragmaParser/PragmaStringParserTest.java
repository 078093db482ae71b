package edu.telvolix.cis.vsl.tass.ast.impl.pragmaParser;

import static org.junit.Assert.assertEquals;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.tree.Tree;
import org.junit.Test;

/**
 * The pragma grammar gives the trees, with the token types, that PragmaParser walks.
 */
public class PragmaStringParserTest {

	/**
	 * Kept after each parse so a test can read the syntax error count of the last string parsed.
	 */
	private PragmaStringParser parser;

	private Tree parse(String pragma) throws Exception {
		parser = new PragmaStringParser(new CommonTokenStream(
				new PragmaStringLexer(new ANTLRStringStream(pragma))));
		return (Tree) parser.pragma().getTree();
	}

	/**
	 * The node's token type and its children: a child of a type that PragmaParser tells apart by
	 * its token type shows that number, any other its text.
	 */
	private String shape(Tree node) {
		StringBuilder result = new StringBuilder(node.getType() + ":");
		for (int i = 0; i < node.getChildCount(); i++) {
			Tree child = node.getChild(i);
			// A child prints its type number if that is at most CHARACTER_CONSTANT and not
			// INTEGER_CONSTANT, otherwise its text, so integer constants show their digits.
			result.append(" " + (child.getType() <= PragmaStringParser.CHARACTER_CONSTANT
					&& child.getType() != PragmaStringParser.INTEGER_CONSTANT
					? "" + child.getType() : child.getText()));
		}
		return result.toString();
	}

	@Test
	public void declarations() throws Exception {
		Tree input = parse("input int n : 0 < n && n <= 10");
		assertEquals("70: input EXPRESSION 14 n", shape(input));
		Tree expression = input.getChild(1).getChild(0).getChild(0);
		assertEquals(PragmaStringParser.LOGICAL_AND_EXPRESSION,
				expression.getChild(0).getType());
		assertEquals("70: output 14 r", shape(parse("output int r")));
		assertEquals("70: shared", shape(parse("shared;")));
		assertEquals("102: 2 abstract 14 f FORMALS )",
				shape(parse("abstract continuous(2) int f(int x)")));
		assertEquals("102: 90 abstract 14 g )", shape(parse("abstract int g()")));
	}

	@Test
	public void statements() throws Exception {
		Tree assertion = parse("assert r == 2 * n, \"twice n\"").getChild(0);
		assertEquals("38: assert EXPRESSION \"twice n\"", shape(assertion));
		// With no message, the assertion's third child is a NO_MESSAGE token.
		assertEquals(PragmaStringParser.NO_MESSAGE, parse("assert ok").getChild(0).getChild(2).getType());
		assertEquals(PragmaStringParser.ASSUME, parse("assume x > 0").getChild(0).getType());
		Tree invariant = parse("_Invariant bound: i <= n").getChild(0);
		assertEquals("41: bound EXPRESSION", shape(invariant));
		assertEquals(PragmaStringParser.GUARD, parse("function guard n > 0").getChild(1).getType());
	}

	@Test
	public void expressions() throws Exception {
		// Steps from the assume down to the expression's first node.
		Tree quantified = parse("assume forall (int i | i >= 0) i * i >= 0")
				.getChild(0).getChild(1).getChild(0);
		assertEquals(PragmaStringParser.FORALL, quantified.getChild(0).getChild(0).getType());
		assertEquals(PragmaStringParser.BAR, quantified.getChild(3).getType());
		assertEquals(PragmaStringParser.ASSIGNMENT_EXPRESSION, parse("assume x += 1").getChild(0).getChild(1)
				.getChild(0).getType());
		assertEquals(PragmaStringParser.CONDITIONAL_EXPRESSION, parse("assume c ? x : y").getChild(0).getChild(1)
				.getChild(0).getType());
		// Checks only that char, real, ||, && and ! parse together with no syntax error.
		parse("assume 'a' == c || 1.5 > f && !true");
		assertEquals(0, parser.getNumberOfSyntaxErrors());
	}

	@Test
	public void notATassPragma() throws Exception {
		parse("omp parallel for");
		assertEquals(1, parser.getNumberOfSyntaxErrors());
		parse("assert x > 0 #");
		assertEquals(1, parser.getNumberOfSyntaxErrors());
	}
}
