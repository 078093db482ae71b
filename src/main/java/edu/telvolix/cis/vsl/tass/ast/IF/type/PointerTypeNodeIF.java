/*
 * Type node for a pointer, described by the type it points to.
 */
package edu.telvolix.cis.vsl.tass.ast.IF.type;

/**
 * <code>PointerTypeNodeIF</code>
 * 
 */
public interface PointerTypeNodeIF extends TypeNodeIF {

	TypeNodeIF baseType();

	void setBaseType(TypeNodeIF baseType);
	
}
