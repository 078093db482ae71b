/*
 * The type of a function: its formal types in order, and its result type.
 */
package edu.telvolix.cis.vsl.tass.model.IF.type;

public interface FunctionTypeIF extends TypeIF {

	public TypeIF[] inputTypes();

	public TypeIF outputType();
}
