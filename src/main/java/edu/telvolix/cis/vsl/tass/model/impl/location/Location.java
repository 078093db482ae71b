/*
 * Holds a numbered point inside a function, with its scope and an ordered list of statements.
 * Statements are appended by addStatement, and statements() returns that same mutable list rather
 * than a copy.
 */
package edu.telvolix.cis.vsl.tass.model.impl.location;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;

import java.util.ArrayList;
import java.util.List;

public class Location implements LocationIF {

	private FunctionIF function;

	private int id;

	private ScopeIF scope;

	private List<StatementIF> statements = new ArrayList<StatementIF>();

	public Location(FunctionIF function, int id, ScopeIF scope) {
		this.function = function;
		this.id = id;
		this.scope = scope;
	}

	@Override
	public int id() {
		return id;
	}

	@Override
	public FunctionIF function() {
		return function;
	}

	@Override
	public ScopeIF scope() {
		return scope;
	}

	@Override
	public List<StatementIF> statements() {
		return statements;
	}

	/**
	 * Appends in call order, with no check for duplicates or null.
	 */
	public void addStatement(StatementIF statement) {
		statements.add(statement);
	}

	@Override
	public String toString() {
		// Printed as L followed by the id, so id 3 gives L3.
		return "L" + id;
	}
}
