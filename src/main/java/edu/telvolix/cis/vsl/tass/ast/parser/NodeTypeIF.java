/*
 * Describes one node kind: its empty node, parsers for its named descendents, their positions, and
 * which are attributes or references.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

interface NodeTypeIF {
	NodeEltWrapperIF getEmptyNode(long id);
	NodeParserIF makeDescendent(String name);
	int getPosition(String descendent, int lastPos);
	boolean isAttr(String descendent);
	boolean isRefAttr(String descendent);
}
