/*
 * Parses an element's trimmed text as a decimal int, wrapped for the parent node.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

class LeafIntParser extends LeafParser {
	public LeafIntParser(NodeTypes nodeTypes, RefMappers refMappers) {
		super(nodeTypes, refMappers);
	}

	@Override
	public LeafIntParser makeInstance() {
		return new LeafIntParser(nodeTypes, refMappers);
	}

	@Override
	public IntEltWrapper node() {
		try {
			// Text that is not a number, such as "12a", or that lies outside the int range becomes
			// a ParserException quoting it.
			return new IntEltWrapper(Integer.valueOf(charData.trim()));
		} catch (NumberFormatException e) {
			throw new ParserException("Not an integer: \"" + charData.trim() + "\"");
		}
	}
}
