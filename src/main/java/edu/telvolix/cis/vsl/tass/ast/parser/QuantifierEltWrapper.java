/*
 * Holds a parsed Quantifier constant as a leaf, so setting attributes or children throws
 * ParserException. toXml only records the constant in refTable under a new id when it is absent,
 * and writes nothing to out.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.BindingExpressionNodeIF;

import java.io.PrintWriter;
import java.util.Map;

class QuantifierEltWrapper implements NodeEltWrapperIF {
	private final BindingExpressionNodeIF.Quantifier node;

	public QuantifierEltWrapper(BindingExpressionNodeIF.Quantifier node) {
		this.node = node;
	}

	@Override
	public void setAttr(int pos, NodeEltWrapperIF attr) {
		throw new ParserException(
				"BindingExpressionNodeIF.Quantifier nodes have no attributes");
	}

	@Override
	public void setChild(int pos, NodeEltWrapperIF child) {
		throw new ParserException(
				"BindingExpressionNodeIF.Quantifier nodes have no children");
	}

	@Override
	public BindingExpressionNodeIF.Quantifier getNode() {
		return node;
	}

	public void toXml(String prefix, String eltName, IdGenerator idGen,
			Map<Object, Long> refTable, PrintWriter out) {
		// Enum constants are singletons, so every wrapper of the same quantifier shares one
		// refTable entry.
		if (!refTable.containsKey(node))
			refTable.put(node, idGen.getId());

	}
}
