/*
 * Maps an element's trimmed text to the RealTypeNodeIF.FloatType constant of exactly that name; an
 * unknown name makes Enum.valueOf throw IllegalArgumentException.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.ast.IF.type.RealTypeNodeIF;

class LeafFloatTypeParser extends LeafParser {
	public LeafFloatTypeParser(NodeTypes nodeTypes, RefMappers refMappers) {
		super(nodeTypes, refMappers);
	}

	@Override
	public LeafFloatTypeParser makeInstance() {
		return new LeafFloatTypeParser(nodeTypes, refMappers);
	}

	@Override
	public EnumEltWrapper<RealTypeNodeIF.FloatType> node() {
		return new EnumEltWrapper<RealTypeNodeIF.FloatType>(RealTypeNodeIF.FloatType.valueOf(charData.trim()));
	}
}
