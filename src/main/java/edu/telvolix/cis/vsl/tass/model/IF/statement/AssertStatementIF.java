package edu.telvolix.cis.vsl.tass.model.IF.statement;

import edu.telvolix.cis.vsl.tass.model.IF.CollectiveAssertionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;

/**
 * An assert (kind ASSERT), or this process's part of a collective or joint assertion (kind
 * COLLECTIVE_ASSERT).
 */
public interface AssertStatementIF extends StatementIF {

	/**
	 * The predicate; for a joint assertion it may name other processes' variables.
	 */
	public ExpressionIF predicate();

	/**
	 * The collective assertion this statement takes part in, or null for a plain assert.
	 */
	public CollectiveAssertionIF assertion();
}
