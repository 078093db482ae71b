/*
 * A reference keeps its type, the cell it points into and the reference it was derived from.
 * Element references take the cell from their parent and add an index: any value for an array
 * element, a plain int for a vector element. Equality needs the same exact class, so a whole-cell
 * reference never equals an element reference.
 */
package edu.telvolix.cis.vsl.tass.dynamic.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.cell.CellIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ReferenceValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ArrayElementReferenceValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ReferenceValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.VectorElementReferenceValueIF;

import java.util.Objects;

/**
 * A reference to a whole cell; its subclasses refer to an element of an array or a vector.
 */
class ReferenceValue implements ReferenceValueIF {

	static class ArrayElementReferenceValue extends ReferenceValue
			implements ArrayElementReferenceValueIF {

		private ValueIF index;

		ArrayElementReferenceValue(ReferenceValueTypeIF type, ReferenceValueIF parent,
				ValueIF index) {
			// The element lies in the same cell as its parent, so the cell is taken from the
			// parent, and chained element references all share one cell.
			super(type, parent.cell(), parent);
			this.index = index;
		}

		public ValueIF index() {
			return index;
		}

		@Override
		public boolean equals(Object object) {
			// The cast holds because super.equals has already required the same class.
			return super.equals(object)
					&& index.equals(((ArrayElementReferenceValue) object).index);
		}

		@Override
		public String toString() {
			return parent() + "[" + index + "]";
		}
	}

	static class VectorElementReferenceValue extends ReferenceValue
			implements VectorElementReferenceValueIF {

		private int index;

		VectorElementReferenceValue(ReferenceValueTypeIF type, ReferenceValueIF parent,
				int index) {
			super(type, parent.cell(), parent);
			this.index = index;
		}

		public int index() {
			return index;
		}

		@Override
		public boolean equals(Object object) {
			return super.equals(object)
					&& index == ((VectorElementReferenceValue) object).index;
		}

		@Override
		public String toString() {
			return parent() + "[" + index + "]";
		}
	}

	private ReferenceValueTypeIF type;

	private CellIF cell;

	private ReferenceValueIF parent;

	ReferenceValue(ReferenceValueTypeIF type, CellIF cell, ReferenceValueIF parent) {
		this.type = type;
		this.cell = cell;
		this.parent = parent;
	}

	public ReferenceValueTypeIF valueType() {
		return type;
	}

	public ReferenceValueIF parent() {
		return parent;
	}

	public CellIF cell() {
		return cell;
	}

	@Override
	public boolean equals(Object object) {
		// getClass, not instanceof, keeps a reference from equaling a subclass instance with
		// matching fields. Objects.equals lets a null parent match a null parent.
		return object != null && object.getClass() == getClass()
				&& type.equals(((ReferenceValue) object).type)
				&& cell.equals(((ReferenceValue) object).cell)
				&& Objects.equals(parent, ((ReferenceValue) object).parent);
	}

	@Override
	public int hashCode() {
		// The hash comes from the text, which for element references includes the parent's text
		// and the index.
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return "&" + cell;
	}
}
