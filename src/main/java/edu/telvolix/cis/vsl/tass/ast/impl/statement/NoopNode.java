/*
 * Models a statement that does nothing, carrying only its id.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.statement.NoopNodeIF;

public class NoopNode extends StatementNode implements NoopNodeIF {
	public NoopNode(long id) {
		super(id);
	}
}
