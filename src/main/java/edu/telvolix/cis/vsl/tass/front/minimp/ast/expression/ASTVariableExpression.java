package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.misc.ASTIdentifier;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTTypeIF;

/**
 * A ASTVariableExpression is an expression which is one of the program
 * variables.
 * 
 * 
 */
public class ASTVariableExpression extends ASTExpression implements
		ASTBufferExpressionIF {

	/**
	 * The program variable which this Expression represents.
	 */
	protected ASTIdentifier identifierValue;

	/**
	 * Creates a ASTVariableExpression which represents the specified program
	 * variable.
	 * 
	 * @param value
	 *            a program variable
	 * @param type
	 *            the type of this expression
	 */
	public ASTVariableExpression(ASTIdentifier value, ASTTypeIF type) {
		// The type is passed in, not looked up from the identifier, so callers must supply the
		// declared type.
		super(type);
		identifierValue = value;
	}

	/**
	 * Returns the program variable represented by this variable expression.
	 * 
	 * @return the program variable
	 */
	public ASTIdentifier getVariable() {
		return identifierValue;
	}

	/**
	 * Prints only the identifier, so the type does not appear in the printed form.
	 */
	public String toString() {
		return identifierValue.toString();
	}

}
