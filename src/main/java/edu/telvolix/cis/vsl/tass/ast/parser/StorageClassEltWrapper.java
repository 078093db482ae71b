/*
 * Holds a parsed StorageClass constant as a leaf that rejects attributes and children with
 * ParserException. toXml only registers the constant in refTable under a new id when it is absent,
 * and writes nothing to out.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.ast.IF.declaration.VariableDeclarationNodeIF;

import java.io.PrintWriter;
import java.util.Map;

class StorageClassEltWrapper implements NodeEltWrapperIF {
	private final VariableDeclarationNodeIF.StorageClass node;

	public StorageClassEltWrapper(
			VariableDeclarationNodeIF.StorageClass node) {
		this.node = node;
	}

	@Override
	public void setAttr(int pos, NodeEltWrapperIF attr) {
		throw new ParserException(
				"VariableDeclarationNodeIF.StorageClass nodes have no attributes");
	}

	@Override
	public void setChild(int pos, NodeEltWrapperIF child) {
		throw new ParserException(
				"VariableDeclarationNodeIF.StorageClass nodes have no children");
	}

	@Override
	public VariableDeclarationNodeIF.StorageClass getNode() {
		return node;
	}

	public void toXml(String prefix, String eltName, IdGenerator idGen,
			Map<Object, Long> refTable, PrintWriter out) {
		// Enum constants are singletons, so all wrappers of one storage class map to a single id.
		if (!refTable.containsKey(node))
			refTable.put(node, idGen.getId());

	}
}
