/*
 * Models a goto statement holding a label reference node, set by the constructor or setLabel and
 * returned by label(); the id-only constructor leaves it null.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.LabelReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.GotoNodeIF;

public class GotoNode extends StatementNode implements GotoNodeIF {
	private LabelReferenceNodeIF label;

	public GotoNode(long id) {
		super(id);
	}

	public GotoNode(long id, LabelReferenceNodeIF label) {
		super(id);
		this.label = label;
	}

	@Override
	public LabelReferenceNodeIF label() {
		return label;
	}

	@Override
	public void setLabel(LabelReferenceNodeIF label) {
		this.label = label;
	}

}
