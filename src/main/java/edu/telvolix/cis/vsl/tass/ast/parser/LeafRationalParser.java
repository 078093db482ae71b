/*
 * Parses an element's trimmed text into a rational number through the shared real number factory
 * and wraps it.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.number.Numbers;

class LeafRationalParser extends LeafParser {
	public LeafRationalParser(NodeTypes nodeTypes, RefMappers refMappers) {
		super(nodeTypes, refMappers);
	}
	
	@Override
	public LeafRationalParser makeInstance() {
		return new LeafRationalParser(nodeTypes, refMappers);
	}

	@Override
	public RationalEltWrapper node() {
		return new RationalEltWrapper(Numbers.REAL_FACTORY.rational(charData
				.trim()));
	}
}
