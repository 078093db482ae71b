package edu.telvolix.cis.vsl.tass.ast.IF.statement;

import edu.telvolix.cis.vsl.tass.ast.IF.LabelReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.PairNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;

/**
 * Our formal switch statement
 * 
 */
public interface SwitchStatementNodeIF extends StatementNodeIF {

	/**
	 * Returns the switch expression
	 * 
	 * @return integral expression
	 */
	ExpressionNodeIF expression();

	/**
	 * Returns the sequence of cases. Each case is represented as a pair whose
	 * first component is the integral value of the case, and whose second
	 * component is the label reference.
	 * 
	 * The length of the cases sequence may be zero.
	 * 
	 * @return sequence of pairs {expression, label reference}
	 */
	SequenceNodeIF<PairNodeIF<ExpressionNodeIF, LabelReferenceNodeIF>> cases();

	/**
	 * Returns the label that is the default case of the switch statement,
	 * possibly null.
	 * 
	 * @return label reference node, possibly null
	 */
	LabelReferenceNodeIF defaultCase();

	/**
	 * Returns the body of the switch statement, which contains the targets of
	 * all the cases and the default.
	 * 
	 * @return statement
	 */
	StatementNodeIF body();

	void setExpression(ExpressionNodeIF expression);

	/**
	 * Each pair maps a case value to a label reference whose target lies inside body(); an empty
	 * sequence is allowed.
	 */
	void setCases(SequenceNodeIF<PairNodeIF<ExpressionNodeIF, LabelReferenceNodeIF>> cases);

	/**
	 * Null means there is no default case.
	 */
	void setDefaultCase(LabelReferenceNodeIF defaultCase);

	/**
	 * The body must contain the targets of every case label and of the default.
	 */
	void setBody(StatementNodeIF body);

}
