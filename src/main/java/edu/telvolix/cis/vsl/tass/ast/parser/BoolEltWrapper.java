/*
 * Leaf value produced by LeafBoolParser; getNode hands the flag to the parent boxed as a Boolean.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

/**
 * Wraps a boolean flag; both setters always throw.
 */
class BoolEltWrapper implements NodeEltWrapperIF {
	private final boolean node;

	public BoolEltWrapper(boolean node) {
		this.node = node;
	}

	@Override
	public void setAttr(int pos, NodeEltWrapperIF attr) {
		throw new ParserException("Booleans have no attributes");
	}

	@Override
	public void setChild(int pos, NodeEltWrapperIF child) {
		throw new ParserException("Booleans have no children");
	}

	@Override
	public Boolean getNode() {
		return node;
	}
}
