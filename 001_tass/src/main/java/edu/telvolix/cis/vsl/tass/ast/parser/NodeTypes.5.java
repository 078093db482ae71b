package edu.telvolix.cis.vsl.tass.ast.parser;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.SideEffectExpressionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.StatementNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.ArrayTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.VoidTypeNode;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.util.HashMap;

/**
 * Parsing support per node type. Each *_wrapper builds one AST node and fills it by numeric index.
 * Each *_type table maps a descendent's name to that index, to whether it is an attribute or a
 * child, and to the parser that reads it. Wrappers and tables must agree on every index.
 */
class NodeTypes {
	private RefMappers refMappers;

	// Node element wrappers
	public class VoidTypeNode_wrapper implements NodeEltWrapperIF {
		/**
		 * VoidTypeNode has no children, so only its source attribute can be set.
		 */
		private VoidTypeNode node;

		public VoidTypeNode_wrapper(long id) {
			node = new VoidTypeNode(id);
		}

		public VoidTypeNode getNode() {
			return node;
		}

		/**
		 * Every index reaches the default branch, so any setChild call on this wrapper throws.
		 */
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			default:
				throw new ParserException(
						"Could not set element in VoidTypeNode_wrapper");
			}
		}

		/**
		 * Attribute indices are numbered apart from child indices. Index 0 here is the "source"
		 * entry registered in VoidTypeNode_type.
		 */
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				// Throws ClassCastException if the element given for attribute 0 is not a Source.
				// The type table must therefore route "source" to LeafSourceParser.
				node.setSource((Source) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in VoidTypeNode_wrapper");
			}
		}
	}

	public class ArrayTypeNode_wrapper implements NodeEltWrapperIF {
		private ArrayTypeNode node;

		public ArrayTypeNode_wrapper(long id) {
			node = new ArrayTypeNode(id);
		}

		public ArrayTypeNode getNode() {
			return node;
		}

		/**
		 * Child 0 is the element type and child 1 is the extent. Either cast throws
		 * ClassCastException if a descendent is given the wrong index.
		 */
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setElementType((TypeNodeIF) elt.getNode());
				break;
			case 1:
				node.setExtent((ExpressionNodeIF) elt.getNode());
				break;
			// An index the table never produces means the input and this wrapper disagree, and the
			// parse is aborted with ParserException.
			default:
				throw new ParserException(
						"Could not set element in ArrayTypeNode_wrapper");
			}
		}

		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in ArrayTypeNode_wrapper");
			}
		}
	}

	public class StatementNode_wrapper implements NodeEltWrapperIF {
		private StatementNode node;

		public StatementNode_wrapper(long id) {
			node = new StatementNode(id);
		}

		public StatementNode getNode() {
			return node;
		}

		/**
		 * Child 0 is "labels", matching the position that StatementNode_type and
		 * SideEffectExpressionNode_type give it. Neither declares another child.
		 */
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in StatementNode_wrapper");
			}
		}

		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in StatementNode_wrapper");
			}
		}
	}

	public class SideEffectExpressionNode_wrapper implements NodeEltWrapperIF {
		private SideEffectExpressionNode node;

		public SideEffectExpressionNode_wrapper(long id) {
			node = new SideEffectExpressionNode(id);
		}

		public SideEffectExpressionNode getNode() {
			return node;
		}

		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in SideEffectExpressionNode_wrapper");
			}
		}

		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in SideEffectExpressionNode_wrapper");
			}
		}
	}

	// Node descendent element tables
	public class VoidTypeNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl;

		private HashMap<String, DescendentType> descendentTbl;

		private NodeTypes parent;

		/**
		 * Both tables are filled once, here. Lookups below never add entries, so a name not put
		 * here stays unknown.
		 */
		public VoidTypeNode_type(NodeTypes parent, RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
			// The third and fourth arguments give index 0 and mark an attribute, matching setAttr
			// case 0 of VoidTypeNode_wrapper.
			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));

		}

		/**
		 * Each call builds a new node with the given id. Its descendents are set afterwards by
		 * index through the wrapper.
		 */
		public VoidTypeNode_wrapper getEmptyNode(long id) {
			return new VoidTypeNode_wrapper(id);
		}

		/**
		 * Names are trimmed so that surrounding whitespace still matches the table keys. A name
		 * with a leaf parser gets the result of makeInstance on the stored parser, not the stored
		 * parser itself. Every other name gets a general NodeParser, including one absent from
		 * descendentTbl.
		 */
		public NodeParserIF makeDescendent(String name) {
			name = name.trim();

			return leafParserTbl.containsKey(name) ? leafParserTbl.get(name)
					.makeInstance() : new NodeParser(parent, NodeTypes.this.refMappers);
		}

		/**
		 * For an unregistered name, get returns null and this throws NullPointerException; the
		 * same holds for isAttr and isRefAttr. Callers must pass only names put in the
		 * constructor.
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

	public class StatementNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl;

		private HashMap<String, DescendentType> descendentTbl;

		private NodeTypes parent;

		public StatementNode_type(NodeTypes parent, RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		public StatementNode_wrapper getEmptyNode(long id) {
			return new StatementNode_wrapper(id);
		}

		public NodeParserIF makeDescendent(String name) {
			name = name.trim();

			return leafParserTbl.containsKey(name) ? leafParserTbl.get(name)
					.makeInstance() : new NodeParser(parent, NodeTypes.this.refMappers);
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

	public class SideEffectExpressionNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl;

		private HashMap<String, DescendentType> descendentTbl;

		private NodeTypes parent;

		public SideEffectExpressionNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		public SideEffectExpressionNode_wrapper getEmptyNode(long id) {
			return new SideEffectExpressionNode_wrapper(id);
		}

		public NodeParserIF makeDescendent(String name) {
			name = name.trim();

			return leafParserTbl.containsKey(name) ? leafParserTbl.get(name)
					.makeInstance() : new NodeParser(parent, NodeTypes.this.refMappers);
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

	public class SequenceNode_PureExpressionNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();

		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();

		private NodeTypes parent;

		public SequenceNode_PureExpressionNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			// Besides source, this is the only descendent of a sequence table. It is also the only
			// kind of entry built with true and 1, where every fixed-index entry has false and 0.
			descendentTbl.put("child", new DescendentType(true, 1, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		public SequenceNode_PureExpressionNode_wrapper getEmptyNode(long id) {
			return new SequenceNode_PureExpressionNode_wrapper(id);
		}

		public NodeParserIF makeDescendent(String name) {
			name = name.trim();

			return leafParserTbl.containsKey(name) ? leafParserTbl.get(name)
					.makeInstance() : new NodeParser(parent, NodeTypes.this.refMappers);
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

	public class SequenceNode_StatementNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();

		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();

		private NodeTypes parent;

		public SequenceNode_StatementNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("child", new DescendentType(true, 1, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		public SequenceNode_StatementNode_wrapper getEmptyNode(long id) {
			return new SequenceNode_StatementNode_wrapper(id);
		}

		public NodeParserIF makeDescendent(String name) {
			name = name.trim();

			return leafParserTbl.containsKey(name) ? leafParserTbl.get(name)
					.makeInstance() : new NodeParser(parent, NodeTypes.this.refMappers);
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

	public class SequenceNode_VariableDeclarationNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();

		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();

		private NodeTypes parent;

		public SequenceNode_VariableDeclarationNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("child", new DescendentType(true, 1, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		public SequenceNode_VariableDeclarationNode_wrapper getEmptyNode(long id) {
			return new SequenceNode_VariableDeclarationNode_wrapper(id);
		}

		public NodeParserIF makeDescendent(String name) {
			name = name.trim();

			return leafParserTbl.containsKey(name) ? leafParserTbl.get(name)
					.makeInstance() : new NodeParser(parent, NodeTypes.this.refMappers);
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

	public class SequenceNode_PairNode_IdentifierNode_TypeNode_type implements
			NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();

		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();

		private NodeTypes parent;

		public SequenceNode_PairNode_IdentifierNode_TypeNode_type(
				NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("child", new DescendentType(true, 1, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		public SequenceNode_PairNode_IdentifierNode_TypeNode_wrapper getEmptyNode(
				long id) {
			return new SequenceNode_PairNode_IdentifierNode_TypeNode_wrapper(id);
		}

		public NodeParserIF makeDescendent(String name) {
			name = name.trim();

			return leafParserTbl.containsKey(name) ? leafParserTbl.get(name)
					.makeInstance() : new NodeParser(parent, NodeTypes.this.refMappers);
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

	public class SubscriptNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();

		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();

		private NodeTypes parent;

		public SubscriptNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));
			// SubscriptNode children are numbered labels 0, arrayExpression 1 and indexExpression
			// 2. The wrapper's setChild must use the same numbering.
			descendentTbl.put("arrayExpression", new DescendentType(false, 0,
					1, false, false));
			descendentTbl.put("indexExpression", new DescendentType(false, 0,
					2, false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		public SubscriptNode_wrapper getEmptyNode(long id) {
			return new SubscriptNode_wrapper(id);
		}

		public NodeParserIF makeDescendent(String name) {
			name = name.trim();

			return leafParserTbl.containsKey(name) ? leafParserTbl.get(name)
					.makeInstance() : new NodeParser(parent, NodeTypes.this.refMappers);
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

	public class TypeDefinitionNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();

		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();

		private NodeTypes parent;

		public TypeDefinitionNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			// identifier is child 0 and type is child 1. These are independent of the source
			// attribute's index 0.
			descendentTbl.put("identifier", new DescendentType(false, 0, 0,
					false, false));
			descendentTbl.put("type", new DescendentType(false, 0, 1, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
		}

		public TypeDefinitionNode_wrapper getEmptyNode(long id) {
			return new TypeDefinitionNode_wrapper(id);
		}

		public NodeParserIF makeDescendent(String name) {
			name = name.trim();

			return leafParserTbl.containsKey(name) ? leafParserTbl.get(name)
					.makeInstance() : new NodeParser(parent, NodeTypes.this.refMappers);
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

	public class TypeReferenceNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();

		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();

		private NodeTypes parent;

		public TypeReferenceNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			// name and tdn_referent are attributes 1 and 2, after source at 0. This table gives
			// TypeReferenceNode no children.
			descendentTbl.put("name", new DescendentType(false, 0, 1, true,
					false));
			// The last argument true marks a reference; only this entry and vdn_referent carry it,
			// and isRefAttr reports it. The text is read by LeafIntParser.
			descendentTbl.put("tdn_referent", new DescendentType(false, 0, 2,
					true, true));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("name", new LeafStringParser(parent, refMappers));
			leafParserTbl.put("tdn_referent", new LeafIntParser(parent,
					refMappers));
		}

		public TypeReferenceNode_wrapper getEmptyNode(long id) {
			return new TypeReferenceNode_wrapper(id);
		}

		public NodeParserIF makeDescendent(String name) {
			name = name.trim();

			return leafParserTbl.containsKey(name) ? leafParserTbl.get(name)
					.makeInstance() : new NodeParser(parent, NodeTypes.this.refMappers);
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

	public class VariableDeclarationNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();

		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();

		private NodeTypes parent;

		public VariableDeclarationNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.parent = parent;

			// Attributes take indices 0 to 4 and children 0 to 2, independently. For example,
			// "source" and "type" both have index 0 and are told apart by isAttr.
			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("isConst", new DescendentType(false, 0, 1, true,
					false));
			descendentTbl.put("isVolatile", new DescendentType(false, 0, 2,
					true, false));
			descendentTbl.put("isRestrict", new DescendentType(false, 0, 3,
					true, false));
			descendentTbl.put("storageClass", new DescendentType(false, 0, 4,
					true, false));
			descendentTbl.put("type", new DescendentType(false, 0, 0, false,
					false));
			descendentTbl.put("identifier", new DescendentType(false, 0, 1,
					false, false));
			descendentTbl.put("initializer", new DescendentType(false, 0, 2,
					false, false));

			// Only attributes get leaf parsers. type, identifier and initializer fall through to
			// NodeParser in makeDescendent.
			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("isConst", new LeafBoolParser(parent, refMappers));
			leafParserTbl.put("isVolatile", new LeafBoolParser(parent,
					refMappers));
			leafParserTbl.put("isRestrict", new LeafBoolParser(parent,
					refMappers));
			leafParserTbl.put("storageClass", new LeafStorageClassParser(
					parent, refMappers));
		}

		public VariableDeclarationNode_wrapper getEmptyNode(long id) {
			return new VariableDeclarationNode_wrapper(id);
		}

		public NodeParserIF makeDescendent(String name) {
			name = name.trim();

			return leafParserTbl.containsKey(name) ? leafParserTbl.get(name)
					.makeInstance() : new NodeParser(parent, NodeTypes.this.refMappers);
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

	public class VariableReferenceNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();

		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();

		private NodeTypes parent;

		public VariableReferenceNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("name", new DescendentType(false, 0, 1, true,
					false));
			descendentTbl.put("vdn_referent", new DescendentType(false, 0, 2,
					true, true));
			// labels is child 0, while name and vdn_referent are attributes 1 and 2, so labels and
			// source share index 0.
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("name", new LeafStringParser(parent, refMappers));
			leafParserTbl.put("vdn_referent", new LeafIntParser(parent,
					refMappers));
		}

		public VariableReferenceNode_wrapper getEmptyNode(long id) {
			return new VariableReferenceNode_wrapper(id);
		}

		public NodeParserIF makeDescendent(String name) {
			name = name.trim();

			return leafParserTbl.containsKey(name) ? leafParserTbl.get(name)
					.makeInstance() : new NodeParser(parent, NodeTypes.this.refMappers);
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
