/*
 * Holds a parsed IntegerNumberIF as a leaf that rejects attributes and children with
 * ParserException. toXml only registers the number in refTable under a new id when it is absent,
 * and writes nothing to out.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.number.IF.IntegerNumberIF;

import java.io.PrintWriter;
import java.util.Map;

class TASSIntEltWrapper implements NodeEltWrapperIF {
	private final IntegerNumberIF node;

	public TASSIntEltWrapper(IntegerNumberIF node) {
		this.node = node;
	}

	@Override
	public void setAttr(int pos, NodeEltWrapperIF attr) {
		throw new ParserException("IntegerNumberIF nodes have no attributes");
	}

	@Override
	public void setChild(int pos, NodeEltWrapperIF child) {
		throw new ParserException("IntegerNumberIF nodes have no children");
	}

	@Override
	public IntegerNumberIF getNode() {
		return node;
	}

	public void toXml(String prefix, String eltName, IdGenerator idGen,
			Map<Object, Long> refTable, PrintWriter out) {
		if (!refTable.containsKey(node))
			refTable.put(node, idGen.getId());

	}
}
