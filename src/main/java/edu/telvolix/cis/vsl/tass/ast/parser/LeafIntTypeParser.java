/*
 * Maps an element's trimmed text to the IntegerTypeNodeIF.IntType constant of exactly that name;
 * an unknown name makes Enum.valueOf throw IllegalArgumentException.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.ast.IF.type.IntegerTypeNodeIF;

class LeafIntTypeParser extends LeafParser {
	public LeafIntTypeParser(NodeTypes nodeTypes, RefMappers refMappers) {
		super(nodeTypes, refMappers);
	}

	@Override
	public LeafIntTypeParser makeInstance() {
		return new LeafIntTypeParser(nodeTypes, refMappers);
	}

	@Override
	public EnumEltWrapper<IntegerTypeNodeIF.IntType> node() {
		return new EnumEltWrapper<IntegerTypeNodeIF.IntType>(IntegerTypeNodeIF.IntType.valueOf(charData.trim()));
	}
}
