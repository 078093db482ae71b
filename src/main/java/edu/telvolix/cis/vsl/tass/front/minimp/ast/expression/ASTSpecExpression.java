/*
 * Named reference with a caller-given type that prints with a spec. prefix, so a name x prints as
 * spec.x.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.misc.ASTIdentifier;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTTypeIF;

public class ASTSpecExpression extends ASTExpression{

	private ASTIdentifier name;
	
	public ASTSpecExpression(ASTIdentifier name, ASTTypeIF type) {
		super(type);
		this.name = name;
	}
	
	public ASTIdentifier getName()
	{
		return name;
	}
	
	public String toString()
	{
		return "spec." + name.toString();
	}
}
