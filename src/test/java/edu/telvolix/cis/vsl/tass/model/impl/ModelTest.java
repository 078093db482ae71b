/*
 * Builds small models directly with ModelFactory to check four things. A type error reports the
 * source place of its operand. The printed model shows each statement with its locations, guard
 * and source place. An assignment's isLocal depends on whether its target variable is shared. A
 * bound variable can be used only inside its quantifier.
 */
package edu.telvolix.cis.vsl.tass.model.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.telvolix.cis.vsl.tass.config.VerifyConfiguration;
import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.LHSExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.BoundVariableIF;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class ModelTest {

	private ModelFactory factory = new ModelFactory(new VerifyConfiguration());

	/**
	 * The Source covers one line, columns 5 to 10, which prints as f.c:line.5-line.10.
	 */
	private Source place(int line) {
		return new Source(new File("f.c"), line, line, 5, 10);
	}

	/** An ill-typed expression is rejected at its operand's source place. */
	@Test
	public void typeErrorNamesSourcePlace() throws SyntaxException {
		// The model is named m and has one process.
		ModelIF model = factory.newModel("m", 1);
		LHSExpressionIF flag = factory.variableExpression(
				model.newVariable(model.process(0).scope(), factory.booleanType(), "flag"));

		flag.setSource(place(7));
		try {
			factory.addExpression(flag, factory.integerLiteralExpression(1));
			fail();
		} catch (SyntaxException e) {
			assertEquals(7, e.source().firstLine());
			assertTrue(e.getMessage().startsWith("f.c:7.5-7.10: "));
		}
	}

	/** The printed model shows each statement with its locations, guard and place; sharing decides isLocal. */
	@Test
	public void printShowsGuardedStatements() throws SyntaxException {
		ModelIF model = factory.newModel("m", 2);
		// main is created in process 1 only, so process 0 has no function of that name.
		FunctionIF main = model.process(1).newFunction("main", factory.integerType(), 0);
		LocationIF l0 = main.newLocation(main.outermostScope()), l1 = main.newLocation(main.outermostScope());
		LHSExpressionIF x = factory.variableExpression(model.newVariable(main.outermostScope(), factory.integerType(), "x"));
		LHSExpressionIF out = factory.variableExpression(model.newOutputVariable(factory.integerType(), "out"));
		ExpressionIF guard = factory.lessThanExpression(x, factory.integerLiteralExpression(10));

		main.newNoopStatement(l0, l1, guard).setSource(place(3));
		// Assigning to the function's local x is local; assigning to the output variable out is
		// not.
		assertTrue(main.newAssignmentStatement(l1, l0, x, factory.integerLiteralExpression(2)).isLocal());
		assertFalse(main.newAssignmentStatement(l1, l0, out, x).isLocal());
		assertNull(model.process(0).function("main"));

		StringWriter text = new StringWriter();

		model.print(new PrintWriter(text));
		// Locations print as L0 and L1 in the order they were created, followed by the guard, the
		// statement and its source place.
		assertTrue(text.toString(), text.toString().contains("L0 -> L1: [(x < 10)] noop   @f.c:3.5-3.10"));
		assertTrue(text.toString(), text.toString().contains("output int out"));
	}

	/** A bound variable is not free in its quantifier and cannot be used outside it. */
	@Test
	public void boundVariableStaysInItsScope() throws SyntaxException {
		ModelIF model = factory.newModel("m", 1);
		FunctionIF main = model.process(0).newFunction("main", factory.integerType(), 0);
		LocationIF l0 = main.newLocation(main.outermostScope());
		// i's bound scope is nested in main's outermost scope.
		BoundVariableIF i = factory.newBoundVariable("i", factory.integerType(),
				factory.newBoundScope(main.outermostScope()));
		ExpressionIF positive = factory.lessThanExpression(factory.integerLiteralExpression(0),
				factory.variableExpression(i));
		ExpressionIF forall = factory.forallExpression(i, factory.booleanLiteralExpression(true), positive);

		// forall binds i, so the quantified expression has no free variables and can be asserted.
		assertTrue(forall.freeVariables().isEmpty());
		main.newAssertStatement(l0, l0, forall);
		try {
			// Used outside the forall, positive refers to i outside its quantifier, and the
			// factory rejects it.
			main.newAssertStatement(l0, l0, positive);
			fail();
		} catch (SyntaxException e) {
			assertTrue(e.getMessage().contains("variable i cannot be used"));
		}
	}
}
