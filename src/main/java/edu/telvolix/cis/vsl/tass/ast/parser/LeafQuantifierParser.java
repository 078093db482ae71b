/*
 * Turns an element's collected text into a Quantifier enum constant and wraps it for the tree
 * builder.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.BindingExpressionNodeIF;

class LeafQuantifierParser extends LeafParser {

	public LeafQuantifierParser(NodeTypes nodeTypes, RefMappers refMappers) {
		super(nodeTypes, refMappers);
	}
	
	@Override
	public LeafQuantifierParser makeInstance() {
		return new LeafQuantifierParser(nodeTypes, refMappers);
	}

	@Override
	public QuantifierEltWrapper node() {
		// The text is trimmed first, and text that is not exactly a constant name makes valueOf
		// throw IllegalArgumentException.
		return new QuantifierEltWrapper(BindingExpressionNodeIF.Quantifier.valueOf(charData
				.trim()));
	}
}
