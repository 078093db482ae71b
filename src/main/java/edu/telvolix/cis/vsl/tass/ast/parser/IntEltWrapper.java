package edu.telvolix.cis.vsl.tass.ast.parser;

/**
 * Wraps an int, such as a node id or a reference; both setters always throw.
 */
class IntEltWrapper implements NodeEltWrapperIF {
	private final int node;

	public IntEltWrapper(int node) {
		this.node = node;
	}

	@Override
	public void setAttr(int pos, NodeEltWrapperIF attr) {
		// An int is a leaf, so any attribute or child given to it is rejected as a parse error.
		throw new ParserException("Integers have no attributes");
	}

	@Override
	public void setChild(int pos, NodeEltWrapperIF child) {
		throw new ParserException("Integers have no children");
	}

	@Override
	public Integer getNode() {
		return node;
	}
}
