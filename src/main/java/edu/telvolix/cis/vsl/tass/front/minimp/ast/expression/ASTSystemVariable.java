/*
 * Literal naming a built-in system value, either NPROCS or PID, typed by the caller and printed as
 * the enum constant name.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTTypeIF;

public class ASTSystemVariable extends ASTLiteralExpression {

	public enum SYS_VAR {
		NPROCS, PID,
	}

	private SYS_VAR name;

	public ASTSystemVariable(ASTTypeIF type, SYS_VAR name) {
		super(type);
		this.name = name;
	}

	public SYS_VAR getName() {
		return name;
	}

	public String toString() {
		return name.toString();
	}

}
