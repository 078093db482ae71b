/*
 * Parses a composite element. The first descendent names the node kind and holds its id; that
 * kind, looked up in NodeTypes, supplies an empty node. Later descendents are sent by name to
 * attribute or child positions. makeDescendent must run before the matching addDescendent, because
 * the lastDescendent value it stores and the position it advances decide where the returned value
 * goes.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import org.xml.sax.Attributes;

class NodeParser implements NodeParserIF {
	private String lastDescendent;
	private final RefMappers refMappers;
	private final NodeTypes nodeTypes;
	// The NodeType is a map of descendent names to positions
	private NodeTypeIF nodeType;
	private NodeEltWrapperIF node;
	/**
	 * Both counters start at -1, meaning nothing has been placed yet; getPosition derives each new
	 * position from the previous one, and attributes and children advance separately.
	 */
	private int attrPos = -1;
	private int childPos = -1;

	public NodeParser(NodeTypes nodeTypes, RefMappers refMappers) {
		this.nodeTypes = nodeTypes;
		this.refMappers = refMappers;
	}

	@Override
	public NodeParserIF makeInstance() {
		return new NodeParser(nodeTypes, refMappers);
	}

	@Override
	public NodeParserIF makeDescendent(String name) {
		NodeParserIF retVal;

		lastDescendent = name;
		// Only the first descendent takes this branch: its element name selects the node kind, and
		// its content is read as the id.
		if (nodeType == null) {
			nodeType = nodeTypes.getNodeType(name);
			if (nodeType == null)
				throw new ParserException("Unknown node kind: " + name);
			// IDs are the first child:
			retVal = new LeafIntParser(nodeTypes, refMappers);
		} else {
			if (nodeType.isAttr(name)) {
				attrPos = nodeType.getPosition(name, attrPos);
			} else {
				childPos = nodeType.getPosition(name, childPos);
			}
			retVal = nodeType.makeDescendent(name);
		}
		return retVal;
	}

	@Override
	public void setAttrs(Attributes attrs) { }

	@Override
	public NodeEltWrapperIF node() {
		return node;
	}

	@Override
	public void addDescendent(NodeEltWrapperIF descendent) {
		if (node == null) {
			// The first descendent is the id, an IntEltWrapper:
			int id = ((IntEltWrapper)descendent).getNode();

			// The node gets a new internal id from the generator; the id read from the input is
			// recorded only in RefMappers, so references to it can be resolved later.
			node = nodeType.getEmptyNode(refMappers.getId());
			refMappers.addId(node, id);
		} else if (nodeType.isAttr(lastDescendent)) {
			// Reference attributes are queued instead of set, because the target element may
			// appear later in the input; linkRefs fills them in after parsing.
			if (nodeType.isRefAttr(lastDescendent)) {
				// Reference attributes hold the id of the referenced element
				int refId = ((IntEltWrapper)descendent).getNode();
				refMappers.addRef(node, refId, attrPos);
			} else {
				node.setAttr(attrPos, descendent);
			}
		} else
			node.setChild(childPos, descendent);
	}

	@Override
	public void characters(String newData) { }
}
