/*
 * Holds one named collective assertion of a model: its id, whether it is joint, and the assert
 * statements that belong to it. The statement list starts empty and is handed out live, so
 * Function.newCollectiveAssertStatement adds to it directly.
 */
package edu.telvolix.cis.vsl.tass.model.impl;

import edu.telvolix.cis.vsl.tass.model.IF.CollectiveAssertionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.AssertStatementIF;

import java.util.ArrayList;
import java.util.List;

public class CollectiveAssertion implements CollectiveAssertionIF {

	private ModelIF model;

	private int id;

	private String name;

	private boolean joint;

	private List<AssertStatementIF> statements = new ArrayList<AssertStatementIF>();

	public CollectiveAssertion(ModelIF model, int id, String name, boolean joint) {
		this.model = model;
		this.id = id;
		this.name = name;
		this.joint = joint;
	}

	@Override
	public int id() {
		return id;
	}

	@Override
	public String name() {
		return name;
	}

	@Override
	public ModelIF model() {
		return model;
	}

	@Override
	public boolean isJoint() {
		return joint;
	}

	@Override
	public List<AssertStatementIF> statements() {
		return statements;
	}

	@Override
	public String toString() {
		return name;
	}
}
