/*
 * Builds a forall, exists or lambda node over one bound variable, a restriction and a body, and
 * gives it a type. The superclass receives the restriction and the body as operands. freeVariables
 * then removes the bound variable from the set the superclass collects.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.expression.BoundExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF.TypeKind;
import edu.telvolix.cis.vsl.tass.model.IF.variable.BoundVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

import java.util.Set;

/**
 * forall, exists or lambda: binds its variable over the values that satisfy the restriction. A
 * quantifier is boolean; a lambda is a function from the variable's type to the expression's.
 */
public class BoundExpression extends Expression implements BoundExpressionIF {

	private Quantifier quantifier;

	private BoundVariableIF boundVariable;

	private ExpressionIF restriction, expression;

	public BoundExpression(ModelFactory factory, Quantifier quantifier, BoundVariableIF boundVariable,
			ExpressionIF restriction, ExpressionIF expression) throws SyntaxException {
		// Restriction and body are passed up as operands, which is where freeVariables gets its
		// variables.
		super(factory, ExpressionKind.BOUND, restriction, expression);
		this.quantifier = quantifier;
		this.boundVariable = boundVariable;
		this.restriction = restriction;
		this.expression = expression;
		// The restriction must be boolean for every quantifier, lambda included.
		check(isKind(restriction, TypeKind.BOOLEAN), "The restriction of a bound expression must be boolean");
		if (quantifier == Quantifier.LAMBDA) {
			// A lambda is typed as a one-argument function, from the bound variable's type to the
			// body's type. A lambda over int whose body is real gets the function type int to
			// real, and its body may be of any type.
			setType(factory.functionType(new TypeIF[] { boundVariable.type() }, expression.type()));
		} else {
			// forall and exists require a boolean body and are boolean themselves.
			check(isKind(expression, TypeKind.BOOLEAN), "A quantified expression must be boolean");
			setType(factory.booleanType());
		}
	}

	@Override
	public Quantifier quantifier() {
		return quantifier;
	}

	@Override
	public BoundVariableIF boundVariable() {
		return boundVariable;
	}

	@Override
	public ExpressionIF restriction() {
		return restriction;
	}

	@Override
	public ExpressionIF expression() {
		return expression;
	}

	/**
	 * The free variables of the restriction and expression, without the bound variable.
	 */
	@Override
	public Set<VariableIF> freeVariables() {
		Set<VariableIF> result = super.freeVariables();

		// Removed after the superclass collects the operands' variables, so the bound variable
		// never counts as free.
		result.remove(boundVariable);
		return result;
	}

	@Override
	public String toString() {
		// Prints the lowercased quantifier name, then the binder and the restriction in braces,
		// then the body.
		return quantifier.toString().toLowerCase() + " {" + boundVariable.type() + " " + boundVariable.name() + " | "
				+ restriction + "} " + expression;
	}
}
