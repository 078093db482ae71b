/*
 * Statement node that names its jump target through a label reference, not a statement node.
 */
package edu.telvolix.cis.vsl.tass.ast.IF.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.LabelReferenceNodeIF;

/**
 * <code>GotoNodeIF</code>
 * 
 */
public interface GotoNodeIF extends StatementNodeIF {

	LabelReferenceNodeIF label();

	void setLabel(LabelReferenceNodeIF label);

}
