/*
 * Holds plain element text as a leaf that rejects attributes and children. toXml registers the
 * string in refTable, then writes it back as element content between an opening and a closing tag,
 * escaping markup characters.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import java.io.PrintWriter;
import java.util.Map;

class StringEltWrapper implements NodeEltWrapperIF {
	private final String node;
	
	public StringEltWrapper(String node) {
		this.node = node;
	}

	@Override
	public void setAttr(int pos, NodeEltWrapperIF attr) {
		throw new ParserException("Strings have no attributes");
	}

	@Override
	public void setChild(int pos, NodeEltWrapperIF child) {
		throw new ParserException("Strings have no children");
	}

	@Override
	public String getNode() {
		return node;
	}

	public void toXml(String prefix, String eltName, IdGenerator idGen,
			Map<Object, Long> refTable, PrintWriter out) {
		// Equal strings share one entry, because Map keys compare with equals.
		if (!refTable.containsKey(node))
			refTable.put(node, idGen.getId());
		out.println(prefix + "<" + eltName + ">" + escape(node) + "</" + eltName + ">");
	}

	// Escapes XML markup characters in element text
	private static String escape(String text) {
		if (text == null)
			return null;
		// The ampersand is replaced first so the & inside &lt; and &gt; is not escaped again; for
		// example, "a<b&c" becomes "a&lt;b&amp;c".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
