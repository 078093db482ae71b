/*
 * Per-element parser contract: fresh instances, nested parsers by name, text and attribute input,
 * and finished children handed back.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import org.xml.sax.Attributes;

interface NodeParserIF {
	NodeParserIF makeInstance(); 
	NodeParserIF makeDescendent(String name);
	void setAttrs(Attributes attrs);
	NodeEltWrapperIF node();
	void addDescendent(NodeEltWrapperIF descendent);
	void characters(String newData);
}
