package edu.telvolix.cis.vsl.tass.front.minimp.ast.misc;

/**
 * The name of a variable or other entity in a MiniMP program.
 */
public class ASTIdentifier {

	private String name;

	public ASTIdentifier(String name) {
		this.name = name;
	}

	/**
	 * Gives back the name exactly as stored, so printing an identifier prints the bare name.
	 */
	public String toString() {
		return name;
	}
}
