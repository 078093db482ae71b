/*
 * Wraps an element's accumulated text as a plain string without trimming it, so leading and
 * trailing whitespace is kept.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

class LeafStringParser extends LeafParser {
	public LeafStringParser(NodeTypes nodeTypes, RefMappers refMappers) {
		super(nodeTypes, refMappers);
	}

	@Override
	public NodeParserIF makeInstance() {
		return new LeafStringParser(nodeTypes, refMappers);
	}

	@Override
	public StringEltWrapper node() {
		return new StringEltWrapper(charData);
	}
}
