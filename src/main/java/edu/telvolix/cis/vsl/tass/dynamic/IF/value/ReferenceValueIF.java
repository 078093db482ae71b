package edu.telvolix.cis.vsl.tass.dynamic.IF.value;

import edu.telvolix.cis.vsl.tass.dynamic.IF.cell.CellIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ReferenceValueTypeIF;

/**
 * A reference to a cell or to a part of the value in a cell.
 */
public interface ReferenceValueIF extends ValueIF {

	/**
	 * The type of the reference: its base type is the type of what it refers to.
	 */
	public ReferenceValueTypeIF valueType();

	/**
	 * The reference to the array or vector that holds the referenced element, or null for a
	 * reference to a whole cell.
	 */
	public ReferenceValueIF parent();

	/**
	 * The cell that holds what is referenced.
	 */
	public CellIF cell();
}
