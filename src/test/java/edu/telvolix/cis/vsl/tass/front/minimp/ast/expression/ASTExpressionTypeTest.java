/*
 * Checks that the minimp AST expression constructors enforce their type rules and throw
 * SyntaxException as soon as an ill-typed expression is built. The rules covered are dereference,
 * quantifier body, comparison in an invariant, increment, and setting struct literal fields by
 * index path. Each test builds one expression, so the constructor call alone decides the outcome.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.expression.ASTQuantifierExpression.QuantifierKind;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.expression.ASTSelfChangeExpression.SelfChangeOperator;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.expression.ASTUnaryExpression.UnaryOperator;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.misc.ASTIdentifier;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTBoolType;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTIntegerType;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTPointerType;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTRealType;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTStructType;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

/**
 * The type rules that the expression constructors check.
 */
public class ASTExpressionTypeTest {

	private ASTVariableExpression variable(String name, ASTTypeIF type) {
		return new ASTVariableExpression(new ASTIdentifier(name), type);
	}

	/**
	 * An int variable reused by several tests as an operand of the wrong kind.
	 */
	private ASTVariableExpression x = variable("x", new ASTIntegerType());

	@Test(expected = SyntaxException.class)
	public void dereferenceOfNonPointer() throws SyntaxException {
		// An int is not a pointer, so building this expression throws and nothing needs to be
		// asserted.
		new ASTUnaryExpression(UnaryOperator.DEREFERENCE, x);
	}

	@Test
	public void dereferenceOfPointerHasBaseType() throws SyntaxException {
		ASTExpressionIF p = variable("p", new ASTPointerType(new ASTRealType()));

		// assertEquals with a fresh ASTRealType works because the types compare by value, not by
		// identity.
		assertEquals(new ASTRealType(), new ASTDereferenceExpression(p).getType());
	}

	@Test(expected = SyntaxException.class)
	public void quantifierOverNonBoolean() throws SyntaxException {
		// The quantifier's body x is an int, not a boolean, so the constructor rejects it.
		new ASTQuantifierExpression(QuantifierKind.FORALL, variable("i",
				new ASTIntegerType()), null, x);
	}

	@Test
	public void invariantComparisonIsBoolean() {
		// A less-than comparison between two ints yields bool as the type of the invariant
		// expression.
		assertEquals(new ASTBoolType(), new ASTLoopInvariantExpression(
				ASTLoopInvariantExpression.InvariantOP.LT, x, x).getType());
	}

	@Test(expected = SyntaxException.class)
	public void incrementOfReal() throws SyntaxException {
		// Increment is rejected on a real operand.
		new ASTSelfChangeExpression(SelfChangeOperator.INCREMENT, variable(
				"r", new ASTRealType()), true);
	}

	/**
	 * Inner has a as int and b as real; Outer has n as int and in as Inner, so the path {1, i}
	 * reaches field i of in.
	 */
	private ASTStructType inner = new ASTStructType("Inner", new String[] {
			"a", "b" }, new ASTTypeIF[] { new ASTIntegerType(), new ASTRealType() });

	private ASTStructLiteral outer = new ASTStructLiteral(new ASTStructType(
			"Outer", new String[] { "n", "in" }, new ASTTypeIF[] {
					new ASTIntegerType(), inner }));

	@Test(expected = SyntaxException.class)
	public void structFieldOfWrongType() throws SyntaxException {
		// {1, 0} names in.a, an int, so the real literal is rejected.
		outer.setFieldValue(new Integer[] { 1, 0 }, new ASTRealLiteral("1.5"));
	}

	@Test
	public void nestedStructFieldSetByIndexPath() throws SyntaxException {
		ASTExpressionIF value = new ASTRealLiteral("1.5");

		// {1, 1} names in.b, a real, so the very literal object is stored inside the nested struct
		// literal found at field 1.
		outer.setFieldValue(new Integer[] { 1, 1 }, value);
		assertSame(value, ((ASTStructLiteral) outer.getFieldValue(1)).getFieldValue(1));
	}
}
