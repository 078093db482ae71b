package edu.telvolix.cis.vsl.tass.ast.parser;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.IntegerTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.LabelNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.LHSExpressionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.IntegerTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.PointerTypeNode;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.util.HashMap;

/**
 * Each *_type class describes one node kind for the parser. It maps a descendant name to a slot,
 * marks the slot as an attribute or a child, and marks whether the slot is a reference. The
 * matching *_wrapper receives the parsed values by slot number. The two sides must agree, or a
 * value reaches the wrong setter or falls into the throwing default.
 */
class NodeTypes {

	// ----------------------------------------------------------

	private RefMappers refMappers;

	// ----------------------------------------------------------

	public class IntegerTypeNode_wrapper implements NodeEltWrapperIF {

		private IntegerTypeNode node;

		/**
		 * The node starts with only its id. Its source and other fields stay unset until setAttr
		 * and setChild deliver them.
		 */
		public IntegerTypeNode_wrapper(long id) {
			node = new IntegerTypeNode(id);
		}

		public IntegerTypeNode getNode() {
			return node;
		}

		/**
		 * IntegerTypeNode has no child slots, so every index throws. Registering a non-attribute
		 * name in IntegerTypeNode_type would make the parser land here.
		 */
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			default:
				throw new ParserException(
						"Could not set element in IntegerTypeNode_wrapper");
			}
		}

		/**
		 * Cases 0 and 1 line up with the slot numbers given to "source" and "intType" in
		 * IntegerTypeNode_type. Renumber both places together.
		 */
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				// elt.getNode() must already hold a Source. Any other object fails the cast with a
				// ClassCastException before the node changes.
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				node.setIntType((IntegerTypeNodeIF.IntType) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in IntegerTypeNode_wrapper");
			}
		}
	}

	// ----------------------------------------------------------

	public class IntegerTypeNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<>();
		private NodeTypes parent;

		public IntegerTypeNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			// The third argument is the slot number, and the fourth marks an attribute. Attribute
			// slots and child slots are counted separately, so an attribute 0 and a child 0 do not
			// clash.
			descendentTbl.put("source", new DescendentType(false, 0, 0,
					true, false));
			descendentTbl.put("intType", new DescendentType(false, 0, 1,
					true, false));

			// Only names registered here get a leaf parser. An attribute without an entry would be
			// parsed as a full node by NodeParser.
			leafParserTbl.put("source", new LeafSourceParser(parent,
					refMappers));
			leafParserTbl.put("intType", new LeafIntTypeParser(parent,
					refMappers));
		}

		/**
		 * This returns a fresh wrapper for each call, so two nodes parsed with this type never
		 * share state.
		 */
		public IntegerTypeNode_wrapper getEmptyNode(long id) {

			return new IntegerTypeNode_wrapper(id);

		}

		/**
		 * The name is trimmed for both lookups, so surrounding whitespace in the input name is
		 * tolerated. Any name without a leaf parser, including one absent from descendentTbl,
		 * falls back to a NodeParser. That fallback is built with the outer NodeTypes field
		 * refMappers, not the constructor argument.
		 */
		public NodeParserIF makeDescendent(String name) {

			if (leafParserTbl.containsKey(name.trim()))
				return leafParserTbl.get(name.trim()).makeInstance();
			else
				return new NodeParser(parent, refMappers);

		}

		/**
		 * The name must be one of the keys registered in the constructor. For any other name, get
		 * returns null and the call throws NullPointerException instead of ParserException.
		 */
		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	// ----------------------------------------------------------

	public class LHSExpressionNode_wrapper implements NodeEltWrapperIF {

		private LHSExpressionNode node;

		public LHSExpressionNode_wrapper(long id) {
			node = new LHSExpressionNode(id);
		}

		public LHSExpressionNode getNode() {
			return node;
		}

		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				// Child slot 0 is "labels" in LHSExpressionNode_type, and the value must be a
				// SequenceNodeIF.
				node.setLabels((SequenceNodeIF) elt.getNode());
				return;
			default:
				throw new ParserException(
						"Could not set element in LHSExpressionNode_wrapper");
			}
		}

		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				return;
			default:
				throw new ParserException(
						"Could not set element in LHSExpressionNode_wrapper");
			}
		}
	}

	// ----------------------------------------------------------

	public class LHSExpressionNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<>();
		private NodeTypes parent;

		public LHSExpressionNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			// "labels" is child 0 while "source" is attribute 0. The fourth argument alone keeps
			// them apart.
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		public LHSExpressionNode_wrapper getEmptyNode(long id) {

			return new LHSExpressionNode_wrapper(id);

		}

		public NodeParserIF makeDescendent(String name) {

			if (leafParserTbl.containsKey(name.trim()))
				return leafParserTbl.get(name.trim()).makeInstance();
			else
				return new NodeParser(parent, refMappers);

		}

		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	// ----------------------------------------------------------

	public class LabelNode_wrapper implements NodeEltWrapperIF {

		private LabelNode node;

		public LabelNode_wrapper(long id) {
			node = new LabelNode(id);
		}

		public LabelNode getNode() {
			return node;
		}

		/**
		 * Child slot 0 is "identifier" in LabelNode_type.
		 */
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setIdentifier((IdentifierNodeIF) elt.getNode());
				return;
			default:
				throw new ParserException(
						"Could not set element in LabelNode_wrapper");
			}
		}

		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				// Attribute slot 1 is "stn_statement", which is registered as a reference and
				// parsed by LeafIntParser. The value handed in here must be a statement node, not
				// the parsed integer, or the cast to StatementNodeIF fails.
				node.setStatement((StatementNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in LabelNode_wrapper");
			}
		}
	}

	// ----------------------------------------------------------

	public class LabelNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<>();
		private NodeTypes parent;

		public LabelNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			// The fifth argument marks a reference, and this is the only reference attribute of
			// LabelNode.
			descendentTbl.put("stn_statement", new DescendentType(false, 0, 1, true, true));
			descendentTbl.put("identifier", new DescendentType(false, 0, 0, false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			// A reference is read as a plain integer rather than as a nested node.
			leafParserTbl.put("stn_statement", new LeafIntParser(parent, refMappers));
		}

		public LabelNode_wrapper getEmptyNode(long id) {

			return new LabelNode_wrapper(id);

		}

		public NodeParserIF makeDescendent(String name) {

			if (leafParserTbl.containsKey(name.trim()))
				return leafParserTbl.get(name.trim()).makeInstance();
			else
				return new NodeParser(parent, refMappers);

		}

		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	// ----------------------------------------------------------

	public class LiteralNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<>();
		private NodeTypes parent;

		public LiteralNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false, false));
			// Child slots run labels 0, identifier 1, type 2. Attribute slot 0 is only "source".
			descendentTbl.put("identifier", new DescendentType(false, 0, 1, false, false));
			descendentTbl.put("type", new DescendentType(false, 0, 2, false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		public LiteralNode_wrapper getEmptyNode(long id) {

			return new LiteralNode_wrapper(id);

		}

		public NodeParserIF makeDescendent(String name) {

			if (leafParserTbl.containsKey(name.trim()))
				return leafParserTbl.get(name.trim()).makeInstance();
			else
				return new NodeParser(parent, refMappers);

		}

		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	// ----------------------------------------------------------

	public class IntegerLiteralNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<>();
		private NodeTypes parent;

		public IntegerLiteralNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			// "integerValue" is attribute 1 while "identifier" is child 1. Those are different
			// slots because attributes and children are numbered apart.
			descendentTbl.put("integerValue", new DescendentType(false, 0, 1, true, false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false, false));
			descendentTbl.put("identifier", new DescendentType(false, 0, 1, false, false));
			descendentTbl.put("type", new DescendentType(false, 0, 2, false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			// The integer value uses LeafTASSIntParser, not LeafIntParser, which the reference
			// attributes elsewhere use.
			leafParserTbl.put("integerValue", new LeafTASSIntParser(parent, refMappers));
		}

		public IntegerLiteralNode_wrapper getEmptyNode(long id) {

			return new IntegerLiteralNode_wrapper(id);

		}

		public NodeParserIF makeDescendent(String name) {

			if (leafParserTbl.containsKey(name.trim()))
				return leafParserTbl.get(name.trim()).makeInstance();
			else
				return new NodeParser(parent, refMappers);

		}

		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	// ----------------------------------------------------------

	public class IncrementNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<>();
		private NodeTypes parent;

		public IncrementNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			// "prefix" and "increment" are two independent boolean attributes in slots 1 and 2,
			// each parsed by its own LeafBoolParser entry.
			descendentTbl.put("prefix", new DescendentType(false, 0, 1, true, false));
			descendentTbl.put("increment", new DescendentType(false, 0, 2, true, false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false, false));
			// "lhs" is child 1, after "labels" at child 0.
			descendentTbl.put("lhs", new DescendentType(false, 0, 1, false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("prefix", new LeafBoolParser(parent, refMappers));
			leafParserTbl.put("increment", new LeafBoolParser(parent, refMappers));
		}

		public IncrementNode_wrapper getEmptyNode(long id) {

			return new IncrementNode_wrapper(id);

		}

		public NodeParserIF makeDescendent(String name) {

			if (leafParserTbl.containsKey(name.trim()))
				return leafParserTbl.get(name.trim()).makeInstance();
			else
				return new NodeParser(parent, refMappers);

		}

		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	// ----------------------------------------------------------

	public class LocalVariableDeclarationNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<>();
		private NodeTypes parent;

		public LocalVariableDeclarationNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			// Attribute slots run 0 to 5 in declaration order: source, isConst, isVolatile,
			// isRestrict, storageClass, bn_block.
			descendentTbl.put("isConst", new DescendentType(false, 0, 1, true, false));
			descendentTbl.put("isVolatile", new DescendentType(false, 0, 2, true, false));
			descendentTbl.put("isRestrict", new DescendentType(false, 0, 3, true, false));
			descendentTbl.put("storageClass", new DescendentType(false, 0, 4, true, false));
			// "bn_block" is the one reference attribute of this kind, read as an integer by
			// LeafIntParser below.
			descendentTbl.put("bn_block", new DescendentType(false, 0, 5, true, true));
			// Child slots restart at 0: type 0, identifier 1, initializer 2.
			descendentTbl.put("type", new DescendentType(false, 0, 0, false, false));
			descendentTbl.put("identifier", new DescendentType(false, 0, 1, false, false));
			descendentTbl.put("initializer", new DescendentType(false, 0, 2, false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("isConst", new LeafBoolParser(parent, refMappers));
			leafParserTbl.put("isVolatile", new LeafBoolParser(parent, refMappers));
			leafParserTbl.put("isRestrict", new LeafBoolParser(parent, refMappers));
			leafParserTbl.put("storageClass", new LeafStorageClassParser(parent, refMappers));
			leafParserTbl.put("bn_block", new LeafIntParser(parent, refMappers));
		}

		public LocalVariableDeclarationNode_wrapper getEmptyNode(long id) {

			return new LocalVariableDeclarationNode_wrapper(id);

		}

		public NodeParserIF makeDescendent(String name) {

			if (leafParserTbl.containsKey(name.trim()))
				return leafParserTbl.get(name.trim()).makeInstance();
			else
				return new NodeParser(parent, refMappers);

		}

		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	// ----------------------------------------------------------

	public class ModificationNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<>();
		private NodeTypes parent;

		public ModificationNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false, false));
			// Only "source" has a leaf parser, so "labels" and "lhs" are parsed as full nodes by
			// NodeParser.
			descendentTbl.put("lhs", new DescendentType(false, 0, 1, false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		public ModificationNode_wrapper getEmptyNode(long id) {

			return new ModificationNode_wrapper(id);

		}

		public NodeParserIF makeDescendent(String name) {

			if (leafParserTbl.containsKey(name.trim()))
				return leafParserTbl.get(name.trim()).makeInstance();
			else
				return new NodeParser(parent, refMappers);

		}

		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	// ----------------------------------------------------------

	public class OperatorNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<>();
		private NodeTypes parent;

		public OperatorNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			// "operator" is an attribute read by LeafOperatorParser. "argument" is a child parsed
			// as a full node.
			descendentTbl.put("operator", new DescendentType(false, 0, 1, true, false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false, false));
			descendentTbl.put("argument", new DescendentType(false, 0, 1, false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("operator", new LeafOperatorParser(parent, refMappers));
		}

		public OperatorNode_wrapper getEmptyNode(long id) {

			return new OperatorNode_wrapper(id);

		}

		public NodeParserIF makeDescendent(String name) {

			if (leafParserTbl.containsKey(name.trim()))
				return leafParserTbl.get(name.trim()).makeInstance();
			else
				return new NodeParser(parent, refMappers);

		}

		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	// ----------------------------------------------------------

	public class PairNode_IdentifierNode_TypeNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<>();
		private NodeTypes parent;

		public PairNode_IdentifierNode_TypeNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			// "left" and "right" fill child slots 0 and 1, and only "source" is an attribute.
			descendentTbl.put("left", new DescendentType(false, 0, 0, false, false));
			descendentTbl.put("right", new DescendentType(false, 0, 1, false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		public PairNode_IdentifierNode_TypeNode_wrapper getEmptyNode(long id) {

			return new PairNode_IdentifierNode_TypeNode_wrapper(id);

		}

		public NodeParserIF makeDescendent(String name) {

			if (leafParserTbl.containsKey(name.trim()))
				return leafParserTbl.get(name.trim()).makeInstance();
			else
				return new NodeParser(parent, refMappers);

		}

		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	// ----------------------------------------------------------

	public class PointerTypeNode_wrapper implements NodeEltWrapperIF {

		private PointerTypeNode node;

		public PointerTypeNode_wrapper(long id) {
			node = new PointerTypeNode(id);
		}

		public PointerTypeNode getNode() {
			return node;
		}

		/**
		 * Child slot 0 is "baseType" in PointerTypeNode_type, and the value must be a TypeNodeIF.
		 */
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setBaseType((TypeNodeIF) elt.getNode());
				return;
			default:
				throw new ParserException(
						"Could not set element in PointerTypeNode_wrapper");
			}
		}

		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				return;
			default:
				throw new ParserException(
						"Could not set element in PointerTypeNode_wrapper");
			}
		}
	}

	// ----------------------------------------------------------

	public class PointerTypeNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<>();
		private NodeTypes parent;

		public PointerTypeNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			// "baseType" has no leaf parser, so it is always parsed as a full node through
			// NodeParser.
			descendentTbl.put("baseType", new DescendentType(false, 0, 0, false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		public PointerTypeNode_wrapper getEmptyNode(long id) {

			return new PointerTypeNode_wrapper(id);

		}

		public NodeParserIF makeDescendent(String name) {

			if (leafParserTbl.containsKey(name.trim()))
				return leafParserTbl.get(name.trim()).makeInstance();
			else
				return new NodeParser(parent, refMappers);

		}

		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}
}
