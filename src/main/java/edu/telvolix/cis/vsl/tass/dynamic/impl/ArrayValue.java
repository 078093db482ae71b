/*
 * Holds an immutable array value, made of its type and a private copy of the element array. Two
 * arrays are equal by type and elements but hashed by elements only. A character array prints as a
 * quoted string and any other as a braced list.
 */
package edu.telvolix.cis.vsl.tass.dynamic.impl;

import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ArrayValueTypeIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.type.ValueTypeIF.ValueTypeKind;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ArrayValueIF;
import edu.telvolix.cis.vsl.tass.dynamic.IF.value.ValueIF;

import java.util.Arrays;

class ArrayValue implements ArrayValueIF {

	private ArrayValueTypeIF type;

	private ValueIF[] elements;

	ArrayValue(ArrayValueTypeIF type, ValueIF[] elements) {
		this.type = type;
		// Cloning keeps later writes to the caller's array from changing this value.
		this.elements = elements.clone();
	}

	public ArrayValueTypeIF valueType() {
		return type;
	}

	public int length() {
		return elements.length;
	}

	public ValueIF element(int index) {
		return elements[index];
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof ArrayValue && type.equals(((ArrayValue) object).type)
				&& Arrays.equals(elements, ((ArrayValue) object).elements);
	}

	@Override
	public int hashCode() {
		// Leaving out the type still agrees with equals, since equal arrays always have equal
		// elements.
		return Arrays.hashCode(elements);
	}

	/**
	 * A character array is printed as a string, any other as {a, b, ...}.
	 */
	@Override
	public String toString() {
		if (type.baseType().kind() == ValueTypeKind.CHARACTER) {
			StringBuilder result = new StringBuilder("\"");

			// A last element printed as the character 0 terminator is skipped, and quotes around
			// each element's printed form, if present, are stripped before it is appended.
			for (int i = 0; i < elements.length; i++)
				if (!(i == elements.length - 1 && "'\\0'".equals(elements[i].toString())))
					result.append(elements[i].toString().replaceAll("^'(.*)'$", "$1"));
			return result.append('"').toString();
		}
		// Arrays.toString gives [a, b]; the regex removes the outer brackets so the result reads
		// {a, b}.
		return "{" + Arrays.toString(elements).replaceAll("^\\[|\\]$", "") + "}";
	}
}
