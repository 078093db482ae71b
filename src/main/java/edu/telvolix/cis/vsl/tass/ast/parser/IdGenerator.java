/*
 * Each instance counts on its own, so ids are unique only within one generator.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

/**
 * Hands out ids 0, 1, 2, ...
 */
class IdGenerator {
	private long nextId = 0;

	public long getId() {
		return nextId++;
	}
}
