/*
 * Holds two values as a fixed pair, equal and hashed by both components so it can be a map or set
 * key; either component may be null.
 */
package edu.telvolix.cis.vsl.tass.util;

/**
 * An ordered pair.
 */
public class Pair<S, T> {

	public final S left;

	public final T right;

	public Pair(S left, T right) {
		this.left = left;
		this.right = right;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Pair<?, ?>))
			return false;
		Pair<?, ?> that = (Pair<?, ?>) object;

		return (left == null ? that.left == null : left.equals(that.left))
				&& (right == null ? that.right == null : right.equals(that.right));
	}

	@Override
	public int hashCode() {
		return (left == null ? 0 : left.hashCode()) * 31
				+ (right == null ? 0 : right.hashCode());
	}
}
