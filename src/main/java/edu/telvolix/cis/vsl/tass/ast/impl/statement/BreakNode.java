/*
 * Models a break statement that records two node references, a target statement and the loop it
 * belongs to, each set by the constructor or a setter. This class adds no child indexing over
 * them.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.statement.BreakNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.LoopNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;

public class BreakNode extends StatementNode implements BreakNodeIF {
	/**
	 * Package-private and null until set by the three-argument constructor or setTargetLocation.
	 */
	StatementNodeIF targetLocation;
	LoopNodeIF loopLocation;

	public BreakNode(long id) {
		super(id);
	}

	public BreakNode(long id, StatementNodeIF targetLocation,
			LoopNodeIF loopLocation) {
		super(id);
		this.targetLocation = targetLocation;
		this.loopLocation   = loopLocation;
	}

	@Override
	public StatementNodeIF targetLocation() {
		return targetLocation;
	}
	@Override
	public LoopNodeIF loopLocation() {
		return loopLocation;
	}

	@Override
	public void setTargetLocation(StatementNodeIF targetLocation) {
		this.targetLocation = targetLocation;
	}

	@Override
	public void setLoopLocation(LoopNodeIF loopLocation) {
		this.loopLocation = loopLocation;
	}
}
