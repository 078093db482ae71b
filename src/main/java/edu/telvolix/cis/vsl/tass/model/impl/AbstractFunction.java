package edu.telvolix.cis.vsl.tass.model.impl;

import edu.telvolix.cis.vsl.tass.model.IF.AbstractFunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.impl.scope.Scope;

import java.io.PrintWriter;

/**
 * A function without a body, in the system scope and of no process.
 */
public class AbstractFunction extends Function implements AbstractFunctionIF {

	public AbstractFunction(Scope systemScope, String name, TypeIF returnType, int numFormals) {
		// It has no process, so model() is null for every abstract function.
		super(systemScope, null, name, returnType, numFormals);
	}

	@Override
	public void print(PrintWriter out) {
		// Only the header is printed, with no scopes or statements.
		out.println("  abstract function " + header());
	}
}
