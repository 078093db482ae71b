package edu.telvolix.cis.vsl.tass.model.IF.type;

/**
 * ModelFactory.newPointerType gives one with no base; setBaseType gives it one later.
 */
public interface PointerTypeIF extends TypeIF {

	/**
	 * The type pointed to, or null while not yet set.
	 */
	public TypeIF baseType();
}
