package edu.telvolix.cis.vsl.tass.ast.parser;
import edu.telvolix.cis.vsl.tass.ast.impl.type.BooleanTypeNode;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.util.HashMap;

/*
 * Maps node type ids to their type descriptors, which tell the parser how to
 * build and fill the wrapper of each kind of node.
 */
class NodeTypes {

    private RefMappers refMappers;
    private HashMap<String, NodeTypeIF> nodeTypeTbl;

    /**
     * Passes this while the table is still being filled, so no descriptor constructor may call
     * getNodeType: entries added after it would not be found yet. Every descriptor gets the same
     * refMappers as this object.
     */
    public NodeTypes(RefMappers refMappers) {
        this.refMappers = refMappers;
        nodeTypeTbl = new HashMap<String, NodeTypeIF>();
        // build the node type table

        nodeTypeTbl.put("id_ArrayTypeNode", new ArrayTypeNode_type(this, refMappers));
        nodeTypeTbl.put("id_AssertStatementNode", new AssertStatementNode_type(this, refMappers));
        nodeTypeTbl.put("id_AssignmentNode", new AssignmentNode_type(this, refMappers));
        nodeTypeTbl.put("id_BindingExpressionNode", new BindingExpressionNode_type(this, refMappers));
        nodeTypeTbl.put("id_BlockNode", new BlockNode_type(this, refMappers));
        nodeTypeTbl.put("id_BooleanTypeNode", new BooleanTypeNode_type(this, refMappers));
        nodeTypeTbl.put("id_BoundVariableDeclarationNode", new BoundVariableDeclarationNode_type(this, refMappers));
        nodeTypeTbl.put("id_CompositeTypeNode", new CompositeTypeNode_type(this, refMappers));
        nodeTypeTbl.put("id_ExpressionNode", new ExpressionNode_type(this, refMappers));
        nodeTypeTbl.put("id_FileNode", new FileNode_type(this, refMappers));
        nodeTypeTbl.put("id_ForLoopNode", new ForLoopNode_type(this, refMappers));
        nodeTypeTbl.put("id_FormalVariableDeclarationNode", new FormalVariableDeclarationNode_type(this, refMappers));
        nodeTypeTbl.put("id_FunctionDeclarationNode", new FunctionDeclarationNode_type(this, refMappers));
        nodeTypeTbl.put("id_FunctionInvocationNode", new FunctionInvocationNode_type(this, refMappers));
        nodeTypeTbl.put("id_FunctionReferenceNode", new FunctionReferenceNode_type(this, refMappers));
        nodeTypeTbl.put("id_GlobalVariableDeclarationNode", new GlobalVariableDeclarationNode_type(this, refMappers));
        nodeTypeTbl.put("id_IdentifierNode", new IdentifierNode_type(this, refMappers));
        nodeTypeTbl.put("id_IfThenElseStatementNode", new IfThenElseStatementNode_type(this, refMappers));
        nodeTypeTbl.put("id_IncrementNode", new IncrementNode_type(this, refMappers));
        nodeTypeTbl.put("id_IntegerLiteralNode", new IntegerLiteralNode_type(this, refMappers));
        nodeTypeTbl.put("id_IntegerTypeNode", new IntegerTypeNode_type(this, refMappers));
        nodeTypeTbl.put("id_LHSExpressionNode", new LHSExpressionNode_type(this, refMappers));
        nodeTypeTbl.put("id_LabelNode", new LabelNode_type(this, refMappers));
        nodeTypeTbl.put("id_LiteralNode", new LiteralNode_type(this, refMappers));
        nodeTypeTbl.put("id_LocalVariableDeclarationNode", new LocalVariableDeclarationNode_type(this, refMappers));
        nodeTypeTbl.put("id_ModificationNode", new ModificationNode_type(this, refMappers));
        nodeTypeTbl.put("id_OperatorNode", new OperatorNode_type(this, refMappers));
        nodeTypeTbl.put("id_PairNode_IdentifierNode_TypeNode", new PairNode_IdentifierNode_TypeNode_type(this, refMappers));
        nodeTypeTbl.put("id_PointerTypeNode", new PointerTypeNode_type(this, refMappers));
        nodeTypeTbl.put("id_PragmaNode", new PragmaNode_type(this, refMappers));
        nodeTypeTbl.put("id_PureExpressionNode", new PureExpressionNode_type(this, refMappers));
        nodeTypeTbl.put("id_RealLiteralNode", new RealLiteralNode_type(this, refMappers));
        nodeTypeTbl.put("id_RealTypeNode", new RealTypeNode_type(this, refMappers));
        nodeTypeTbl.put("id_ReturnNode", new ReturnNode_type(this, refMappers));
        nodeTypeTbl.put("id_RootNode", new RootNode_type(this, refMappers));
        // Sequence node types are keyed by the plural id, so "id_ExpressionNodes" maps to
        // SequenceNode_ExpressionNode_type.
        nodeTypeTbl.put("id_ExpressionNodes", new SequenceNode_ExpressionNode_type(this, refMappers));
        nodeTypeTbl.put("id_FileNodes", new SequenceNode_FileNode_type(this, refMappers));
        nodeTypeTbl.put("id_FormalVariableDeclarationNodes", new SequenceNode_FormalVariableDeclarationNode_type(this, refMappers));
        nodeTypeTbl.put("id_GlobalScopeNodes", new SequenceNode_GlobalScopeNode_type(this, refMappers));
        nodeTypeTbl.put("id_LabelNodes", new SequenceNode_LabelNode_type(this, refMappers));
        nodeTypeTbl.put("id_PureExpressionNodes", new SequenceNode_PureExpressionNode_type(this, refMappers));
        nodeTypeTbl.put("id_StatementNodes", new SequenceNode_StatementNode_type(this, refMappers));
        nodeTypeTbl.put("id_VariableDeclarationNodes", new SequenceNode_VariableDeclarationNode_type(this, refMappers));
        nodeTypeTbl.put("id_PairNode_IdentifierNode_TypeNodes", new SequenceNode_PairNode_IdentifierNode_TypeNode_type(this, refMappers));
        nodeTypeTbl.put("id_SideEffectExpressionNode", new SideEffectExpressionNode_type(this, refMappers));
        nodeTypeTbl.put("id_StatementNode", new StatementNode_type(this, refMappers));
        nodeTypeTbl.put("id_SubscriptNode", new SubscriptNode_type(this, refMappers));
        nodeTypeTbl.put("id_TypeDefinitionNode", new TypeDefinitionNode_type(this, refMappers));
        nodeTypeTbl.put("id_TypeReferenceNode", new TypeReferenceNode_type(this, refMappers));
        nodeTypeTbl.put("id_VariableDeclarationNode", new VariableDeclarationNode_type(this, refMappers));
        nodeTypeTbl.put("id_VariableReferenceNode", new VariableReferenceNode_type(this, refMappers));
        nodeTypeTbl.put("id_VoidTypeNode", new VoidTypeNode_type(this, refMappers));
    }

    /**
     * Gets the node type for a given node type id
     *
     * @param id
     *            id of the node type
     * @return the NodeTypeIF instance for the node type
     */
    public NodeTypeIF getNodeType(String id) {
        // The id is trimmed so whitespace around it in the input still matches a key. An unknown
        // id returns null rather than throwing, so callers must check the result; a null id throws
        // NullPointerException.
        return nodeTypeTbl.get(id.trim());
    }

// ************************************************************************
// ************************************************************************
// ***** Inner Classes *****
// ************************************************************************
// ************************************************************************

    public class ArrayTypeNode_type implements NodeTypeIF {

// ***** Variables *****
        private NodeTypes parent;
        private HashMap<String, NodeParserIF> leafParserTbl;
        private HashMap<String, DescendentType> descendentTbl;

        /**
         * The descriptor for array type nodes. It builds its two tables once here and only reads
         * them afterwards, so one instance serves every array type node that is parsed.
         */
        public ArrayTypeNode_type(NodeTypes parent, RefMappers refMappers) {
            this.parent = parent;
            this.leafParserTbl = new HashMap<String, NodeParserIF>();
            this.descendentTbl = new HashMap<String, DescendentType>();

            // **** Build the Descendent Table

            descendentTbl.put("source",           new DescendentType(false, 0, 0, true, false));
            // Attributes and children are numbered separately, so "source" and "elementType" both
            // sit at position 0 and differ only in the fourth flag. These positions must agree
            // with the index cases in the wrapper's setAttr and setChild, or the value lands in
            // the wrong field or a ParserException is thrown.
            descendentTbl.put("elementType",      new DescendentType(false, 0, 0, false, false));
            descendentTbl.put("extent",           new DescendentType(false, 0, 1, false, false));


            // **** Build the Leaf Parser Table

            leafParserTbl.put("source",           new LeafSourceParser(parent, refMappers));

        }

// ***** Other Methods ******

        @Override
        public ArrayTypeNode_wrapper getEmptyNode(long id) {
            return new ArrayTypeNode_wrapper(id);
        }

        @Override
        public NodeParserIF makeDescendent(String name) {
            // A name with a leaf parser gets its own instance from makeInstance. Every other name
            // gets a generic NodeParser that builds a whole node. The descendent table is not
            // consulted here, so an undeclared name still gets a NodeParser and fails only later,
            // in getPosition or isAttr.
            return leafParserTbl.containsKey(name.trim())
                   ? leafParserTbl.get(name.trim()).makeInstance()
                   : new NodeParser(parent, refMappers);
        }

        @Override
        public int getPosition(String name, int lastPos) {
            // A name missing from the descendent table makes get return null, so this throws
            // NullPointerException instead of a ParserException. The same holds for isAttr and
            // isRefAttr.
            return descendentTbl.get(name.trim()).getPosition(lastPos);
        }

        @Override
        public boolean isAttr(String name) {
            return descendentTbl.get(name.trim()).isAttr();
        }

        @Override
        public boolean isRefAttr(String name) {
            // Only entries whose fifth flag is set report true here.
            return descendentTbl.get(name.trim()).isReference();
        }

    } // end of class ArrayTypeNode_type

    public class AssertStatementNode_type implements NodeTypeIF {

// ***** Variables *****
        private NodeTypes parent;
        private HashMap<String, NodeParserIF> leafParserTbl;
        private HashMap<String, DescendentType> descendentTbl;

        public AssertStatementNode_type(NodeTypes parent, RefMappers refMappers) {
            this.parent = parent;
            this.leafParserTbl = new HashMap<String, NodeParserIF>();
            this.descendentTbl = new HashMap<String, DescendentType>();

            // **** Build the Descendent Table

            descendentTbl.put("source",           new DescendentType(false, 0, 0, true, false));
            descendentTbl.put("labels",           new DescendentType(false, 0, 0, false, false));
            // The predicate is the second child; labels is the first.
            descendentTbl.put("predicate",        new DescendentType(false, 0, 1, false, false));


            // **** Build the Leaf Parser Table

            leafParserTbl.put("source",           new LeafSourceParser(parent, refMappers));

        }

// ***** Other Methods ******

        @Override
        public AssertStatementNode_wrapper getEmptyNode(long id) {
            return new AssertStatementNode_wrapper(id);
        }

        @Override
        public NodeParserIF makeDescendent(String name) {
            return leafParserTbl.containsKey(name.trim())
                   ? leafParserTbl.get(name.trim()).makeInstance()
                   : new NodeParser(parent, refMappers);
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

    } // end of class AssertStatementNode_type

    public class AssignmentNode_type implements NodeTypeIF {

// ***** Variables *****
        private NodeTypes parent;
        private HashMap<String, NodeParserIF> leafParserTbl;
        private HashMap<String, DescendentType> descendentTbl;

        public AssignmentNode_type(NodeTypes parent, RefMappers refMappers) {
            this.parent = parent;
            this.leafParserTbl = new HashMap<String, NodeParserIF>();
            this.descendentTbl = new HashMap<String, DescendentType>();

            // **** Build the Descendent Table

            descendentTbl.put("source",           new DescendentType(false, 0, 0, true, false));
            // The assignment type is attribute 1, after source. Its text goes through
            // LeafAssignmentTypeParser instead of a generic node parser.
            descendentTbl.put("assignmentType",   new DescendentType(false, 0, 1, true, false));
            descendentTbl.put("labels",           new DescendentType(false, 0, 0, false, false));
            // The order lhs 1, rhs 2 is what the wrapper's setChild must follow; swapping these
            // would swap the two sides of the assignment.
            descendentTbl.put("lhs",              new DescendentType(false, 0, 1, false, false));
            descendentTbl.put("rhs",              new DescendentType(false, 0, 2, false, false));


            // **** Build the Leaf Parser Table

            leafParserTbl.put("source",           new LeafSourceParser(parent, refMappers));
            leafParserTbl.put("assignmentType",   new LeafAssignmentTypeParser(parent, refMappers));

        }

// ***** Other Methods ******

        @Override
        public AssignmentNode_wrapper getEmptyNode(long id) {
            return new AssignmentNode_wrapper(id);
        }

        @Override
        public NodeParserIF makeDescendent(String name) {
            return leafParserTbl.containsKey(name.trim())
                   ? leafParserTbl.get(name.trim()).makeInstance()
                   : new NodeParser(parent, refMappers);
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

    } // end of class AssignmentNode_type

    public class BindingExpressionNode_type implements NodeTypeIF {

// ***** Variables *****
        private NodeTypes parent;
        private HashMap<String, NodeParserIF> leafParserTbl;
        private HashMap<String, DescendentType> descendentTbl;

        public BindingExpressionNode_type(NodeTypes parent, RefMappers refMappers) {
            this.parent = parent;
            this.leafParserTbl = new HashMap<String, NodeParserIF>();
            this.descendentTbl = new HashMap<String, DescendentType>();

            // **** Build the Descendent Table

            descendentTbl.put("source",           new DescendentType(false, 0, 0, true, false));
            // The quantifier is an attribute read by LeafQuantifierParser, not a child node.
            descendentTbl.put("quantifier",       new DescendentType(false, 0, 1, true, false));
            descendentTbl.put("labels",           new DescendentType(false, 0, 0, false, false));
            // The children are numbered labels 0, boundVariable 1, constraint 2, expression 3.
            // Adding a child means renumbering both here and in the wrapper.
            descendentTbl.put("boundVariable",    new DescendentType(false, 0, 1, false, false));
            descendentTbl.put("constraint",       new DescendentType(false, 0, 2, false, false));
            descendentTbl.put("expression",       new DescendentType(false, 0, 3, false, false));


            // **** Build the Leaf Parser Table

            leafParserTbl.put("source",           new LeafSourceParser(parent, refMappers));
            leafParserTbl.put("quantifier",       new LeafQuantifierParser(parent, refMappers));

        }

// ***** Other Methods ******

        @Override
        public BindingExpressionNode_wrapper getEmptyNode(long id) {
            return new BindingExpressionNode_wrapper(id);
        }

        @Override
        public NodeParserIF makeDescendent(String name) {
            return leafParserTbl.containsKey(name.trim())
                   ? leafParserTbl.get(name.trim()).makeInstance()
                   : new NodeParser(parent, refMappers);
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

    } // end of class BindingExpressionNode_type

    public class BlockNode_type implements NodeTypeIF {

// ***** Variables *****
        private NodeTypes parent;
        private HashMap<String, NodeParserIF> leafParserTbl;
        private HashMap<String, DescendentType> descendentTbl;

        public BlockNode_type(NodeTypes parent, RefMappers refMappers) {
            this.parent = parent;
            this.leafParserTbl = new HashMap<String, NodeParserIF>();
            this.descendentTbl = new HashMap<String, DescendentType>();

            // **** Build the Descendent Table

            descendentTbl.put("source",           new DescendentType(false, 0, 0, true, false));
            descendentTbl.put("labels",           new DescendentType(false, 0, 0, false, false));
            descendentTbl.put("variables",        new DescendentType(false, 0, 1, false, false));
            // Variables come before statements in the child numbering, at 1 and 2.
            descendentTbl.put("statements",       new DescendentType(false, 0, 2, false, false));


            // **** Build the Leaf Parser Table

            leafParserTbl.put("source",           new LeafSourceParser(parent, refMappers));

        }

// ***** Other Methods ******

        @Override
        public BlockNode_wrapper getEmptyNode(long id) {
            return new BlockNode_wrapper(id);
        }

        @Override
        public NodeParserIF makeDescendent(String name) {
            return leafParserTbl.containsKey(name.trim())
                   ? leafParserTbl.get(name.trim()).makeInstance()
                   : new NodeParser(parent, refMappers);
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

    } // end of class BlockNode_type

    /**
     * Wraps a BooleanTypeNode so the parser can fill it by index. Its only settable element is the
     * source attribute.
     */
    public class BooleanTypeNode_wrapper implements NodeEltWrapperIF {

// ***** Variables *****

        private BooleanTypeNode node;

        public BooleanTypeNode_wrapper(long id) {
            node = new BooleanTypeNode(id);
        }

        @Override
        public BooleanTypeNode getNode() {
            return node;
        }

// ***** Child and Attribute setters *****

        @Override
        public void setChild(int index, NodeEltWrapperIF elt) {
            // There is no case at all: a boolean type node has no children, so every call throws.
            switch (index) {
            default:
                throw new ParserException("Could not set element in BooleanTypeNode_wrapper");
            }

        }

        @Override
        public void setAttr(int index, NodeEltWrapperIF elt) {
            switch (index) {
            case 0:
                // The wrapped element must hold a Source, or this throws ClassCastException before
                // anything is set.
                node.setSource((Source) (Source) elt.getNode());
                break;
            default:
                throw new ParserException("Could not set element in BooleanTypeNode_wrapper");
            }

        }

    } // end of class BooleanTypeNode_wrapper

    /**
     * The descriptor for boolean type nodes, whose only descendant is the source attribute at
     * position 0. That matches setAttr case 0 in BooleanTypeNode_wrapper.
     */
    public class BooleanTypeNode_type implements NodeTypeIF {

// ***** Variables *****
        private NodeTypes parent;
        private HashMap<String, NodeParserIF> leafParserTbl;
        private HashMap<String, DescendentType> descendentTbl;

        public BooleanTypeNode_type(NodeTypes parent, RefMappers refMappers) {
            this.parent = parent;
            this.leafParserTbl = new HashMap<String, NodeParserIF>();
            this.descendentTbl = new HashMap<String, DescendentType>();

            // **** Build the Descendent Table

            descendentTbl.put("source",           new DescendentType(false, 0, 0, true, false));


            // **** Build the Leaf Parser Table

            leafParserTbl.put("source",           new LeafSourceParser(parent, refMappers));

        }

// ***** Other Methods ******

        @Override
        public BooleanTypeNode_wrapper getEmptyNode(long id) {
            return new BooleanTypeNode_wrapper(id);
        }

        @Override
        public NodeParserIF makeDescendent(String name) {
            return leafParserTbl.containsKey(name.trim())
                   ? leafParserTbl.get(name.trim()).makeInstance()
                   : new NodeParser(parent, refMappers);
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

    } // end of class BooleanTypeNode_type

    public class BoundVariableDeclarationNode_type implements NodeTypeIF {

// ***** Variables *****
        private NodeTypes parent;
        private HashMap<String, NodeParserIF> leafParserTbl;
        private HashMap<String, DescendentType> descendentTbl;

        public BoundVariableDeclarationNode_type(NodeTypes parent, RefMappers refMappers) {
            this.parent = parent;
            this.leafParserTbl = new HashMap<String, NodeParserIF>();
            this.descendentTbl = new HashMap<String, DescendentType>();

            // **** Build the Descendent Table

            descendentTbl.put("source",           new DescendentType(false, 0, 0, true, false));
            // The qualifier flags are attributes 1 to 3, each read by its own LeafBoolParser
            // instance.
            descendentTbl.put("isConst",          new DescendentType(false, 0, 1, true, false));
            descendentTbl.put("isVolatile",       new DescendentType(false, 0, 2, true, false));
            descendentTbl.put("isRestrict",       new DescendentType(false, 0, 3, true, false));
            descendentTbl.put("storageClass",     new DescendentType(false, 0, 4, true, false));
            // This is the only entry here with the fifth flag set, so it is the only one for which
            // isRefAttr is true. Its text is read with an integer parser, not as a nested node.
            descendentTbl.put("ben_containingExpression",     new DescendentType(false, 0, 5, true, true));
            // The child numbering restarts at 0 after the attributes: type 0, identifier 1,
            // initializer 2.
            descendentTbl.put("type",             new DescendentType(false, 0, 0, false, false));
            descendentTbl.put("identifier",       new DescendentType(false, 0, 1, false, false));
            descendentTbl.put("initializer",      new DescendentType(false, 0, 2, false, false));


            // **** Build the Leaf Parser Table

            leafParserTbl.put("source",           new LeafSourceParser(parent, refMappers));
            leafParserTbl.put("isConst",          new LeafBoolParser(parent, refMappers));
            leafParserTbl.put("isVolatile",       new LeafBoolParser(parent, refMappers));
            leafParserTbl.put("isRestrict",       new LeafBoolParser(parent, refMappers));
            leafParserTbl.put("storageClass",     new LeafStorageClassParser(parent, refMappers));
            leafParserTbl.put("ben_containingExpression",     new LeafIntParser(parent, refMappers));

        }

// ***** Other Methods ******

        @Override
        public BoundVariableDeclarationNode_wrapper getEmptyNode(long id) {
            return new BoundVariableDeclarationNode_wrapper(id);
        }

        @Override
        public NodeParserIF makeDescendent(String name) {
            return leafParserTbl.containsKey(name.trim())
                   ? leafParserTbl.get(name.trim()).makeInstance()
                   : new NodeParser(parent, refMappers);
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

    } // end of class BoundVariableDeclarationNode_type

    public class CompositeTypeNode_type implements NodeTypeIF {

// ***** Variables *****
        private NodeTypes parent;
        private HashMap<String, NodeParserIF> leafParserTbl;
        private HashMap<String, DescendentType> descendentTbl;

        public CompositeTypeNode_type(NodeTypes parent, RefMappers refMappers) {
            this.parent = parent;
            this.leafParserTbl = new HashMap<String, NodeParserIF>();
            this.descendentTbl = new HashMap<String, DescendentType>();

            // **** Build the Descendent Table

            descendentTbl.put("source",           new DescendentType(false, 0, 0, true, false));
            // isUnion is an attribute read as a boolean, which keeps one descriptor for both kinds
            // of composite.
            descendentTbl.put("isUnion",          new DescendentType(false, 0, 1, true, false));
            // fields is child 0 and name is child 1, independent of the attribute positions above.
            descendentTbl.put("fields",           new DescendentType(false, 0, 0, false, false));
            descendentTbl.put("name",             new DescendentType(false, 0, 1, false, false));


            // **** Build the Leaf Parser Table

            leafParserTbl.put("source",           new LeafSourceParser(parent, refMappers));
            leafParserTbl.put("isUnion",          new LeafBoolParser(parent, refMappers));

        }

// ***** Other Methods ******

        @Override
        public CompositeTypeNode_wrapper getEmptyNode(long id) {
            return new CompositeTypeNode_wrapper(id);
        }

        @Override
        public NodeParserIF makeDescendent(String name) {
            return leafParserTbl.containsKey(name.trim())
                   ? leafParserTbl.get(name.trim()).makeInstance()
                   : new NodeParser(parent, refMappers);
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

    } // end of class CompositeTypeNode_type

}
