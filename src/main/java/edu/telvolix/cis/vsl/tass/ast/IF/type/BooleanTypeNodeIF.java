package edu.telvolix.cis.vsl.tass.ast.IF.type;

/**
 * <code>BooleanTypeNodeIF</code>
 * 
 */
public interface BooleanTypeNodeIF extends TypeNodeIF {
	
}
