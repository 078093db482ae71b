/*
 * Holds the scope of a bound expression, keeping a link to that expression. Its variables are
 * added with the ids they already carry.
 */
package edu.telvolix.cis.vsl.tass.model.impl.scope;

import edu.telvolix.cis.vsl.tass.model.IF.expression.BoundExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.BoundScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;
import edu.telvolix.cis.vsl.tass.model.impl.variable.BoundVariable;

/**
 * The scope of a bound variable. Its variable keeps the id the factory gave it.
 */
public class BoundScope extends Scope implements BoundScopeIF {

	private BoundExpressionIF expression;

	public BoundScope(ScopeIF parent) {
		// No model is passed, so the Scope constructor copies the parent's model when a parent
		// exists, and registers this scope among the parent's children.
		super(parent, ScopeKind.BOUND, null, "bound scope");
	}

	@Override
	public BoundExpressionIF expression() {
		return expression;
	}

	public void setExpression(BoundExpressionIF expression) {
		this.expression = expression;
	}

	public void addBoundVariable(BoundVariable variable) {
		// Appends to the variables list only, not through addVariable. The earlier id is kept, no
		// duplicate-name check runs, and the name is not entered in the map used by
		// variableWithName.
		variables().add(variable);
	}
}
