/*
 * Base for parsers of text-only elements: text arriving over several characters calls is joined in
 * charData, attributes are kept for node(), and any attempt to make or add a child throws
 * ParserException.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import org.xml.sax.Attributes;

abstract class LeafParser implements NodeParserIF {
	protected String charData = new String();
	protected Attributes attrs;
	protected final NodeTypes nodeTypes;
	protected final RefMappers refMappers;

	public LeafParser(NodeTypes nodeTypes, RefMappers refMappers) {
		this.nodeTypes = nodeTypes;
		this.refMappers = refMappers;
	}

	@Override
	public NodeParserIF makeDescendent(String name) {
		throw new ParserException("Leaf nodes cannot have children");
	}

	@Override
	public void setAttrs(Attributes attrs) {
		this.attrs = attrs;
	}

	@Override
	public void addDescendent(NodeEltWrapperIF descendent) {
		throw new ParserException("Leaf nodes cannot have children");
	}

	@Override
	public void characters(String newData) {
		// Concatenation rather than replacement keeps text that arrives in several chunks, so
		// node() sees the whole content.
		charData = charData.concat(newData);
	}
}
