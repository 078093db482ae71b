/*
 * Turns an element's trimmed text into a BoolEltWrapper, accepting only true, false or no text.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

class LeafBoolParser extends LeafParser {
	public LeafBoolParser(NodeTypes nodeTypes, RefMappers refMappers) {
		super(nodeTypes, refMappers);
	}

	@Override
	public LeafBoolParser makeInstance() {
		return new LeafBoolParser(nodeTypes, refMappers);
	}

	/**
	 * "true" or "false"; an empty element, such as &lt;isInput/&gt;, is true.
	 */
	@Override
	public BoolEltWrapper node() {
		String text = charData.trim();

		if (text.isEmpty() || text.equals("true"))
			return new BoolEltWrapper(true);
		if (text.equals("false"))
			return new BoolEltWrapper(false);
		// Any other text, such as "1" or "TRUE", is rejected with the text quoted.
		throw new ParserException("Not a boolean: \"" + text + "\"");
	}
}
