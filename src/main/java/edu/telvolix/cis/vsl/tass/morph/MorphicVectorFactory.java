package edu.telvolix.cis.vsl.tass.morph;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes immutable vectors (lists) of elements. The vectors are flyweights: two vectors with equal
 * elements are the same object, so they may be compared with ==.
 */
public class MorphicVectorFactory<T> {

	/**
	 * Each key maps to itself, so a lookup by equal contents yields the object stored first.
	 */
	private Map<List<T>, List<T>> vectors = new HashMap<List<T>, List<T>>();

	/**
	 * The unique immutable vector holding the given elements in order.
	 */
	public synchronized List<T> vector(T[] elements) {
		// Cloning keeps later writes to the caller's array out of the stored vector.
		List<T> vector = Collections.unmodifiableList(Arrays.asList(elements.clone()));
		// The first vector stored for some contents is the one every later call with equal
		// contents gets back.
		List<T> old = vectors.putIfAbsent(vector, vector);

		return old == null ? vector : old;
	}
}
