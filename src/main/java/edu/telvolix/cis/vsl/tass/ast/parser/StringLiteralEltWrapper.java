/*
 * Holds a built string-literal AST node as a leaf that rejects attributes and children with
 * ParserException. toXml only registers the node in refTable under a new id when it is absent, and
 * writes nothing to out.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.StringLiteralNodeIF;

import java.io.PrintWriter;
import java.util.Map;

class StringLiteralEltWrapper implements NodeEltWrapperIF {
	private final StringLiteralNodeIF node;

	public StringLiteralEltWrapper(StringLiteralNodeIF node) {
		this.node = node;
	}

	@Override
	public void setAttr(int pos, NodeEltWrapperIF attr) {
		throw new ParserException("StringLiteral nodes have no attributes");
	}

	@Override
	public void setChild(int pos, NodeEltWrapperIF child) {
		throw new ParserException("StringLiteral nodes have no children");
	}

	@Override
	public StringLiteralNodeIF getNode() {
		return node;
	}

	public void toXml(String prefix, String eltName, IdGenerator idGen,
			Map<Object, Long> refTable, PrintWriter out) {
		if (!refTable.containsKey(node))
			refTable.put(node, idGen.getId());

	}
}
