package edu.telvolix.cis.vsl.tass.ast.IF.type;

/**
 * <code>VoidTypeNodeIF</code>
 * 
 */
public interface VoidTypeNodeIF extends TypeNodeIF {
	
}
