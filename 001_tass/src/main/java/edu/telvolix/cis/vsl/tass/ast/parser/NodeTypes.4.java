package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.ast.IF.FileNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.StringLiteralNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.RealTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.SequenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.PureExpressionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.PragmaNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.ReturnNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.RealTypeNode;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.util.HashMap;

/**
 * NodeTypes pairs each AST node class with two helpers. A wrapper fills a fresh node by numbered
 * slot, and a type descriptor maps element names to those same slots.
 */
class NodeTypes {

	private RefMappers refMappers;

	public class PragmaNode_wrapper implements NodeEltWrapperIF {

		private PragmaNode node;

		public PragmaNode_wrapper(long id) {
			node = new PragmaNode(id);
		}

		@Override
		public PragmaNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			// Children and attributes are indexed separately, so child 0 and attribute 0 are
			// different fields. Any index not listed here throws ParserException.
			switch (index) {
			case 0:
				// The cast throws ClassCastException if elt wraps anything other than a
				// SequenceNodeIF.
				node.setLabels((SequenceNodeIF) elt.getNode());
				return;
			default:
				throw new ParserException(
						"Could not set element in PragmaNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				node.setString((StringLiteralNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in PragmaNode_wrapper");
			}
		}
	}

	/**
	 * Builds a PureExpressionNode, whose only slots are child 0 (labels) and attribute 0 (source).
	 */
	public class PureExpressionNode_wrapper implements NodeEltWrapperIF {

		private PureExpressionNode node;

		public PureExpressionNode_wrapper(long id) {
			node = new PureExpressionNode(id);
		}

		@Override
		public PureExpressionNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				return;
			default:
				throw new ParserException(
						"Could not set element in PureExpressionNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				return;
			default:
				throw new ParserException(
						"Could not set element in PureExpressionNode_wrapper");
			}
		}
	}

	/**
	 * Builds a RealTypeNode, whose slots are all attributes: 0 is the Source and 1 is the float
	 * type.
	 */
	public class RealTypeNode_wrapper implements NodeEltWrapperIF {

		private RealTypeNode node;

		public RealTypeNode_wrapper(long id) {
			node = new RealTypeNode(id);
		}

		@Override
		public RealTypeNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			// RealTypeNode has no child slots, so every index throws. RealTypeNode_type lists only
			// attribute entries to match.
			switch (index) {
			default:
				throw new ParserException(
						"Could not set element in RealTypeNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				// elt must wrap a RealTypeNodeIF.FloatType value. RealTypeNode_type reads
				// "floatType" with LeafFloatTypeParser.
				node.setFloatType((RealTypeNodeIF.FloatType) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in RealTypeNode_wrapper");
			}
		}
	}

	/**
	 * Builds a ReturnNode. Children are labels at 0 and the returned expression at 1, and
	 * attribute 0 is the Source.
	 */
	public class ReturnNode_wrapper implements NodeEltWrapperIF {

		private ReturnNode node;

		public ReturnNode_wrapper(long id) {
			node = new ReturnNode(id);
		}

		@Override
		public ReturnNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			// These indices match the positions ReturnNode_type gives "labels" (0) and
			// "expression" (1).
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				node.setExpression((ExpressionNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in ReturnNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				return;
			default:
				throw new ParserException(
						"Could not set element in ReturnNode_wrapper");
			}
		}
	}

	/**
	 * Builds a sequence of file nodes, where any child index is a slot in the sequence.
	 */
	public class SequenceNode_FileNode_wrapper implements NodeEltWrapperIF {

		private SequenceNode<FileNodeIF> node;

		public SequenceNode_FileNode_wrapper(long id) {
			node = new SequenceNode<>(id);
		}

		@Override
		public SequenceNode<FileNodeIF> getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			default:
				// With offset 0 and stride 1, (index - 0) % 1 is always 0 and (index - 0) / 1
				// equals index. Every child index therefore lands in the same sequence slot, e.g.
				// index 3 sets element 3. Unlike the other wrappers, this setChild never throws.
				switch ((index - 0) % 1) {
				case 0:
					node.setChild((index - 0) / 1, (FileNodeIF) elt.getNode());
					break;
				default:
					break;
				}
				return;
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				return;
			default:
				throw new ParserException(
						"Could not set element in SequenceNode_FileNode_wrapper");
			}
		}
	}

	public class PragmaNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();
		private NodeTypes parent;

		public PragmaNode_type(NodeTypes parent, RefMappers refMappers) {

			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("string", new DescendentType(false, 0, 1, true,
					false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("string", new LeafStringLiteralParser(parent,
					refMappers));
		}

		@Override
		public PragmaNode_wrapper getEmptyNode(long id) {
			return new PragmaNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			// A name with a leaf parser gets a new parser from makeInstance on the registered one.
			// Every other name gets a generic NodeParser bound to parent and to the enclosing
			// NodeTypes' refMappers field, not to the refMappers passed to the constructor.
			return this.leafParserTbl.containsKey(name.trim()) ? this.leafParserTbl
					.get(name.trim()).makeInstance()
					: new NodeParser(parent, NodeTypes.this.refMappers);
		}

		@Override
		public int getPosition(String name, int lastPos) {
			// The name is trimmed before lookup, so surrounding whitespace still matches. A name
			// missing from descendentTbl gives null, and this call throws NullPointerException.
			// isAttr and isRefAttr behave the same way.
			return this.descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return this.descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return this.descendentTbl.get(name.trim()).isReference();
		}
	}

	/**
	 * Descriptor for PureExpressionNode: "source" is attribute 0 with a leaf parser, and "labels"
	 * is child 0.
	 */
	public class PureExpressionNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();
		private NodeTypes parent;

		public PureExpressionNode_type(NodeTypes parent, RefMappers refMappers) {

			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		@Override
		public PureExpressionNode_wrapper getEmptyNode(long id) {
			return new PureExpressionNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return this.leafParserTbl.containsKey(name.trim()) ? this.leafParserTbl
					.get(name.trim()).makeInstance()
					: new NodeParser(parent, NodeTypes.this.refMappers);
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return this.descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return this.descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return this.descendentTbl.get(name.trim()).isReference();
		}
	}

	/**
	 * "realValue" is attribute 1 and is read by LeafRationalParser. "labels", "identifier" and
	 * "type" are children 0, 1 and 2, all parsed as full nodes.
	 */
	public class RealLiteralNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();
		private NodeTypes parent;

		public RealLiteralNode_type(NodeTypes parent, RefMappers refMappers) {

			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("realValue", new DescendentType(false, 0, 1,
					true, false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));
			descendentTbl.put("identifier", new DescendentType(false, 0, 1,
					false, false));
			descendentTbl.put("type", new DescendentType(false, 0, 2, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("realValue", new LeafRationalParser(parent,
					refMappers));
		}

		@Override
		public RealLiteralNode_wrapper getEmptyNode(long id) {
			return new RealLiteralNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return this.leafParserTbl.containsKey(name.trim()) ? this.leafParserTbl
					.get(name.trim()).makeInstance()
					: new NodeParser(parent, NodeTypes.this.refMappers);
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return this.descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return this.descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return this.descendentTbl.get(name.trim()).isReference();
		}
	}

	/**
	 * Descriptor for RealTypeNode: only attributes, with "source" at 0 and "floatType" at 1. Each
	 * has its own leaf parser, so makeDescendent never falls back to NodeParser for a listed name.
	 */
	public class RealTypeNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();
		private NodeTypes parent;

		public RealTypeNode_type(NodeTypes parent, RefMappers refMappers) {

			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("floatType", new DescendentType(false, 0, 1,
					true, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("floatType", new LeafFloatTypeParser(parent,
					refMappers));
		}

		@Override
		public RealTypeNode_wrapper getEmptyNode(long id) {
			return new RealTypeNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return this.leafParserTbl.containsKey(name.trim()) ? this.leafParserTbl
					.get(name.trim()).makeInstance()
					: new NodeParser(parent, NodeTypes.this.refMappers);
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return this.descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return this.descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return this.descendentTbl.get(name.trim()).isReference();
		}
	}

	/**
	 * Descriptor for ReturnNode: "source" is attribute 0, "labels" is child 0 and "expression" is
	 * child 1. Only "source" has a leaf parser.
	 */
	public class ReturnNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();
		private NodeTypes parent;

		public ReturnNode_type(NodeTypes parent, RefMappers refMappers) {

			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));
			descendentTbl.put("expression", new DescendentType(false, 0, 1,
					false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		@Override
		public ReturnNode_wrapper getEmptyNode(long id) {
			return new ReturnNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return this.leafParserTbl.containsKey(name.trim()) ? this.leafParserTbl
					.get(name.trim()).makeInstance()
					: new NodeParser(parent, NodeTypes.this.refMappers);
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return this.descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return this.descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return this.descendentTbl.get(name.trim()).isReference();
		}
	}

	/**
	 * Descriptor for the root node: "source" and "fdn_mainFunction" are attributes 0 and 1, and
	 * "globalScopeNodes" and "files" are children 0 and 1.
	 */
	public class RootNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();
		private NodeTypes parent;

		public RootNode_type(NodeTypes parent, RefMappers refMappers) {

			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			// Among the tables in this file, only this entry has its last flag true, so isRefAttr
			// answers true for "fdn_mainFunction" alone. Its text is read by LeafIntParser.
			descendentTbl.put("fdn_mainFunction", new DescendentType(false, 0,
					1, true, true));
			descendentTbl.put("globalScopeNodes", new DescendentType(false, 0,
					0, false, false));
			// Neither "files" nor "globalScopeNodes" has a leaf parser, so makeDescendent gives
			// each a generic NodeParser.
			descendentTbl.put("files", new DescendentType(false, 0, 1, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("fdn_mainFunction", new LeafIntParser(parent,
					refMappers));
		}

		@Override
		public RootNode_wrapper getEmptyNode(long id) {
			return new RootNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return this.leafParserTbl.containsKey(name.trim()) ? this.leafParserTbl
					.get(name.trim()).makeInstance()
					: new NodeParser(parent, NodeTypes.this.refMappers);
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return this.descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return this.descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return this.descendentTbl.get(name.trim()).isReference();
		}
	}

	/**
	 * All SequenceNode_*_type descriptors here share one shape. "source" is attribute 0, and
	 * "child" is the only entry whose first flag is true and second argument is 1. They differ
	 * only in the wrapper that getEmptyNode returns.
	 */
	public class SequenceNode_ExpressionNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();
		private NodeTypes parent;

		public SequenceNode_ExpressionNode_type(NodeTypes parent,
				RefMappers refMappers) {

			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("child", new DescendentType(true, 1, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		@Override
		public SequenceNode_ExpressionNode_wrapper getEmptyNode(long id) {
			return new SequenceNode_ExpressionNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return this.leafParserTbl.containsKey(name.trim()) ? this.leafParserTbl
					.get(name.trim()).makeInstance()
					: new NodeParser(parent, NodeTypes.this.refMappers);
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return this.descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return this.descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return this.descendentTbl.get(name.trim()).isReference();
		}
	}

	/**
	 * Pairs with SequenceNode_FileNode_wrapper, whose setChild accepts any index as a sequence
	 * slot.
	 */
	public class SequenceNode_FileNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();
		private NodeTypes parent;

		public SequenceNode_FileNode_type(NodeTypes parent, RefMappers refMappers) {

			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("child", new DescendentType(true, 1, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		@Override
		public SequenceNode_FileNode_wrapper getEmptyNode(long id) {
			return new SequenceNode_FileNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return this.leafParserTbl.containsKey(name.trim()) ? this.leafParserTbl
					.get(name.trim()).makeInstance()
					: new NodeParser(parent, NodeTypes.this.refMappers);
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return this.descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return this.descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return this.descendentTbl.get(name.trim()).isReference();
		}
	}

	public class SequenceNode_FormalVariableDeclarationNode_type implements
			NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();
		private NodeTypes parent;

		public SequenceNode_FormalVariableDeclarationNode_type(
				NodeTypes parent, RefMappers refMappers) {

			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("child", new DescendentType(true, 1, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		@Override
		public SequenceNode_FormalVariableDeclarationNode_wrapper getEmptyNode(
				long id) {
			return new SequenceNode_FormalVariableDeclarationNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return this.leafParserTbl.containsKey(name.trim()) ? this.leafParserTbl
					.get(name.trim()).makeInstance()
					: new NodeParser(parent, NodeTypes.this.refMappers);
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return this.descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return this.descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return this.descendentTbl.get(name.trim()).isReference();
		}
	}

	public class SequenceNode_GlobalScopeNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();
		private NodeTypes parent;

		public SequenceNode_GlobalScopeNode_type(NodeTypes parent,
				RefMappers refMappers) {

			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("child", new DescendentType(true, 1, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		@Override
		public SequenceNode_GlobalScopeNode_wrapper getEmptyNode(long id) {
			return new SequenceNode_GlobalScopeNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return this.leafParserTbl.containsKey(name.trim()) ? this.leafParserTbl
					.get(name.trim()).makeInstance()
					: new NodeParser(parent, NodeTypes.this.refMappers);
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return this.descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return this.descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return this.descendentTbl.get(name.trim()).isReference();
		}
	}

	public class SequenceNode_LabelNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();
		private NodeTypes parent;

		public SequenceNode_LabelNode_type(NodeTypes parent, RefMappers refMappers) {

			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("child", new DescendentType(true, 1, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		@Override
		public SequenceNode_LabelNode_wrapper getEmptyNode(long id) {
			return new SequenceNode_LabelNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return this.leafParserTbl.containsKey(name.trim()) ? this.leafParserTbl
					.get(name.trim()).makeInstance()
					: new NodeParser(parent, NodeTypes.this.refMappers);
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return this.descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return this.descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return this.descendentTbl.get(name.trim()).isReference();
		}
	}
}
