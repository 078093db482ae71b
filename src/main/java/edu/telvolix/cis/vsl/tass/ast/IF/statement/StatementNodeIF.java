package edu.telvolix.cis.vsl.tass.ast.IF.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.LabelNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;

/**
 * Basic statement node
 * 
 */
public interface StatementNodeIF extends ASTNodeIF {

	/**
	 * The sequence of labels attached to this statement, if any.
	 * 
	 * @return a sequence of LabelNodeIF, possibly null
	 */
	SequenceNodeIF<LabelNodeIF> labels();

	/**
	 * Null is allowed, meaning no labels, as labels() may return null.
	 */
	void setLabels(SequenceNodeIF<LabelNodeIF> labels);
	
}
