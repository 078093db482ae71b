/*
 * Holds a parsed rational number as a leaf that rejects attributes and children. toXml registers
 * the number in refTable and writes no output.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.number.IF.RationalNumberIF;

import java.io.PrintWriter;
import java.util.Map;

class RationalEltWrapper implements NodeEltWrapperIF {
	private final RationalNumberIF node;

	public RationalEltWrapper(RationalNumberIF node) {
		this.node = node;
	}

	@Override
	public void setAttr(int pos, NodeEltWrapperIF attr) {
		throw new ParserException("RationalNumberIF nodes have no attributes");
	}

	@Override
	public void setChild(int pos, NodeEltWrapperIF child) {
		throw new ParserException("RationalNumberIF nodes have no children");
	}

	@Override
	public RationalNumberIF getNode() {
		return node;
	}

	public void toXml(String prefix, String eltName, IdGenerator idGen,
			Map<Object, Long> refTable, PrintWriter out) {
		// An existing entry keeps its first id; idGen is consulted only for new keys.
		if (!refTable.containsKey(node))
			refTable.put(node, idGen.getId());

	}
}
