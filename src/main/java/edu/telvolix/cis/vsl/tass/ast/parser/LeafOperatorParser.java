/*
 * Maps an element's trimmed text to the AST_OPERATOR constant of that name, which
 * ModelBuilder.operator switches on; case matters, and an unknown name throws
 * IllegalArgumentException.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.OperatorNodeIF;

class LeafOperatorParser extends LeafParser {
	public LeafOperatorParser(NodeTypes nodeTypes, RefMappers refMappers) {
		super(nodeTypes, refMappers);
	}

	@Override
	public LeafOperatorParser makeInstance() {
		return new LeafOperatorParser(nodeTypes, refMappers);
	}

	@Override
	public EnumEltWrapper<OperatorNodeIF.AST_OPERATOR> node() {
		return new EnumEltWrapper<OperatorNodeIF.AST_OPERATOR>(OperatorNodeIF.AST_OPERATOR.valueOf(charData.trim()));
	}
}
