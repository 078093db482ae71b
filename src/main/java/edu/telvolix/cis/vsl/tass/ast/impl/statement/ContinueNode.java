/*
 * Models a continue statement holding a reference to a loop node, given to the constructor or set
 * later, with no indexed children added by this class.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.statement.ContinueNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.LoopNodeIF;

public class ContinueNode extends StatementNode implements ContinueNodeIF {
	LoopNodeIF loopLocation;

	public ContinueNode(long id) {
		super(id);
	}

	public ContinueNode(long id, LoopNodeIF loopLocation) {
		super(id);
		this.loopLocation = loopLocation;
	}

	@Override
	public LoopNodeIF loopLocation() {
		return loopLocation;
	}

	@Override
	public void setLoopLocation(LoopNodeIF loopLocation) {
		this.loopLocation = loopLocation;
	}
}
