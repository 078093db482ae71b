/*
 * Wraps a single variable as an expression, typed from that variable at construction.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.expression.VariableExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;
import edu.telvolix.cis.vsl.tass.model.impl.variable.Variable;

import java.util.LinkedHashSet;
import java.util.Set;

public class VariableExpression extends Expression implements VariableExpressionIF {

	private Variable variable;

	public VariableExpression(ModelFactory factory, Variable variable) {
		super(factory, ExpressionKind.VARIABLE);
		this.variable = variable;
		setType(variable.type());
	}

	@Override
	public VariableIF variable() {
		return variable;
	}

	@Override
	public Set<VariableIF> freeVariables() {
		Set<VariableIF> result = new LinkedHashSet<VariableIF>();

		result.add(variable);
		return result;
	}

	@Override
	public String toString() {
		return variable.name();
	}
}
