package edu.telvolix.cis.vsl.tass.ast.parser;

/**
 * How one named descendant of a node kind is read: whether it repeats (the elements of a
 * sequence), its position among the attributes or among the children (a repeated one starts at
 * its position and steps by its increment), and whether it is an attribute and a reference.
 */
class DescendentType {
	private final boolean isRepeated;
	private final int increment;
	private final int position;
	private final boolean isAttr;
	private final boolean isReference;

	public DescendentType(boolean isRepeated, int increment, int position, boolean isAttr,
			boolean isReference) {
		this.isRepeated = isRepeated;
		this.increment = increment;
		this.position = position;
		this.isAttr = isAttr;
		this.isReference = isReference;
	}

	/**
	 * The position of this descendant, given the position of the last attribute or child read
	 * (-1 before the first).
	 */
	public int getPosition(int lastPos) {
		// With position 2 and increment 2, successive reads give 2, 4, 6 (from lastPos -1, 2, 4).
		// A non-repeated descendant always gets its fixed position.
		if (isRepeated && lastPos >= position)
			return lastPos + increment;
		return position;
	}

	public boolean isAttr() {
		return isAttr;
	}

	public boolean isReference() {
		return isReference;
	}
}
