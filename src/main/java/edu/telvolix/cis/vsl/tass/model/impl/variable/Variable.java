/*
 * Common state of all variables: name, type, scope, a numeric id and a source position. Only id
 * and source can change after construction, and toString prints just the name.
 */
package edu.telvolix.cis.vsl.tass.model.impl.variable;

import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.util.Source;

public abstract class Variable implements VariableIF {

	private String name;

	private TypeIF type;

	private ScopeIF scope;

	/**
	 * -1 marks an id not yet assigned; setId gives one, and BoundVariable calls it in its
	 * constructor.
	 */
	private int id = -1;

	private Source source;

	public Variable(String name, TypeIF type, ScopeIF scope) {
		this.name = name;
		this.type = type;
		this.scope = scope;
	}

	@Override
	public String name() {
		return name;
	}

	@Override
	public TypeIF type() {
		return type;
	}

	@Override
	public ScopeIF scope() {
		return scope;
	}

	@Override
	public int id() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public Source getSource() {
		return source;
	}

	@Override
	public void setSource(Source source) {
		this.source = source;
	}

	@Override
	public String toString() {
		return name;
	}
}
