package edu.telvolix.cis.vsl.tass.ast.parser;

/**
 * Wraps a constant of an enumeration (operator, assignment type, integer or float type); both
 * setters always throw.
 */
class EnumEltWrapper<E extends Enum<E>> implements NodeEltWrapperIF {
	private final E node;

	public EnumEltWrapper(E node) {
		this.node = node;
	}

	@Override
	public void setAttr(int pos, NodeEltWrapperIF attr) {
		// getDeclaringClass names the enum type even for constants with bodies, so the message
		// says, e.g., "AST_OPERATOR nodes".
		throw new ParserException(node.getDeclaringClass().getSimpleName()
				+ " nodes have no attributes");
	}

	@Override
	public void setChild(int pos, NodeEltWrapperIF child) {
		throw new ParserException(node.getDeclaringClass().getSimpleName()
				+ " nodes have no children");
	}

	@Override
	public E getNode() {
		return node;
	}
}
