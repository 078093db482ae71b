/*
 * Parses an element's trimmed text into an IntegerNumberIF through the shared real number factory
 * and wraps it for the tree builder.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.number.Numbers;

class LeafTASSIntParser extends LeafParser {
	public LeafTASSIntParser(NodeTypes nodeTypes, RefMappers refMappers) {
		super(nodeTypes, refMappers);
	}

	@Override
	public LeafTASSIntParser makeInstance() {
		return new LeafTASSIntParser(nodeTypes, refMappers);
	}

	@Override
	public TASSIntEltWrapper node() {
		return new TASSIntEltWrapper(Numbers.REAL_FACTORY.integer(charData
				.trim()));
	}
}
