package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.FileNode;
import edu.telvolix.cis.vsl.tass.ast.impl.IdentifierNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.ExpressionNode;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.util.HashMap;

// Holds the wrapper and type classes that the parser uses to build AST nodes.
class NodeTypes {
	/**
	 * Builds one ExpressionNode and fills its slots by numeric index. The indices must match the
	 * positions registered for the same names in ExpressionNode_type, or values land in the wrong
	 * setter or throw.
	 */
	public class ExpressionNode_wrapper implements NodeEltWrapperIF {
		private ExpressionNode node;

		public ExpressionNode_wrapper(long id) {
			node = new ExpressionNode(id);
		}

		@Override
		public ExpressionNode getNode() {
			return node;
		}

		/**
		 * Index 0 is the "labels" child, and any other index throws ParserException. The element's
		 * node must be a SequenceNodeIF, or the cast throws ClassCastException.
		 */
		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) (SequenceNodeIF) elt.getNode());
				break;

			default:
				throw new ParserException(
						"Could not set element in ExpressionNode_wrapper");
			}
		}

		/**
		 * Attribute indices are counted apart from child indices. So index 0 here is "source",
		 * even though "labels" also sits at 0 among the children.
		 */
		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) (Source) elt.getNode());
				break;

			default:
				throw new ParserException(
						"Could not set element in ExpressionNode_wrapper");
			}
		}
	}

	/**
	 * FileNode takes only attributes: fileName at 0, contents at 1 and isSystem at 2, as
	 * FileNode_type registers them.
	 */
	public class FileNode_wrapper implements NodeEltWrapperIF {
		private FileNode node;

		public FileNode_wrapper(long id) {
			node = new FileNode(id);
		}

		@Override
		public FileNode getNode() {
			return node;
		}

		/**
		 * There are no cases, so every call throws. FileNode_type registers no child entries, so a
		 * well-formed input never reaches this.
		 */
		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {

			default:
				throw new ParserException(
						"Could not set element in FileNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				// The element's node must be a String here and at index 1, and a Boolean at index
				// 2, or the cast throws ClassCastException.
				node.setFileName((String) (String) elt.getNode());
				break;
			case 1:
				node.setContents((String) (String) elt.getNode());
				break;
			case 2:
				node.setIsSystem((Boolean) (Boolean) elt.getNode());
				break;

			default:
				throw new ParserException(
						"Could not set element in FileNode_wrapper");
			}
		}
	}

	/**
	 * IdentifierNode has attributes only: source at 0 and name at 1. Every setChild call throws.
	 */
	public class IdentifierNode_wrapper implements NodeEltWrapperIF {
		private IdentifierNode node;

		public IdentifierNode_wrapper(long id) {
			node = new IdentifierNode(id);
		}

		@Override
		public IdentifierNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {

			default:
				throw new ParserException(
						"Could not set element in IdentifierNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) (Source) elt.getNode());
				break;
			case 1:
				node.setName((String) (String) elt.getNode());
				break;

			default:
				throw new ParserException(
						"Could not set element in IdentifierNode_wrapper");
			}
		}
	}

	/**
	 * Tells the parser where each named descendant of an ExpressionNode goes. In each
	 * DescendentType the third argument is the index handed to the wrapper. Entries whose fourth
	 * argument is true line up with setAttr cases, and those with false line up with setChild
	 * cases.
	 */
	public class ExpressionNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl;
		private HashMap<String, DescendentType> descendentTbl;
		private NodeTypes parent;

		public ExpressionNode_type(NodeTypes parent, RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));
			// Only names with a leaf parser are read as plain values. "labels" has none, so
			// makeDescendent gives it a full NodeParser.
			leafParserTbl.put("source",
					new LeafSourceParser(parent, refMappers));
		}

		@Override
		public ExpressionNode_wrapper getEmptyNode(long id) {
			return new ExpressionNode_wrapper(id);
		}

		/**
		 * Names are trimmed before lookup, so surrounding whitespace does not matter. Any name
		 * without a leaf parser gets a new NodeParser rather than an error, including a name this
		 * type never registered.
		 */
		@Override
		public NodeParserIF makeDescendent(String name) {
			// refMappers here is the enclosing NodeTypes field, not the constructor argument,
			// because this class keeps no field of that name. Only the leaf parsers were given the
			// argument.
			return (leafParserTbl.containsKey(name.trim()) ? leafParserTbl.get(
					name.trim()).makeInstance()
					: new NodeParser(parent, refMappers));
		}

		/**
		 * An unregistered name makes get return null, so this throws NullPointerException. isAttr
		 * and isRefAttr behave the same way.
		 */
		@Override
		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		/**
		 * True only for entries whose fifth DescendentType argument is true. No ExpressionNode
		 * entry has that.
		 */
		@Override
		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	/**
	 * Every FileNode entry is an attribute with its own leaf parser, so makeDescendent builds a
	 * NodeParser only for names not registered here.
	 */
	public class FileNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl;
		private HashMap<String, DescendentType> descendentTbl;
		private NodeTypes parent;

		public FileNode_type(NodeTypes parent, RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
			descendentTbl.put("fileName", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("contents", new DescendentType(false, 0, 1, true,
					false));
			descendentTbl.put("isSystem", new DescendentType(false, 0, 2, true,
					false));
			leafParserTbl.put("fileName", new LeafStringParser(parent,
					refMappers));
			leafParserTbl.put("contents", new LeafStringParser(parent,
					refMappers));
			leafParserTbl.put("isSystem", new LeafBoolParser(parent, refMappers));
		}

		@Override
		public FileNode_wrapper getEmptyNode(long id) {
			return new FileNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return (leafParserTbl.containsKey(name.trim()) ? leafParserTbl.get(
					name.trim()).makeInstance()
					: new NodeParser(parent, refMappers));
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	/**
	 * Children are numbered labels 0, body 1, invariants 2, initializer 3, condition 4 and
	 * incrementer 5. ForLoopNode_wrapper must dispatch on the same numbers. Only source is an
	 * attribute.
	 */
	public class ForLoopNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl;
		private HashMap<String, DescendentType> descendentTbl;
		private NodeTypes parent;

		public ForLoopNode_type(NodeTypes parent, RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));
			descendentTbl.put("body", new DescendentType(false, 0, 1, false,
					false));
			descendentTbl.put("invariants", new DescendentType(false, 0, 2,
					false, false));
			descendentTbl.put("initializer", new DescendentType(false, 0, 3,
					false, false));
			descendentTbl.put("condition", new DescendentType(false, 0, 4,
					false, false));
			descendentTbl.put("incrementer", new DescendentType(false, 0, 5,
					false, false));
			leafParserTbl.put("source",
					new LeafSourceParser(parent, refMappers));
		}

		@Override
		public ForLoopNode_wrapper getEmptyNode(long id) {
			return new ForLoopNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return (leafParserTbl.containsKey(name.trim()) ? leafParserTbl.get(
					name.trim()).makeInstance()
					: new NodeParser(parent, refMappers));
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	public class FormalVariableDeclarationNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl;
		private HashMap<String, DescendentType> descendentTbl;
		private NodeTypes parent;

		public FormalVariableDeclarationNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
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
			// "fdn_function" is the only reference entry in this type. Its last flag is true, and
			// it is read as an int by LeafIntParser rather than as a nested node.
			descendentTbl.put("fdn_function", new DescendentType(false, 0, 5,
					true, true));
			// Child numbering restarts at 0 for type, identifier and initializer. It does not
			// continue after the attribute positions 0 to 5.
			descendentTbl.put("type", new DescendentType(false, 0, 0, false,
					false));
			descendentTbl.put("identifier", new DescendentType(false, 0, 1,
					false, false));
			descendentTbl.put("initializer", new DescendentType(false, 0, 2,
					false, false));
			leafParserTbl.put("source",
					new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("isConst", new LeafBoolParser(parent, refMappers));
			leafParserTbl.put("isVolatile",
					new LeafBoolParser(parent, refMappers));
			leafParserTbl.put("isRestrict",
					new LeafBoolParser(parent, refMappers));
			leafParserTbl.put("storageClass", new LeafStorageClassParser(
					parent, refMappers));
			leafParserTbl.put("fdn_function",
					new LeafIntParser(parent, refMappers));
		}

		@Override
		public FormalVariableDeclarationNode_wrapper getEmptyNode(long id) {
			return new FormalVariableDeclarationNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return (leafParserTbl.containsKey(name.trim()) ? leafParserTbl.get(
					name.trim()).makeInstance()
					: new NodeParser(parent, refMappers));
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	public class FunctionDeclarationNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl;
		private HashMap<String, DescendentType> descendentTbl;
		private NodeTypes parent;

		public FunctionDeclarationNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			// "fdn_definition" is a reference attribute carried as an int. It is the only entry
			// here for which isRefAttr returns true.
			descendentTbl.put("fdn_definition", new DescendentType(false, 0, 1,
					true, true));
			// The children identifier, outputType, formals and body take 0 to 3, independent of
			// the attributes source and fdn_definition at 0 and 1.
			descendentTbl.put("identifier", new DescendentType(false, 0, 0,
					false, false));
			descendentTbl.put("outputType", new DescendentType(false, 0, 1,
					false, false));
			descendentTbl.put("formals", new DescendentType(false, 0, 2, false,
					false));
			descendentTbl.put("body", new DescendentType(false, 0, 3, false,
					false));
			leafParserTbl.put("source",
					new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("fdn_definition",
					new LeafIntParser(parent, refMappers));
		}

		@Override
		public FunctionDeclarationNode_wrapper getEmptyNode(long id) {
			return new FunctionDeclarationNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return (leafParserTbl.containsKey(name.trim()) ? leafParserTbl.get(
					name.trim()).makeInstance()
					: new NodeParser(parent, refMappers));
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	public class FunctionInvocationNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl;
		private HashMap<String, DescendentType> descendentTbl;
		private NodeTypes parent;

		public FunctionInvocationNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));
			// After labels at 0, function is child 1 and arguments is child 2. Only source is an
			// attribute.
			descendentTbl.put("function", new DescendentType(false, 0, 1,
					false, false));
			descendentTbl.put("arguments", new DescendentType(false, 0, 2,
					false, false));
			leafParserTbl.put("source",
					new LeafSourceParser(parent, refMappers));
		}

		@Override
		public FunctionInvocationNode_wrapper getEmptyNode(long id) {
			return new FunctionInvocationNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return (leafParserTbl.containsKey(name.trim()) ? leafParserTbl.get(
					name.trim()).makeInstance()
					: new NodeParser(parent, refMappers));
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	public class FunctionReferenceNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl;
		private HashMap<String, DescendentType> descendentTbl;
		private NodeTypes parent;

		public FunctionReferenceNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("name", new DescendentType(false, 0, 1, true,
					false));
			// "fdn_referent" is a reference read by LeafIntParser. "name", by contrast, is a plain
			// string attribute.
			descendentTbl.put("fdn_referent", new DescendentType(false, 0, 2,
					true, true));
			// labels is the only child here and has no leaf parser, so it is parsed by a generic
			// NodeParser.
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));
			leafParserTbl.put("source",
					new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("name", new LeafStringParser(parent, refMappers));
			leafParserTbl.put("fdn_referent",
					new LeafIntParser(parent, refMappers));
		}

		@Override
		public FunctionReferenceNode_wrapper getEmptyNode(long id) {
			return new FunctionReferenceNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return (leafParserTbl.containsKey(name.trim()) ? leafParserTbl.get(
					name.trim()).makeInstance()
					: new NodeParser(parent, refMappers));
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	/**
	 * Attributes run from 0 to 9 and children from 0 to 3. The
	 * GlobalVariableDeclarationNode_wrapper cases must follow the same two numberings.
	 */
	public class GlobalVariableDeclarationNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl;
		private HashMap<String, DescendentType> descendentTbl;
		private NodeTypes parent;

		public GlobalVariableDeclarationNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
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
			// "vdn_definition" is the one reference entry in this type and is carried as an int.
			// The boolean flags that follow it keep positions 6 to 9.
			descendentTbl.put("vdn_definition", new DescendentType(false, 0, 5,
					true, true));
			descendentTbl.put("isDefinition", new DescendentType(false, 0, 6,
					true, false));
			descendentTbl.put("isInput", new DescendentType(false, 0, 7, true,
					false));
			descendentTbl.put("isOutput", new DescendentType(false, 0, 8, true,
					false));
			descendentTbl.put("isShared", new DescendentType(false, 0, 9, true,
					false));
			descendentTbl.put("type", new DescendentType(false, 0, 0, false,
					false));
			descendentTbl.put("identifier", new DescendentType(false, 0, 1,
					false, false));
			descendentTbl.put("initializer", new DescendentType(false, 0, 2,
					false, false));
			// inputAssumption is child 3, after type, identifier and initializer.
			descendentTbl.put("inputAssumption", new DescendentType(false, 0,
					3, false, false));
			leafParserTbl.put("source",
					new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("isConst", new LeafBoolParser(parent, refMappers));
			leafParserTbl.put("isVolatile",
					new LeafBoolParser(parent, refMappers));
			leafParserTbl.put("isRestrict",
					new LeafBoolParser(parent, refMappers));
			leafParserTbl.put("storageClass", new LeafStorageClassParser(
					parent, refMappers));
			leafParserTbl.put("vdn_definition",
					new LeafIntParser(parent, refMappers));
			leafParserTbl.put("isDefinition",
					new LeafBoolParser(parent, refMappers));
			leafParserTbl.put("isInput", new LeafBoolParser(parent, refMappers));
			leafParserTbl
					.put("isOutput", new LeafBoolParser(parent, refMappers));
			leafParserTbl
					.put("isShared", new LeafBoolParser(parent, refMappers));
		}

		@Override
		public GlobalVariableDeclarationNode_wrapper getEmptyNode(long id) {
			return new GlobalVariableDeclarationNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return (leafParserTbl.containsKey(name.trim()) ? leafParserTbl.get(
					name.trim()).makeInstance()
					: new NodeParser(parent, refMappers));
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	/**
	 * Same layout as IdentifierNode_wrapper: source at attribute 0 and name at attribute 1, with
	 * no children.
	 */
	public class IdentifierNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl;
		private HashMap<String, DescendentType> descendentTbl;
		private NodeTypes parent;

		public IdentifierNode_type(NodeTypes parent, RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("name", new DescendentType(false, 0, 1, true,
					false));
			leafParserTbl.put("source",
					new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("name", new LeafStringParser(parent, refMappers));
		}

		@Override
		public IdentifierNode_wrapper getEmptyNode(long id) {
			return new IdentifierNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return (leafParserTbl.containsKey(name.trim()) ? leafParserTbl.get(
					name.trim()).makeInstance()
					: new NodeParser(parent, refMappers));
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	/**
	 * After labels at 0, the children are condition at 1, trueBranch at 2 and falseBranch at 3.
	 * Only source is an attribute.
	 */
	public class IfThenElseStatementNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl;
		private HashMap<String, DescendentType> descendentTbl;
		private NodeTypes parent;

		public IfThenElseStatementNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));
			descendentTbl.put("condition", new DescendentType(false, 0, 1,
					false, false));
			descendentTbl.put("trueBranch", new DescendentType(false, 0, 2,
					false, false));
			descendentTbl.put("falseBranch", new DescendentType(false, 0, 3,
					false, false));
			leafParserTbl.put("source",
					new LeafSourceParser(parent, refMappers));
		}

		@Override
		public IfThenElseStatementNode_wrapper getEmptyNode(long id) {
			return new IfThenElseStatementNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			return (leafParserTbl.containsKey(name.trim()) ? leafParserTbl.get(
					name.trim()).makeInstance()
					: new NodeParser(parent, refMappers));
		}

		@Override
		public int getPosition(String name, int lastPos) {
			return descendentTbl.get(name.trim()).getPosition(lastPos);
		}

		@Override
		public boolean isAttr(String name) {
			return descendentTbl.get(name.trim()).isAttr();
		}

		@Override
		public boolean isRefAttr(String name) {
			return descendentTbl.get(name.trim()).isReference();
		}
	}

	/**
	 * Read by every makeDescendent in the inner type classes when it builds a generic NodeParser.
	 * The refMappers argument of those constructors goes only to the leaf parsers.
	 */
	private RefMappers refMappers;
}
