package edu.telvolix.cis.vsl.tass.ast.IF.type;

/**
 * <code>CharacterTypeNodeIF</code>
 * 
 */
public interface CharacterTypeNodeIF extends TypeNodeIF {
	
}
