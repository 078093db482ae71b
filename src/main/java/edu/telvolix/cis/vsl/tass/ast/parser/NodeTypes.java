/*
 * Builds AST nodes from named, parsed descendants using a pair of inner classes per node kind. A
 * descriptor (an inner class ending in _type) lists the descendant names a node accepts and gives
 * four answers for each: whether it is an attribute (isAttr), whether it is a reference
 * (isRefAttr), which parser reads it (makeDescendent), and at which index it goes (getPosition).
 * The matching _wrapper class creates the empty node in getEmptyNode and stores each parsed value
 * by index through setAttr or setChild. So each descriptor's positions must match its wrapper's
 * switch cases slot for slot. Every descriptor is built once by the NodeTypes constructor and
 * shares that instance's RefMappers.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;
import edu.telvolix.cis.vsl.tass.ast.IF.FileNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.GlobalScopeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.LabelNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.PairNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.TypeDefinitionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.BoundVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FormalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.VariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.AssignmentNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.BindingExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.LHSExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.OperatorNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.PureExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.StringLiteralNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.BlockNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.IntegerTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.RealTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.FileNode;
import edu.telvolix.cis.vsl.tass.ast.impl.IdentifierNode;
import edu.telvolix.cis.vsl.tass.ast.impl.LabelNode;
import edu.telvolix.cis.vsl.tass.ast.impl.PairNode;
import edu.telvolix.cis.vsl.tass.ast.impl.RootNode;
import edu.telvolix.cis.vsl.tass.ast.impl.SequenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.TypeDefinitionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.BoundVariableDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.FormalVariableDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.FunctionDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.GlobalVariableDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.LocalVariableDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.VariableDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.AssignmentNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.BindingExpressionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.ExpressionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.FunctionApplicationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.FunctionReferenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.IncrementNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.IntegerLiteralNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.LHSExpressionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.LiteralNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.ModificationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.OperatorNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.PureExpressionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.RealLiteralNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.SideEffectExpressionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.SubscriptNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.VariableReferenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.AssertStatementNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.BlockNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.ForLoopNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.IfThenElseStatementNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.PragmaNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.ReturnNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.StatementNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.ArrayTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.BooleanTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.CompositeTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.IntegerTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.PointerTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.RealTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.TypeReferenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.VoidTypeNode;
import edu.telvolix.cis.vsl.tass.number.IF.IntegerNumberIF;
import edu.telvolix.cis.vsl.tass.number.IF.RationalNumberIF;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.util.HashMap;

/*
 * Maps node type ids to their type descriptors, which tell the parser how to
 * build and fill the wrapper of each kind of node.
 */
class NodeTypes {

    /**
     * Read by the inner descriptors' makeDescendent methods, either bare or as
     * NodeTypes.this.refMappers, whenever they fall back to a new NodeParser. Those inner classes
     * keep the parent but not their own refMappers argument, so this field is the value they use.
     */
    private RefMappers refMappers;
    /**
     * Keys are matched exactly as written in the constructor. getNodeType trims only the caller's
     * id, so a key stored with padding could never be found.
     */
    private HashMap<String, NodeTypeIF> nodeTypeTbl;

    /**
     * Builds every descriptor up front and passes this instance as the parent of each, so the
     * descriptors live as long as this NodeTypes and keep a back reference to it.
     */
    public NodeTypes(RefMappers refMappers) {
        // Assigned before any descriptor is built, so the descriptors' later calls through
        // NodeTypes.this.refMappers see the same object the leaf parsers were given.
        this.refMappers = refMappers;
        nodeTypeTbl = new HashMap<String, NodeTypeIF>();
        // build the node type table

        nodeTypeTbl.put("id_ArrayTypeNode", new ArrayTypeNode_type(this, refMappers));
        // Most keys are the node class name with an id_ prefix. A repeated key would silently
        // replace the earlier descriptor, because HashMap.put overwrites.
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
        // The id says invocation, but the wrapper this descriptor returns builds a
        // FunctionApplicationNode. Whoever renames either side has to keep the id and the
        // descriptor in step.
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
        // A pair id spells out both element kinds. A pair of other kinds would need its own id,
        // descriptor and wrapper.
        nodeTypeTbl.put("id_PairNode_IdentifierNode_TypeNode", new PairNode_IdentifierNode_TypeNode_type(this, refMappers));
        nodeTypeTbl.put("id_PointerTypeNode", new PointerTypeNode_type(this, refMappers));
        nodeTypeTbl.put("id_PragmaNode", new PragmaNode_type(this, refMappers));
        nodeTypeTbl.put("id_PureExpressionNode", new PureExpressionNode_type(this, refMappers));
        nodeTypeTbl.put("id_RealLiteralNode", new RealLiteralNode_type(this, refMappers));
        nodeTypeTbl.put("id_RealTypeNode", new RealTypeNode_type(this, refMappers));
        nodeTypeTbl.put("id_ReturnNode", new ReturnNode_type(this, refMappers));
        nodeTypeTbl.put("id_RootNode", new RootNode_type(this, refMappers));
        // Sequence ids use the plural element name, such as id_ExpressionNodes, not the
        // SequenceNode class name. Each maps to a descriptor for one element type.
        nodeTypeTbl.put("id_ExpressionNodes", new SequenceNode_ExpressionNode_type(this, refMappers));
        nodeTypeTbl.put("id_FileNodes", new SequenceNode_FileNode_type(this, refMappers));
        nodeTypeTbl.put("id_FormalVariableDeclarationNodes", new SequenceNode_FormalVariableDeclarationNode_type(this, refMappers));
        nodeTypeTbl.put("id_GlobalScopeNodes", new SequenceNode_GlobalScopeNode_type(this, refMappers));
        nodeTypeTbl.put("id_LabelNodes", new SequenceNode_LabelNode_type(this, refMappers));
        nodeTypeTbl.put("id_PureExpressionNodes", new SequenceNode_PureExpressionNode_type(this, refMappers));
        nodeTypeTbl.put("id_StatementNodes", new SequenceNode_StatementNode_type(this, refMappers));
        nodeTypeTbl.put("id_VariableDeclarationNodes", new SequenceNode_VariableDeclarationNode_type(this, refMappers));
        // The plural of a pair id puts the s after the whole pair name:
        // id_PairNode_IdentifierNode_TypeNodes.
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
        // Trims surrounding whitespace so padded ids still match. For example, " id_BlockNode "
        // finds the BlockNode_type descriptor. An id that is not registered yields null from
        // HashMap.get, and a null id throws NullPointerException at trim.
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
        /**
         * Prototype leaf parsers keyed by descendant name. makeDescendent calls makeInstance on a
         * prototype rather than returning the stored object itself.
         */
        private HashMap<String, NodeParserIF> leafParserTbl;
        /**
         * Holds every descendant name this node kind accepts. getPosition, isAttr and isRefAttr
         * read this table without checking, so a name that is not listed throws
         * NullPointerException.
         */
        private HashMap<String, DescendentType> descendentTbl;

        /**
         * Attributes and children are numbered separately. Here source is attribute 0, while
         * elementType and extent are children 0 and 1, matching the cases of
         * ArrayTypeNode_wrapper.
         */
        public ArrayTypeNode_type(NodeTypes parent, RefMappers refMappers) {
            this.parent = parent;
            this.leafParserTbl = new HashMap<String, NodeParserIF>();
            this.descendentTbl = new HashMap<String, DescendentType>();

            // **** Build the Descendent Table

            descendentTbl.put("source",           new DescendentType(false, 0, 0, true, false));
            // Fourth argument false marks a child, not an attribute. Position 0 reaches setChild
            // case 0, which casts the value to TypeNodeIF.
            descendentTbl.put("elementType",      new DescendentType(false, 0, 0, false, false));
            // Child position 1 reaches setExtent, so the parsed descendant must be an
            // ExpressionNodeIF or the cast in the wrapper fails.
            descendentTbl.put("extent",           new DescendentType(false, 0, 1, false, false));


            // **** Build the Leaf Parser Table

            leafParserTbl.put("source",           new LeafSourceParser(parent, refMappers));

        }

// ***** Other Methods ******

        @Override
        public ArrayTypeNode_wrapper getEmptyNode(long id) {
            // The id goes straight into the new ArrayTypeNode. Its contents stay unset until
            // setAttr and setChild are called with parsed values.
            return new ArrayTypeNode_wrapper(id);
        }

        @Override
        public NodeParserIF makeDescendent(String name) {
            // A name with a leaf parser (here only source) gets a fresh instance from that
            // parser's makeInstance. Any other name, listed or not, gets a new NodeParser that
            // reads a nested node. Both lookups trim the name, so padded names still match.
            return leafParserTbl.containsKey(name.trim())
                   ? leafParserTbl.get(name.trim()).makeInstance()
                   : new NodeParser(parent, refMappers);
        }

        @Override
        public int getPosition(String name, int lastPos) {
            // DescendentType computes the index from lastPos. The result is the index handed to
            // the wrapper's setAttr or setChild, so it must match that wrapper's switch.
            return descendentTbl.get(name.trim()).getPosition(lastPos);
        }

        @Override
        public boolean isAttr(String name) {
            // True for entries built with fourth argument true. This flag decides which numbering,
            // attribute or child, a position belongs to.
            return descendentTbl.get(name.trim()).isAttr();
        }

        @Override
        public boolean isRefAttr(String name) {
            // True only for entries whose fifth argument is true. This table has no such entry, so
            // every listed name answers false.
            return descendentTbl.get(name.trim()).isReference();
        }

    } // end of class ArrayTypeNode_type

    /**
     * Describes an assert statement with attribute source at 0 and children labels at 0 and
     * predicate at 1. These match the cases of AssertStatementNode_wrapper.
     */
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
            // The predicate goes to wrapper slot 1, which casts to ExpressionNodeIF, so any nested
            // node parsed here must implement that interface.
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
            // Only source has a leaf parser. labels and predicate are nested nodes and therefore
            // get a new NodeParser.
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
            // No entry here sets the fifth argument, so this returns false for source, labels and
            // predicate.
            return descendentTbl.get(name.trim()).isReference();
        }

    } // end of class AssertStatementNode_type

    /**
     * Describes an assignment with two attributes, source at 0 and assignmentType at 1, and three
     * children: labels at 0, lhs at 1 and rhs at 2.
     */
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
            // A leaf attribute at position 1. AssignmentNode_wrapper casts its value to
            // AssignmentNodeIF.AST_ASSIGNMENT_TYPE, so the leaf parser below must produce that
            // enum.
            descendentTbl.put("assignmentType",   new DescendentType(false, 0, 1, true, false));
            descendentTbl.put("labels",           new DescendentType(false, 0, 0, false, false));
            // The left side sits at child 1 and must parse to an LHSExpressionNodeIF, which is
            // narrower than the ExpressionNodeIF required on the right.
            descendentTbl.put("lhs",              new DescendentType(false, 0, 1, false, false));
            // The right side sits at child 2. It shares the number 2 with no attribute because
            // attributes here stop at 1.
            descendentTbl.put("rhs",              new DescendentType(false, 0, 2, false, false));


            // **** Build the Leaf Parser Table

            leafParserTbl.put("source",           new LeafSourceParser(parent, refMappers));
            // Registering the name here is what makes makeDescendent return a leaf parser instead
            // of a NodeParser for this descendant.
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
            // An unknown name such as "target" finds no table entry and throws
            // NullPointerException before DescendentType is reached.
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

    /**
     * Describes a binding expression with attributes source 0 and quantifier 1, and children
     * labels 0, boundVariable 1, constraint 2 and expression 3, in the order
     * BindingExpressionNode_wrapper expects.
     */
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
            // The quantifier is read as a leaf. The wrapper casts it to
            // BindingExpressionNodeIF.Quantifier, so LeafQuantifierParser has to yield that type.
            descendentTbl.put("quantifier",       new DescendentType(false, 0, 1, true, false));
            descendentTbl.put("labels",           new DescendentType(false, 0, 0, false, false));
            // The bound variable is a nested node. The wrapper casts it to
            // BoundVariableDeclarationNodeIF, whose own descriptor carries a reference back to the
            // containing expression.
            descendentTbl.put("boundVariable",    new DescendentType(false, 0, 1, false, false));
            // The constraint must parse to a PureExpressionNodeIF, not just any expression,
            // because wrapper slot 2 casts to that type.
            descendentTbl.put("constraint",       new DescendentType(false, 0, 2, false, false));
            // The body is held at child 3 and is cast to PureExpressionNodeIF like the constraint.
            descendentTbl.put("expression",       new DescendentType(false, 0, 3, false, false));


            // **** Build the Leaf Parser Table

            leafParserTbl.put("source",           new LeafSourceParser(parent, refMappers));
            // Only source and quantifier are leaves here. The four children all parse through
            // NodeParser.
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
            // Two entries are attributes here (source and quantifier). Their positions 0 and 1
            // overlap the child positions without conflict, because the two numberings are
            // separate.
            return descendentTbl.get(name.trim()).isAttr();
        }

        @Override
        public boolean isRefAttr(String name) {
            return descendentTbl.get(name.trim()).isReference();
        }

    } // end of class BindingExpressionNode_type

    /**
     * Describes a block with attribute source 0 and children labels 0, variables 1 and statements
     * 2. Each child is stored as a SequenceNodeIF by BlockNode_wrapper.
     */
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
            // The variables are one nested sequence node, not separate declarations, so a single
            // setChild call at index 1 delivers the whole list.
            descendentTbl.put("variables",        new DescendentType(false, 0, 1, false, false));
            // The statements likewise arrive as one sequence node at child 2.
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
            // The three children are sequences that parse through NodeParser. Only source uses a
            // leaf parser.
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
     * Wraps a BooleanTypeNode, which accepts no children. Its only attribute is source at index 0.
     */
    public class BooleanTypeNode_wrapper implements NodeEltWrapperIF {

// ***** Variables *****

        private BooleanTypeNode node;

        /**
         * The node is built at construction with the given id, so getNode never returns null.
         */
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
            // The switch has only a default, so every child index throws ParserException. A
            // descriptor that listed a child for this kind would fail here at parse time.
            switch (index) {
            default:
                // The message names the wrapper but not the index, so the failing position has to
                // be found from the caller.
                throw new ParserException("Could not set element in BooleanTypeNode_wrapper");
            }

        }

        @Override
        public void setAttr(int index, NodeEltWrapperIF elt) {
            // The index comes from getPosition on BooleanTypeNode_type, whose sole entry, source,
            // yields 0.
            switch (index) {
            case 0:
                // The value must be a Source, which is what LeafSourceParser is registered to
                // read. Anything else throws ClassCastException.
                node.setSource((Source) elt.getNode());
                break;
            default:
                throw new ParserException("Could not set element in BooleanTypeNode_wrapper");
            }

        }

    } // end of class BooleanTypeNode_wrapper

    /**
     * Describes the boolean type with a single entry, source. The descriptor has no children and
     * no references.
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
            // Returns the wrapper typed as BooleanTypeNode_wrapper. The covariant return still
            // satisfies NodeTypeIF.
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
            // Always false for source, the only name this table accepts. Any other name throws
            // NullPointerException.
            return descendentTbl.get(name.trim()).isReference();
        }

    } // end of class BooleanTypeNode_type

    /**
     * Describes a bound variable. Its attributes are source 0, isConst 1, isVolatile 2, isRestrict
     * 3, storageClass 4 and ben_containingExpression 5. Its children are type 0, identifier 1 and
     * initializer 2.
     */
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
            // The three qualifier flags at 1 to 3 each use LeafBoolParser, and the wrapper casts
            // them to Boolean.
            descendentTbl.put("isConst",          new DescendentType(false, 0, 1, true, false));
            descendentTbl.put("isVolatile",       new DescendentType(false, 0, 2, true, false));
            descendentTbl.put("isRestrict",       new DescendentType(false, 0, 3, true, false));
            // storageClass is cast to VariableDeclarationNodeIF.StorageClass in the wrapper, so
            // LeafStorageClassParser must produce that enum.
            descendentTbl.put("storageClass",     new DescendentType(false, 0, 4, true, false));
            // Fifth argument true marks a reference, so isRefAttr answers true for this name
            // alone. Its text is read by LeafIntParser, but wrapper slot 5 casts to
            // BindingExpressionNodeIF. setAttr therefore succeeds only if the value reaching it is
            // such a node or null.
            descendentTbl.put("ben_containingExpression",     new DescendentType(false, 0, 5, true, true));
            // Child numbering restarts at 0 with type, while the attribute numbering above ran up
            // to 5.
            descendentTbl.put("type",             new DescendentType(false, 0, 0, false, false));
            descendentTbl.put("identifier",       new DescendentType(false, 0, 1, false, false));
            // The initializer is child 2 and is cast to ExpressionNodeIF in the wrapper.
            descendentTbl.put("initializer",      new DescendentType(false, 0, 2, false, false));


            // **** Build the Leaf Parser Table

            leafParserTbl.put("source",           new LeafSourceParser(parent, refMappers));
            leafParserTbl.put("isConst",          new LeafBoolParser(parent, refMappers));
            leafParserTbl.put("isVolatile",       new LeafBoolParser(parent, refMappers));
            leafParserTbl.put("isRestrict",       new LeafBoolParser(parent, refMappers));
            leafParserTbl.put("storageClass",     new LeafStorageClassParser(parent, refMappers));
            // Five attributes get leaf parsers besides source. The three children have none and go
            // to NodeParser.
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
            // For example, a lookup of "storageClass" returns the attribute index 4, and "type"
            // returns the child index 0.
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

    /**
     * Describes a struct or union type. Its attributes are source 0 and isUnion 1, and its
     * children are fields 0 and name 1.
     */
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
            // isUnion is a Boolean leaf. The wrapper passes it to setUnion.
            descendentTbl.put("isUnion",          new DescendentType(false, 0, 1, true, false));
            // fields is a nested sequence at child 0, stored through a raw SequenceNodeIF cast.
            descendentTbl.put("fields",           new DescendentType(false, 0, 0, false, false));
            // name is a nested IdentifierNodeIF at child 1. By contrast, the name of a reference
            // node elsewhere in this class is a String leaf.
            descendentTbl.put("name",             new DescendentType(false, 0, 1, false, false));


            // **** Build the Leaf Parser Table

            leafParserTbl.put("source",           new LeafSourceParser(parent, refMappers));
            // isUnion is the only leaf here besides source.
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

	/**
	 * Wraps a generic ExpressionNode whose only child is labels at 0 and whose only attribute is
	 * source at 0.
	 */
	public class ExpressionNode_wrapper implements NodeEltWrapperIF {
		/**
		 * The node is created once per wrapper and later filled in place by the setters below.
		 */
		private ExpressionNode node;

		public ExpressionNode_wrapper(long id) {
			// The id passed by the descriptor's getEmptyNode becomes the node's id.
			node = new ExpressionNode(id);
		}

		@Override
		public ExpressionNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			// Index 0 is the labels sequence. Any other child index throws ParserException.
			switch (index) {
			case 0:
				// The cast is to raw SequenceNodeIF, so the element type is not checked here.
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;

			default:
				throw new ParserException(
						"Could not set element in ExpressionNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			// The attribute index must be 0 (source). ExpressionNode_type lists no other
			// attribute.
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;

			default:
				throw new ParserException(
						"Could not set element in ExpressionNode_wrapper");
			}
		}
	}

	/**
	 * Wraps a FileNode, which accepts attributes only: fileName 0, contents 1 and isSystem 2.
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

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			// The switch has only a default, so every child index throws. FileNode_type lists no
			// children either.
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
				// fileName and contents are both plain Strings read by LeafStringParser.
				node.setFileName((String) elt.getNode());
				break;
			case 1:
				node.setContents((String) elt.getNode());
				break;
			case 2:
				// isSystem is cast to Boolean, matching LeafBoolParser in FileNode_type.
				node.setIsSystem((Boolean) elt.getNode());
				break;

			default:
				throw new ParserException(
						"Could not set element in FileNode_wrapper");
			}
		}
	}

	/**
	 * Wraps an IdentifierNode with no children. Its attributes are source 0 and name 1.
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
			// Every child index throws, so an identifier can only be filled through setAttr.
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
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				// The name arrives as a String from LeafStringParser.
				node.setName((String) elt.getNode());
				break;

			default:
				throw new ParserException(
						"Could not set element in IdentifierNode_wrapper");
			}
		}
	}

	/**
	 * Describes the generic expression node with attribute source 0 and child labels 0.
	 */
	public class ExpressionNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl;
		private HashMap<String, DescendentType> descendentTbl;
		/**
		 * The NodeTypes that built this descriptor. It is passed to every NodeParser created here.
		 */
		private NodeTypes parent;

		public ExpressionNode_type(NodeTypes parent, RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
			// The same position 0 appears twice in this table, once as an attribute and once as a
			// child. isAttr tells the two apart.
			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));
			leafParserTbl.put("source",
					new LeafSourceParser(parent, refMappers));
		}

		@Override
		public ExpressionNode_wrapper getEmptyNode(long id) {
			return new ExpressionNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			// The leaf path returns the prototype's makeInstance. The other path builds a
			// NodeParser with the outer refMappers field, since this class keeps no refMappers of
			// its own.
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
	 * Describes a file record. Unlike the other descriptors in this class, it lists no source
	 * attribute. Its three attributes are plain leaves, and it has no children.
	 */
	public class FileNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl;
		private HashMap<String, DescendentType> descendentTbl;
		private NodeTypes parent;

		public FileNode_type(NodeTypes parent, RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
			// fileName is attribute 0. Here index 0 is not source, so FileNode_wrapper maps slot 0
			// to setFileName.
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
			// isSystem is the Boolean leaf at attribute 2.
			leafParserTbl.put("isSystem", new LeafBoolParser(parent, refMappers));
		}

		@Override
		public FileNode_wrapper getEmptyNode(long id) {
			return new FileNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			// Every name this table lists has a leaf parser, so a NodeParser is returned only for
			// names it does not list.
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
	 * Describes a for loop. Its attribute is source 0, and its children are labels 0, body 1,
	 * invariants 2, initializer 3, condition 4 and incrementer 5, matching ForLoopNode_wrapper.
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
			// body comes before the loop header parts in the numbering, so its index is 1, not 5.
			descendentTbl.put("body", new DescendentType(false, 0, 1, false,
					false));
			// invariants is a nested sequence node stored through a raw SequenceNodeIF cast.
			descendentTbl.put("invariants", new DescendentType(false, 0, 2,
					false, false));
			// The initializer is cast to StatementNodeIF, not ExpressionNodeIF, in the wrapper.
			descendentTbl.put("initializer", new DescendentType(false, 0, 3,
					false, false));
			descendentTbl.put("condition", new DescendentType(false, 0, 4,
					false, false));
			// The incrementer at 5 is also cast to StatementNodeIF, while the condition at 4 must
			// be an ExpressionNodeIF.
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

	/**
	 * Describes a formal parameter. It has the shared declaration attributes 0 to 4, a reference
	 * fdn_function at 5, and children type 0, identifier 1 and initializer 2.
	 */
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
			// A reference attribute. Wrapper slot 5 casts its value to FunctionDeclarationNodeIF,
			// although LeafIntParser reads its text. setAttr fails with ClassCastException if it
			// is given a value that is not a function declaration and not null.
			descendentTbl.put("fdn_function", new DescendentType(false, 0, 5,
					true, true));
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
			// The reference is registered as a leaf, so makeDescendent never hands it to
			// NodeParser.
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

	/**
	 * Describes a function declaration. Its attributes are source 0 and fdn_definition 1, and its
	 * children are identifier 0, outputType 1, formals 2 and body 3.
	 */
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
			// The definition is a reference attribute. The wrapper casts it to
			// FunctionDeclarationNodeIF, so a declaration can point at its defining node.
			descendentTbl.put("fdn_definition", new DescendentType(false, 0, 1,
					true, true));
			descendentTbl.put("identifier", new DescendentType(false, 0, 0,
					false, false));
			descendentTbl.put("outputType", new DescendentType(false, 0, 1,
					false, false));
			descendentTbl.put("formals", new DescendentType(false, 0, 2, false,
					false));
			// The body must parse to a BlockNodeIF, which is narrower than a statement, because
			// wrapper slot 3 casts to that type.
			descendentTbl.put("body", new DescendentType(false, 0, 3, false,
					false));
			leafParserTbl.put("source",
					new LeafSourceParser(parent, refMappers));
			// Only source and fdn_definition are leaves. The four children parse through
			// NodeParser.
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

	/**
	 * Describes a call. Its attribute is source 0, and its children are labels 0, function 1 and
	 * arguments 2.
	 */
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
			// The callee is an expression at child 1, so any expression node, not only a function
			// reference, passes the wrapper's cast.
			descendentTbl.put("function", new DescendentType(false, 0, 1,
					false, false));
			// The arguments arrive as one nested sequence node.
			descendentTbl.put("arguments", new DescendentType(false, 0, 2,
					false, false));
			leafParserTbl.put("source",
					new LeafSourceParser(parent, refMappers));
		}

		@Override
		public FunctionInvocationNode_wrapper getEmptyNode(long id) {
			// Returns FunctionInvocationNode_wrapper, whose node is a FunctionApplicationNode.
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

	/**
	 * Describes a function reference. Its attributes are source 0, name 1 and fdn_referent 2, and
	 * its only child is labels 0.
	 */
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
			// The name is stored as a plain String leaf, separate from the referent.
			descendentTbl.put("name", new DescendentType(false, 0, 1, true,
					false));
			// A reference attribute at 2. The wrapper casts it to FunctionDeclarationNodeIF, so
			// only a declaration node or null can be stored.
			descendentTbl.put("fdn_referent", new DescendentType(false, 0, 2,
					true, true));
			// labels is the only child, so child positions start and end at 0.
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));
			leafParserTbl.put("source",
					new LeafSourceParser(parent, refMappers));
			// Both name and fdn_referent are leaves, so this kind creates a NodeParser only for
			// labels.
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
	 * Describes a global variable declaration. It has ten attributes (0 to 9) and four children:
	 * type 0, identifier 1, initializer 2 and inputAssumption 3.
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
			// A reference attribute at 5. The wrapper casts it to VariableDeclarationNodeIF, so a
			// declaration can point to its defining declaration.
			descendentTbl.put("vdn_definition", new DescendentType(false, 0, 5,
					true, true));
			// From 6 to 9, four Boolean flags follow the reference. Their positions must stay in
			// this order to match the wrapper's cases 6 to 9.
			descendentTbl.put("isDefinition", new DescendentType(false, 0, 6,
					true, false));
			descendentTbl.put("isInput", new DescendentType(false, 0, 7, true,
					false));
			descendentTbl.put("isOutput", new DescendentType(false, 0, 8, true,
					false));
			descendentTbl.put("isShared", new DescendentType(false, 0, 9, true,
					false));
			// Child numbering starts again at 0, so type and source both use index 0 without
			// clashing.
			descendentTbl.put("type", new DescendentType(false, 0, 0, false,
					false));
			descendentTbl.put("identifier", new DescendentType(false, 0, 1,
					false, false));
			descendentTbl.put("initializer", new DescendentType(false, 0, 2,
					false, false));
			// inputAssumption is an extra child at 3 that the other declaration descriptors do not
			// have.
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
			// The reference text is read by LeafIntParser like the other reference attributes in
			// this class.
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
	 * Describes an identifier with attributes source 0 and name 1, and no children.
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
			// The name is attribute 1, matching IdentifierNode_wrapper case 1, which casts to
			// String.
			descendentTbl.put("name", new DescendentType(false, 0, 1, true,
					false));
			leafParserTbl.put("source",
					new LeafSourceParser(parent, refMappers));
			// Both entries are leaves, so makeDescendent returns NodeParser only for names this
			// table does not list.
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
	 * Describes an if statement. Its attribute is source 0, and its children are labels 0,
	 * condition 1, trueBranch 2 and falseBranch 3.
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
			// Both branches are cast to StatementNodeIF in the wrapper.
			descendentTbl.put("trueBranch", new DescendentType(false, 0, 2,
					false, false));
			// falseBranch is listed like any other child. Whether it may be absent depends on the
			// parser that drives these calls.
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


	// ----------------------------------------------------------


	// ----------------------------------------------------------

	public class IntegerTypeNode_wrapper implements NodeEltWrapperIF {

		/**
		 * Holds the node that setAttr fills. The node is created in the constructor, so getNode
		 * never returns null.
		 */
		private IntegerTypeNode node;

		public IntegerTypeNode_wrapper(long id) {
			node = new IntegerTypeNode(id);
		}

		public IntegerTypeNode getNode() {
			return node;
		}

		public void setChild(int index, NodeEltWrapperIF elt) {
			// The switch has only a default, so any child index throws. The integer type has
			// attributes only.
			switch (index) {
			default:
				throw new ParserException(
						"Could not set element in IntegerTypeNode_wrapper");
			}
		}

		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				// The integer kind is attribute 1. It is cast to IntegerTypeNodeIF.IntType, which
				// LeafIntTypeParser must produce.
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

		/**
		 * The tables are created at field initialization here instead of in the constructor. The
		 * effect is the same, since they exist before the constructor body fills them.
		 */
		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<>();
		private NodeTypes parent;

		/**
		 * Describes an integer type with attributes source 0 and intType 1, and no children.
		 */
		public IntegerTypeNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0,
					true, false));
			// intType is attribute 1 and reaches setIntType in IntegerTypeNode_wrapper.
			descendentTbl.put("intType", new DescendentType(false, 0, 1,
					true, false));

			leafParserTbl.put("source", new LeafSourceParser(parent,
					refMappers));
			// LeafIntTypeParser is registered here and in no other table in this class.
			leafParserTbl.put("intType", new LeafIntTypeParser(parent,
					refMappers));
		}

		public IntegerTypeNode_wrapper getEmptyNode(long id) {

			return new IntegerTypeNode_wrapper(id);

		}

		public NodeParserIF makeDescendent(String name) {

			// Same choice as the ternary form in other descriptors: trim, use the leaf prototype
			// if present, otherwise build a NodeParser with the outer refMappers.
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

	public class LHSExpressionNode_wrapper implements NodeEltWrapperIF {

		/**
		 * Wraps an LHSExpressionNode with child labels 0 and attribute source 0.
		 */
		private LHSExpressionNode node;

		public LHSExpressionNode_wrapper(long id) {
			node = new LHSExpressionNode(id);
		}

		public LHSExpressionNode getNode() {
			return node;
		}

		public void setChild(int index, NodeEltWrapperIF elt) {
			// Only index 0 is accepted. return ends the method just as break would.
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				// Leaving through return here skips nothing, because no code follows the switch.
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

		/**
		 * Describes a left-hand-side expression with attribute source 0 and child labels 0. Its
		 * table has the same shape as ExpressionNode_type.
		 */
		public LHSExpressionNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			// labels shares position 0 with source. The fourth argument keeps them in separate
			// numberings.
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

		/**
		 * Wraps a LabelNode. Its child is identifier 0, and its attributes are source 0 and
		 * statement 1.
		 */
		private LabelNode node;

		public LabelNode_wrapper(long id) {
			node = new LabelNode(id);
		}

		public LabelNode getNode() {
			return node;
		}

		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				// The identifier is the only child, cast to IdentifierNodeIF.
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
				// The labelled statement is an attribute, not a child. It is cast to
				// StatementNodeIF, so the value for the stn_statement reference must already be a
				// statement node or null.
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

		/**
		 * Describes a label with attributes source 0 and stn_statement 1, and child identifier 0.
		 */
		public LabelNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			// The only reference in this table. Its text is read by LeafIntParser, and its slot in
			// LabelNode_wrapper casts to StatementNodeIF.
			descendentTbl.put("stn_statement", new DescendentType(false, 0, 1, true, true));
			// The identifier is a nested node at child 0, parsed by NodeParser.
			descendentTbl.put("identifier", new DescendentType(false, 0, 0, false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			// Registered as a leaf so that makeDescendent does not try to parse the reference as a
			// nested node.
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

		/**
		 * Describes a generic literal. Its attribute is source 0, and its children are labels 0,
		 * identifier 1 and type 2.
		 */
		public LiteralNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false, false));
			// Child 1 is cast to IdentifierNodeIF by LiteralNode_wrapper.
			descendentTbl.put("identifier", new DescendentType(false, 0, 1, false, false));
			// Child 2 is cast to TypeNodeIF, which here accepts any type node.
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

		/**
		 * Describes an integer literal. Its attributes are source 0 and integerValue 1, and its
		 * children are labels 0, identifier 1 and type 2.
		 */
		public IntegerLiteralNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			// integerValue and identifier both use position 1, one as an attribute and one as a
			// child. The wrapper resolves them through setAttr and setChild respectively.
			descendentTbl.put("integerValue", new DescendentType(false, 0, 1, true, false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false, false));
			// identifier sits at child position 1, so the wrapper's setChild case 1 receives it.
			descendentTbl.put("identifier", new DescendentType(false, 0, 1, false, false));
			descendentTbl.put("type", new DescendentType(false, 0, 2, false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			// LeafTASSIntParser must produce an IntegerNumberIF, because the wrapper casts
			// attribute 1 to that type.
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

		/**
		 * Describes an increment or decrement. Its attributes are source 0, prefix 1 and increment
		 * 2, and its children are labels 0 and lhs 1.
		 */
		public IncrementNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			// prefix is a Boolean leaf passed to setPrefix.
			descendentTbl.put("prefix", new DescendentType(false, 0, 1, true, false));
			// increment is a second Boolean leaf passed to setIncrement at attribute 2.
			descendentTbl.put("increment", new DescendentType(false, 0, 2, true, false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false, false));
			// The operand is an LHSExpressionNodeIF at child 1, as in assignments.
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

		/**
		 * Describes a local variable declaration. It has the shared declaration attributes 0 to 4,
		 * the reference bn_block at 5, and children type 0, identifier 1 and initializer 2.
		 */
		public LocalVariableDeclarationNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			descendentTbl.put("isConst", new DescendentType(false, 0, 1, true, false));
			descendentTbl.put("isVolatile", new DescendentType(false, 0, 2, true, false));
			descendentTbl.put("isRestrict", new DescendentType(false, 0, 3, true, false));
			descendentTbl.put("storageClass", new DescendentType(false, 0, 4, true, false));
			// The reference at 5 is cast to BlockNodeIF in the wrapper and passed to setBlock.
			descendentTbl.put("bn_block", new DescendentType(false, 0, 5, true, true));
			descendentTbl.put("type", new DescendentType(false, 0, 0, false, false));
			descendentTbl.put("identifier", new DescendentType(false, 0, 1, false, false));
			descendentTbl.put("initializer", new DescendentType(false, 0, 2, false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("isConst", new LeafBoolParser(parent, refMappers));
			leafParserTbl.put("isVolatile", new LeafBoolParser(parent, refMappers));
			leafParserTbl.put("isRestrict", new LeafBoolParser(parent, refMappers));
			leafParserTbl.put("storageClass", new LeafStorageClassParser(parent, refMappers));
			// The reference is read through LeafIntParser, as in the other declaration
			// descriptors.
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

		/**
		 * Describes a modification node with attribute source 0 and children labels 0 and lhs 1.
		 */
		public ModificationNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false, false));
			// lhs is cast to LHSExpressionNodeIF by ModificationNode_wrapper case 1.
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

		/**
		 * Describes an operator expression. Its attributes are source 0 and operator 1, its child
		 * labels is at 0, and argument is a repeated child whose base position is 1.
		 */
		public OperatorNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			descendentTbl.put("operator", new DescendentType(false, 0, 1, true, false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false, false));
			// The first two arguments, true and 1, appear only on repeated entries in this class.
			// Its base 1 matches OperatorNode_wrapper, which accepts child indices 1 to 3 and
			// stores argument index - 1. So the first argument arrives at 1 and becomes
			// setArgument(0), and a fourth argument, at index 4, throws.
			descendentTbl.put("argument", new DescendentType(true, 1, 1, false, false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			// LeafOperatorParser must yield an OperatorNodeIF.AST_OPERATOR, because the wrapper
			// casts attribute 1 to it.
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

		/**
		 * Describes an identifier and type pair. Its attribute is source 0, and its children are
		 * left 0 and right 1.
		 */
		public PairNode_IdentifierNode_TypeNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			// left is cast to IdentifierNodeIF in the wrapper.
			descendentTbl.put("left", new DescendentType(false, 0, 0, false, false));
			// right is cast to TypeNodeIF in the wrapper.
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

		/**
		 * Holds the pointer type being filled. Its single child slot receives the base type.
		 */
		private PointerTypeNode node;

		public PointerTypeNode_wrapper(long id) {
			node = new PointerTypeNode(id);
		}

		public PointerTypeNode getNode() {
			return node;
		}

		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				// Child 0 is the pointed-to type, cast to TypeNodeIF.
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

		/**
		 * Describes a pointer type with attribute source 0 and child baseType 0.
		 */
		public PointerTypeNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true, false));
			// baseType is the only child. PointerTypeNode_wrapper case 0 calls setBaseType with
			// it.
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
			switch (index) {
			case 0:
				// Only the labels sequence is a child. Every other index throws.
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
	 * Wraps a PureExpressionNode with child labels 0 and attribute source 0.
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
				// source is the only attribute. Index 1 or higher throws ParserException.
				return;
			default:
				throw new ParserException(
						"Could not set element in PureExpressionNode_wrapper");
			}
		}
	}

	/**
	 * Wraps a RealTypeNode, which takes attributes only: source 0 and floatType 1.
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
			// Every child index throws, as RealTypeNode_type lists no children.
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
				// The float kind is cast to RealTypeNodeIF.FloatType, which LeafFloatTypeParser
				// must produce.
				node.setFloatType((RealTypeNodeIF.FloatType) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in RealTypeNode_wrapper");
			}
		}
	}

	/**
	 * Wraps a ReturnNode with children labels 0 and expression 1, and attribute source 0.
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
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				// The returned value is child 1, cast to ExpressionNodeIF.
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
	 * Wraps a sequence of file nodes. Its child index is used directly as the element slot, and
	 * source is its only attribute.
	 */
	public class SequenceNode_FileNode_wrapper implements NodeEltWrapperIF {

		private SequenceNode<FileNodeIF> node;

		public SequenceNode_FileNode_wrapper(long id) {
			// The diamond infers SequenceNode<FileNodeIF> from the field type.
			node = new SequenceNode<>(id);
		}

		@Override
		public SequenceNode<FileNodeIF> getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			// The switch has only a default, so every child index goes to the element handling
			// below. No child index throws here.
			switch (index) {
			default:
				// (index - 0) % 1 is 0 for every int, so each call reaches case 0. For example,
				// index 3 gives 3 % 1 = 0.
				switch ((index - 0) % 1) {
				case 0:
					// The slot is (index - 0) / 1, which equals index. Index 3 stores the element
					// as sequence child 3. The cast to FileNodeIF is unchecked against the
					// sequence's generic type but checked against the interface.
					node.setChild((index - 0) / 1, (FileNodeIF) elt.getNode());
					break;
				default:
					// The inner switch never reaches this default, since the remainder above is
					// always 0.
					break;
				}
				// Returns after storing, so the switch falls through to no other code.
				return;
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				// The only accepted attribute is source at 0, cast to Source.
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
			// string is a leaf at attribute 1. Its wrapper slot casts to StringLiteralNodeIF.
			descendentTbl.put("string", new DescendentType(false, 0, 1, true,
					false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			// LeafStringLiteralParser appears only here in this class. FileNode_type and the
			// reference descriptors use LeafStringParser for plain names.
			leafParserTbl.put("string", new LeafStringLiteralParser(parent,
					refMappers));
		}

		@Override
		public PragmaNode_wrapper getEmptyNode(long id) {
			return new PragmaNode_wrapper(id);
		}

		@Override
		public NodeParserIF makeDescendent(String name) {
			// Reads the outer refMappers explicitly through NodeTypes.this, which is the same
			// field the unqualified descriptors reach implicitly.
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
	 * Describes a pure expression with attribute source 0 and child labels 0, the same layout as
	 * ExpressionNode_type.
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
	 * Describes a real literal. Its attributes are source 0 and realValue 1, and its children are
	 * labels 0, identifier 1 and type 2.
	 */
	public class RealLiteralNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();
		private NodeTypes parent;

		public RealLiteralNode_type(NodeTypes parent, RefMappers refMappers) {

			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			// realValue is attribute 1, read by LeafRationalParser and cast to RationalNumberIF in
			// the wrapper.
			descendentTbl.put("realValue", new DescendentType(false, 0, 1,
					true, false));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));
			descendentTbl.put("identifier", new DescendentType(false, 0, 1,
					false, false));
			// Child 2 is cast to RealTypeNodeIF, which is narrower than the TypeNodeIF used by the
			// integer literal, so a non-real type node here fails the cast.
			descendentTbl.put("type", new DescendentType(false, 0, 2, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			// The rational parser is registered only for realValue. Children still go to
			// NodeParser.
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
	 * Describes a real type with attributes source 0 and floatType 1, and no children.
	 */
	public class RealTypeNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();
		private NodeTypes parent;

		public RealTypeNode_type(NodeTypes parent, RefMappers refMappers) {

			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			// floatType is attribute 1, matching RealTypeNode_wrapper case 1.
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
	 * Describes a return statement with attribute source 0 and children labels 0 and expression 1.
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
			// The expression is child 1 and is cast to ExpressionNodeIF in ReturnNode_wrapper.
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
	 * Describes the tree root. Its attributes are source 0 and fdn_mainFunction 1, and its
	 * children are globalScopeNodes 0 and files 1.
	 */
	public class RootNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();
		private NodeTypes parent;

		public RootNode_type(NodeTypes parent, RefMappers refMappers) {

			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			// In this table only this entry has its last flag true, so isRefAttr
			// answers true for "fdn_mainFunction" alone. Its text is read by LeafIntParser.
			descendentTbl.put("fdn_mainFunction", new DescendentType(false, 0,
					1, true, true));
			// The global scope list is a nested sequence at child 0. RootNode_wrapper casts it to
			// SequenceNodeIF<GlobalScopeNodeIF>.
			descendentTbl.put("globalScopeNodes", new DescendentType(false, 0,
					0, false, false));
			// The file list is a nested sequence at child 1, cast to SequenceNodeIF<FileNodeIF>.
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
	 * Describes a sequence of expressions. Its attribute is source 0, and its repeated child has
	 * base position 0.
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
			// Marked as repeated, with true and 1 as its first arguments, and based at 0. This
			// matches the sequence wrapper, which stores child index n at element slot n.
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
			// Each element of the sequence, and the child name, get a NodeParser, since only
			// source has a leaf parser.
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
	 * Describes a sequence of files with the same layout as the expression sequence: attribute
	 * source and repeated child from 0.
	 */
	public class SequenceNode_FileNode_type implements NodeTypeIF {

		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();
		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();
		private NodeTypes parent;

		public SequenceNode_FileNode_type(NodeTypes parent, RefMappers refMappers) {

			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			// Repeated child based at 0. SequenceNode_FileNode_wrapper stores index n at slot n.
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

	/**
	 * Describes a sequence of formal parameter declarations with attribute source and a repeated
	 * child based at 0.
	 */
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

	/**
	 * Describes a sequence of global scope nodes with attribute source and a repeated child based
	 * at 0.
	 */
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

	/**
	 * Describes a sequence of labels with attribute source and a repeated child based at 0.
	 */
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


	// Node element wrappers
	public class VoidTypeNode_wrapper implements NodeEltWrapperIF {
		/**
		 * Holds the void type node. It has no children and only the source attribute.
		 */
		private VoidTypeNode node;

		public VoidTypeNode_wrapper(long id) {
			node = new VoidTypeNode(id);
		}

		public VoidTypeNode getNode() {
			return node;
		}

		public void setChild(int index, NodeEltWrapperIF elt) {
			// Every child index throws, matching VoidTypeNode_type, whose table lists no children.
			switch (index) {
			default:
				throw new ParserException(
						"Could not set element in VoidTypeNode_wrapper");
			}
		}

		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in VoidTypeNode_wrapper");
			}
		}
	}

	/**
	 * Wraps an ArrayTypeNode with children elementType 0 and extent 1, and attribute source 0.
	 */
	public class ArrayTypeNode_wrapper implements NodeEltWrapperIF {
		private ArrayTypeNode node;

		public ArrayTypeNode_wrapper(long id) {
			node = new ArrayTypeNode(id);
		}

		public ArrayTypeNode getNode() {
			return node;
		}

		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				// The element type is cast to TypeNodeIF before being stored.
				node.setElementType((TypeNodeIF) elt.getNode());
				break;
			case 1:
				// The extent is cast to ExpressionNodeIF. A size written as a plain number still
				// has to arrive as an expression node.
				node.setExtent((ExpressionNodeIF) elt.getNode());
				break;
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

	/**
	 * Wraps a generic StatementNode with child labels 0 and attribute source 0.
	 */
	public class StatementNode_wrapper implements NodeEltWrapperIF {
		private StatementNode node;

		public StatementNode_wrapper(long id) {
			node = new StatementNode(id);
		}

		public StatementNode getNode() {
			return node;
		}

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

	/**
	 * Wraps a SideEffectExpressionNode with child labels 0 and attribute source 0.
	 */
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
		/**
		 * Filled in the constructor with only the source leaf parser.
		 */
		private HashMap<String, NodeParserIF> leafParserTbl;

		private HashMap<String, DescendentType> descendentTbl;

		private NodeTypes parent;

		public VoidTypeNode_type(NodeTypes parent, RefMappers refMappers) {
			this.leafParserTbl = new HashMap<String, NodeParserIF>();
			this.descendentTbl = new HashMap<String, DescendentType>();
			this.parent = parent;
			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));

		}

		public VoidTypeNode_wrapper getEmptyNode(long id) {
			return new VoidTypeNode_wrapper(id);
		}

		public NodeParserIF makeDescendent(String name) {
			// Trims the parameter once and reuses it, so the containsKey check and the get lookup
			// see the same key.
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

	/**
	 * Describes a generic statement with attribute source 0 and child labels 0.
	 */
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

	/**
	 * Describes a side-effect expression with attribute source 0 and child labels 0.
	 */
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

	/**
	 * Describes a sequence of pure expressions with attribute source and a repeated child based at
	 * 0.
	 */
	public class SequenceNode_PureExpressionNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();

		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();

		private NodeTypes parent;

		public SequenceNode_PureExpressionNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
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

	/**
	 * Describes a sequence of statements with attribute source and a repeated child based at 0.
	 * Block bodies arrive through this kind.
	 */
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

	/**
	 * Describes a sequence of variable declarations with attribute source and a repeated child
	 * based at 0.
	 */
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

	/**
	 * Describes a sequence of identifier and type pairs with attribute source and a repeated child
	 * based at 0.
	 */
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

	/**
	 * Describes an array subscript. Its attribute is source 0, and its children are labels 0,
	 * arrayExpression 1 and indexExpression 2.
	 */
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
			// The array being indexed is child 1, cast to ExpressionNodeIF in
			// SubscriptNode_wrapper.
			descendentTbl.put("arrayExpression", new DescendentType(false, 0,
					1, false, false));
			// The index is child 2, also cast to ExpressionNodeIF.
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

	/**
	 * Describes a type definition with attribute source 0 and children identifier 0 and type 1.
	 */
	public class TypeDefinitionNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();

		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();

		private NodeTypes parent;

		public TypeDefinitionNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			// The defined name is a nested IdentifierNodeIF at child 0. The defined type follows
			// at child 1.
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

	/**
	 * Describes a type reference. Its attributes are source 0, name 1 and tdn_referent 2, and it
	 * has no children.
	 */
	public class TypeReferenceNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();

		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();

		private NodeTypes parent;

		public TypeReferenceNode_type(NodeTypes parent, RefMappers refMappers) {
			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			// The name is a String leaf at attribute 1, kept separately from the referent.
			descendentTbl.put("name", new DescendentType(false, 0, 1, true,
					false));
			// The last argument true marks a reference, and isRefAttr reports it.
			// The text is read by LeafIntParser.
			descendentTbl.put("tdn_referent", new DescendentType(false, 0, 2,
					true, true));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			// Both name and the referent have leaf parsers, so any NodeParser made here would
			// serve only names this table does not list.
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

	/**
	 * Describes a plain variable declaration with attributes 0 to 4 and children type 0,
	 * identifier 1 and initializer 2. Unlike the bound, formal, local and global variants, it has
	 * no reference attribute at 5.
	 */
	public class VariableDeclarationNode_type implements NodeTypeIF {
		private HashMap<String, NodeParserIF> leafParserTbl = new HashMap<String, NodeParserIF>();

		private HashMap<String, DescendentType> descendentTbl = new HashMap<String, DescendentType>();

		private NodeTypes parent;

		public VariableDeclarationNode_type(NodeTypes parent,
				RefMappers refMappers) {
			this.parent = parent;

			descendentTbl.put("source", new DescendentType(false, 0, 0, true,
					false));
			descendentTbl.put("isConst", new DescendentType(false, 0, 1, true,
					false));
			descendentTbl.put("isVolatile", new DescendentType(false, 0, 2,
					true, false));
			descendentTbl.put("isRestrict", new DescendentType(false, 0, 3,
					true, false));
			// storageClass at 4 is the last attribute. VariableDeclarationNode_wrapper throws for
			// index 5.
			descendentTbl.put("storageClass", new DescendentType(false, 0, 4,
					true, false));
			descendentTbl.put("type", new DescendentType(false, 0, 0, false,
					false));
			descendentTbl.put("identifier", new DescendentType(false, 0, 1,
					false, false));
			descendentTbl.put("initializer", new DescendentType(false, 0, 2,
					false, false));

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

	/**
	 * Describes a variable reference. Its attributes are source 0, name 1 and vdn_referent 2, and
	 * its only child is labels 0.
	 */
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
			// A reference attribute at 2. The wrapper casts it to VariableDeclarationNodeIF before
			// calling setReferent.
			descendentTbl.put("vdn_referent", new DescendentType(false, 0, 2,
					true, true));
			descendentTbl.put("labels", new DescendentType(false, 0, 0, false,
					false));

			leafParserTbl.put("source", new LeafSourceParser(parent, refMappers));
			leafParserTbl.put("name", new LeafStringParser(parent, refMappers));
			// The referent's text is read by LeafIntParser, like the other reference attributes in
			// this class.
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


	/**
	 * Wraps an AssertStatementNode with children labels 0 and predicate 1, and attribute source 0.
	 */
	public class AssertStatementNode_wrapper implements NodeEltWrapperIF {
		private AssertStatementNode node;

		public AssertStatementNode_wrapper(long id) {
			this.node = new AssertStatementNode(id);
		}

		@Override
		public AssertStatementNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				// The predicate must be an ExpressionNodeIF, which is the same type the
				// descriptor's predicate entry is parsed into.
				node.setPredicate((ExpressionNodeIF) elt.getNode());
				break;
			default:
				// The message uses the runtime simple class name, so it reads
				// AssertStatementNode_wrapper without a hard-coded string.
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				return;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

	/**
	 * Wraps an AssignmentNode. Its children are labels 0, lhs 1 and rhs 2, and its attributes are
	 * source 0 and assignmentType 1.
	 */
	public class AssignmentNode_wrapper implements NodeEltWrapperIF {
		private AssignmentNode node;

		public AssignmentNode_wrapper(long id) {
			this.node = new AssignmentNode(id);
		}

		@Override
		public AssignmentNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				// The left side is cast to LHSExpressionNodeIF. A plain expression that does not
				// implement it throws ClassCastException.
				node.setLhs((LHSExpressionNodeIF) elt.getNode());
				break;
			case 2:
				node.setRhs((ExpressionNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				// The assignment kind arrives from LeafAssignmentTypeParser and is cast to
				// AssignmentNodeIF.AST_ASSIGNMENT_TYPE.
				node.setAssignmentType((AssignmentNodeIF.AST_ASSIGNMENT_TYPE) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

	/**
	 * Wraps a BindingExpressionNode. Its children are labels 0, boundVariable 1, constraint 2 and
	 * expression 3, and its attributes are source 0 and quantifier 1.
	 */
	public class BindingExpressionNode_wrapper implements NodeEltWrapperIF {
		private BindingExpressionNode node;

		public BindingExpressionNode_wrapper(long id) {
			this.node = new BindingExpressionNode(id);
		}

		@Override
		public BindingExpressionNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				// The bound variable must be a BoundVariableDeclarationNodeIF, the kind whose
				// descriptor holds the back reference ben_containingExpression.
				node.setBoundVariable((BoundVariableDeclarationNodeIF) elt
						.getNode());
				break;
			case 2:
				node.setConstraint((PureExpressionNodeIF) elt.getNode());
				break;
			case 3:
				node.setExpression((PureExpressionNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				// The quantifier value is cast to BindingExpressionNodeIF.Quantifier.
				node.setQuantifier((BindingExpressionNodeIF.Quantifier) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

	/**
	 * Wraps a BlockNode whose three children are all sequences: labels 0, variables 1 and
	 * statements 2.
	 */
	public class BlockNode_wrapper implements NodeEltWrapperIF {
		private BlockNode node;

		public BlockNode_wrapper(long id) {
			this.node = new BlockNode(id);
		}

		@Override
		public BlockNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				// The variables list is cast to raw SequenceNodeIF, so its element type is not
				// checked at this point.
				node.setVariables((SequenceNodeIF) elt.getNode());
				break;
			case 2:
				node.setStatements((SequenceNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				return;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

	/**
	 * Wraps a BoundVariableDeclarationNode. Its children are type 0, identifier 1 and initializer
	 * 2, and its attributes run from 0 to 5.
	 */
	public class BoundVariableDeclarationNode_wrapper implements
			NodeEltWrapperIF {
		private BoundVariableDeclarationNode node;

		public BoundVariableDeclarationNode_wrapper(long id) {
			this.node = new BoundVariableDeclarationNode(id);
		}

		@Override
		public BoundVariableDeclarationNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setType((TypeNodeIF) elt.getNode());
				break;
			case 1:
				node.setIdentifier((IdentifierNodeIF) elt.getNode());
				break;
			case 2:
				node.setInitializer((ExpressionNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				// The qualifier flags at 1 to 3 are cast to Boolean. A null value would be passed
				// on unchanged.
				node.setConst((Boolean) elt.getNode());
				break;
			case 2:
				node.setVolatile((Boolean) elt.getNode());
				break;
			case 3:
				node.setRestrict((Boolean) elt.getNode());
				break;
			case 4:
				node.setStorageClass((VariableDeclarationNodeIF.StorageClass) elt.getNode());
				break;
			case 5:
				// Slot 5 is the ben_containingExpression reference. It is stored only if the value
				// is a BindingExpressionNodeIF or null.
				node.setContainingExpression((BindingExpressionNodeIF) elt
						.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

	/**
	 * Wraps a CompositeTypeNode. Its children are fields 0 and name 1, and its attributes are
	 * source 0 and isUnion 1.
	 */
	public class CompositeTypeNode_wrapper implements NodeEltWrapperIF {
		private CompositeTypeNode node;

		public CompositeTypeNode_wrapper(long id) {
			this.node = new CompositeTypeNode(id);
		}

		@Override
		public CompositeTypeNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setFields((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				node.setName((IdentifierNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				// The union flag is cast to Boolean and passed to setUnion.
				node.setUnion((Boolean) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

	/**
	 * Wraps a ForLoopNode. Its six children, at 0 to 5, are labels, body, invariants, initializer,
	 * condition and incrementer, and source is its only attribute.
	 */
	public class ForLoopNode_wrapper implements NodeEltWrapperIF {
		private ForLoopNode node;

		public ForLoopNode_wrapper(long id) {
			this.node = new ForLoopNode(id);
		}

		@Override
		public ForLoopNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				node.setBody((StatementNodeIF) elt.getNode());
				break;
			case 2:
				// The invariants list is stored as one sequence node through a raw cast.
				node.setInvariants((SequenceNodeIF) elt.getNode());
				break;
			case 3:
				node.setInitializer((StatementNodeIF) elt.getNode());
				break;
			case 4:
				node.setCondition((ExpressionNodeIF) elt.getNode());
				break;
			case 5:
				node.setIncrementer((StatementNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				return;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

	/**
	 * Wraps a FormalVariableDeclarationNode. Its children are type 0, identifier 1 and initializer
	 * 2, and its attributes run from 0 to 5.
	 */
	public class FormalVariableDeclarationNode_wrapper implements
			NodeEltWrapperIF {
		private FormalVariableDeclarationNode node;

		public FormalVariableDeclarationNode_wrapper(long id) {
			this.node = new FormalVariableDeclarationNode(id);
		}

		@Override
		public FormalVariableDeclarationNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setType((TypeNodeIF) elt.getNode());
				break;
			case 1:
				node.setIdentifier((IdentifierNodeIF) elt.getNode());
				break;
			case 2:
				node.setInitializer((ExpressionNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				node.setConst((Boolean) elt.getNode());
				break;
			case 2:
				node.setVolatile((Boolean) elt.getNode());
				break;
			case 3:
				node.setRestrict((Boolean) elt.getNode());
				break;
			case 4:
				node.setStorageClass((VariableDeclarationNodeIF.StorageClass) elt.getNode());
				break;
			case 5:
				// Slot 5 stores the owning function. The value must be a FunctionDeclarationNodeIF
				// or null.
				node.setFunction((FunctionDeclarationNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

	/**
	 * Wraps a FunctionDeclarationNode. Its children are identifier 0, outputType 1, formals 2 and
	 * body 3, and its attributes are source 0 and the definition reference 1.
	 */
	public class FunctionDeclarationNode_wrapper implements NodeEltWrapperIF {
		private FunctionDeclarationNode node;

		public FunctionDeclarationNode_wrapper(long id) {
			this.node = new FunctionDeclarationNode(id);
		}

		@Override
		public FunctionDeclarationNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setIdentifier((IdentifierNodeIF) elt.getNode());
				break;
			case 1:
				node.setOutputType((TypeNodeIF) elt.getNode());
				break;
			case 2:
				node.setFormals((SequenceNodeIF) elt.getNode());
				break;
			case 3:
				// The body is cast to BlockNodeIF, so a single statement that is not a block fails
				// here.
				node.setBody((BlockNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				// The definition reference is cast to FunctionDeclarationNodeIF, which is the same
				// interface this node implements through FunctionDeclarationNode.
				node.setDefinition((FunctionDeclarationNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

	/**
	 * Registered under id_FunctionInvocationNode, but builds a FunctionApplicationNode. Its
	 * children are labels 0, function 1 and arguments 2.
	 */
	public class FunctionInvocationNode_wrapper implements NodeEltWrapperIF {
		/**
		 * The field type is the concrete FunctionApplicationNode, which is also what getNode
		 * returns.
		 */
		private FunctionApplicationNode node;

		public FunctionInvocationNode_wrapper(long id) {
			this.node = new FunctionApplicationNode(id);
		}

		@Override
		public FunctionApplicationNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				node.setFunction((ExpressionNodeIF) elt.getNode());
				break;
			case 2:
				node.setArguments((SequenceNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				return;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

	/**
	 * Wraps a FunctionReferenceNode. Its child is labels 0, and its attributes are source 0, name
	 * 1 and referent 2.
	 */
	public class FunctionReferenceNode_wrapper implements NodeEltWrapperIF {
		private FunctionReferenceNode node;

		public FunctionReferenceNode_wrapper(long id) {
			this.node = new FunctionReferenceNode(id);
		}

		@Override
		public FunctionReferenceNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				return;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				node.setName((String) elt.getNode());
				break;
			case 2:
				// The referent must be a FunctionDeclarationNodeIF or null, or the cast throws.
				node.setReferent((FunctionDeclarationNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

	/**
	 * Wraps a GlobalVariableDeclarationNode. Its four children run from 0 to 3, and its ten
	 * attributes from 0 to 9, in the order GlobalVariableDeclarationNode_type lists them.
	 */
	public class GlobalVariableDeclarationNode_wrapper implements
			NodeEltWrapperIF {
		private GlobalVariableDeclarationNode node;

		public GlobalVariableDeclarationNode_wrapper(long id) {
			this.node = new GlobalVariableDeclarationNode(id);
		}

		@Override
		public GlobalVariableDeclarationNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setType((TypeNodeIF) elt.getNode());
				break;
			case 1:
				node.setIdentifier((IdentifierNodeIF) elt.getNode());
				break;
			case 2:
				node.setInitializer((ExpressionNodeIF) elt.getNode());
				break;
			case 3:
				// inputAssumption is child 3 and is cast to ExpressionNodeIF.
				node.setInputAssumption((ExpressionNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				node.setConst((Boolean) elt.getNode());
				break;
			case 2:
				node.setVolatile((Boolean) elt.getNode());
				break;
			case 3:
				node.setRestrict((Boolean) elt.getNode());
				break;
			case 4:
				node.setStorageClass((VariableDeclarationNodeIF.StorageClass) elt.getNode());
				break;
			case 5:
				// The vdn_definition reference at slot 5 is cast to VariableDeclarationNodeIF.
				node.setDefinition((VariableDeclarationNodeIF) elt.getNode());
				break;
			case 6:
				node.setIsDefinition((Boolean) elt.getNode());
				break;
			case 7:
				node.setIsInput((Boolean) elt.getNode());
				break;
			case 8:
				node.setIsOutput((Boolean) elt.getNode());
				break;
			case 9:
				node.setIsShared((Boolean) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

	/**
	 * Wraps an IfThenElseStatementNode. Its children are labels 0, condition 1, trueBranch 2 and
	 * falseBranch 3.
	 */
	public class IfThenElseStatementNode_wrapper implements NodeEltWrapperIF {

		private IfThenElseStatementNode node;

		public IfThenElseStatementNode_wrapper(long id) {
			node = new IfThenElseStatementNode(id);
		}

		@Override
		public IfThenElseStatementNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				node.setCondition((ExpressionNodeIF) elt.getNode());
				break;
			case 2:
				node.setTrueBranch((StatementNodeIF) elt.getNode());
				break;
			case 3:
				// The false branch is stored only when setChild is called with index 3. If it
				// never is, the node keeps whatever its constructor set.
				node.setFalseBranch((StatementNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in IfThenElseStatementNode_wrapper");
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
						"Could not set element in IfThenElseStatementNode_wrapper");
			}
		}
	}

	/**
	 * Wraps an IncrementNode. Its children are labels 0 and lhs 1, and its attributes are source
	 * 0, prefix 1 and increment 2.
	 */
	public class IncrementNode_wrapper implements NodeEltWrapperIF {

		private IncrementNode node;

		public IncrementNode_wrapper(long id) {
			node = new IncrementNode(id);
		}

		@Override
		public IncrementNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				node.setLhs((LHSExpressionNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in IncrementNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				// prefix and increment are two independent Boolean flags, at attributes 1 and 2.
				node.setPrefix((Boolean) elt.getNode());
				break;
			case 2:
				node.setIncrement((Boolean) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in IncrementNode_wrapper");
			}
		}
	}

	/**
	 * Wraps an IntegerLiteralNode. Its children are labels 0, identifier 1 and type 2, and its
	 * attributes are source 0 and integerValue 1.
	 */
	public class IntegerLiteralNode_wrapper implements NodeEltWrapperIF {

		private IntegerLiteralNode node;

		public IntegerLiteralNode_wrapper(long id) {
			node = new IntegerLiteralNode(id);
		}

		@Override
		public IntegerLiteralNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				node.setIdentifier((IdentifierNodeIF) elt.getNode());
				break;
			case 2:
				node.setType((TypeNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in IntegerLiteralNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				// The value is cast to IntegerNumberIF, the type LeafTASSIntParser must produce.
				node.setIntegerValue((IntegerNumberIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in IntegerLiteralNode_wrapper");
			}
		}
	}

	/**
	 * Wraps a LiteralNode. Its children are labels 0, identifier 1 and type 2, and source is its
	 * only attribute.
	 */
	public class LiteralNode_wrapper implements NodeEltWrapperIF {

		private LiteralNode node;

		public LiteralNode_wrapper(long id) {
			node = new LiteralNode(id);
		}

		@Override
		public LiteralNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				node.setIdentifier((IdentifierNodeIF) elt.getNode());
				break;
			case 2:
				node.setType((TypeNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in LiteralNode_wrapper");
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
						"Could not set element in LiteralNode_wrapper");
			}
		}
	}

	/**
	 * Wraps a LocalVariableDeclarationNode. Its children are type 0, identifier 1 and initializer
	 * 2, and its attributes run from 0 to 5.
	 */
	public class LocalVariableDeclarationNode_wrapper implements
			NodeEltWrapperIF {

		private LocalVariableDeclarationNode node;

		public LocalVariableDeclarationNode_wrapper(long id) {
			node = new LocalVariableDeclarationNode(id);
		}

		@Override
		public LocalVariableDeclarationNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setType((TypeNodeIF) elt.getNode());
				break;
			case 1:
				node.setIdentifier((IdentifierNodeIF) elt.getNode());
				break;
			case 2:
				node.setInitializer((ExpressionNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in LocalVariableDeclarationNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				node.setConst((Boolean) elt.getNode());
				break;
			case 2:
				node.setVolatile((Boolean) elt.getNode());
				break;
			case 3:
				node.setRestrict((Boolean) elt.getNode());
				break;
			case 4:
				node.setStorageClass((VariableDeclarationNodeIF.StorageClass) elt.getNode());
				break;
			case 5:
				// Slot 5 is the bn_block reference, cast to BlockNodeIF.
				node.setBlock((BlockNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in LocalVariableDeclarationNode_wrapper");
			}
		}
	}

	/**
	 * Wraps a ModificationNode. Its children are labels 0 and lhs 1, and source is its only
	 * attribute.
	 */
	public class ModificationNode_wrapper implements NodeEltWrapperIF {

		private ModificationNode node;

		public ModificationNode_wrapper(long id) {
			node = new ModificationNode(id);
		}

		@Override
		public ModificationNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				node.setLhs((LHSExpressionNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in ModificationNode_wrapper");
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
						"Could not set element in ModificationNode_wrapper");
			}
		}
	}

	/**
	 * Wraps an OperatorNode. Its children are labels at 0 and up to three arguments at 1 to 3, and
	 * its attributes are source 0 and operator 1.
	 */
	public class OperatorNode_wrapper implements NodeEltWrapperIF {

		private OperatorNode node;

		public OperatorNode_wrapper(long id) {
			node = new OperatorNode(id);
		}

		@Override
		public OperatorNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
			// Indices 1, 2 and 3 fall through to a single case, so all three arguments share one
			// store.
			case 2:
			case 3:
				// Child index is shifted down by one into the argument slot. For example, index 3
				// becomes setArgument(2), the third argument. Index 4 or higher reaches the
				// default and throws.
				node.setArgument(index - 1, (ExpressionNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in OperatorNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				// The operator is cast to OperatorNodeIF.AST_OPERATOR.
				node.setOperator((OperatorNodeIF.AST_OPERATOR) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in OperatorNode_wrapper");
			}
		}
	}

	/**
	 * Wraps a PairNode holding an identifier on the left, at child 0, and a type on the right, at
	 * child 1.
	 */
	public class PairNode_IdentifierNode_TypeNode_wrapper implements
			NodeEltWrapperIF {

		private PairNode<IdentifierNodeIF, TypeNodeIF> node;

		public PairNode_IdentifierNode_TypeNode_wrapper(long id) {
			// The pair's type arguments fix the cast targets used in setChild below.
			node = new PairNode<IdentifierNodeIF, TypeNodeIF>(id);
		}

		@Override
		public PairNode<IdentifierNodeIF, TypeNodeIF> getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLeft((IdentifierNodeIF) elt.getNode());
				break;
			case 1:
				node.setRight((TypeNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in PairNode_IdentifierNode_TypeNode_wrapper");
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
						"Could not set element in PairNode_IdentifierNode_TypeNode_wrapper");
			}
		}
	}

	/**
	 * Wraps a RealLiteralNode. Its children are labels 0, identifier 1 and type 2, and its
	 * attributes are source 0 and realValue 1.
	 */
	public class RealLiteralNode_wrapper implements NodeEltWrapperIF {

		private RealLiteralNode node;

		public RealLiteralNode_wrapper(long id) {
			node = new RealLiteralNode(id);
		}

		@Override
		public RealLiteralNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				node.setIdentifier((IdentifierNodeIF) elt.getNode());
				break;
			case 2:
				// The type child is cast to RealTypeNodeIF, a narrower type than in the integer
				// and generic literal wrappers.
				node.setType((RealTypeNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in RealLiteralNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				// The value is cast to RationalNumberIF, matching LeafRationalParser.
				node.setRealValue((RationalNumberIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in RealLiteralNode_wrapper");
			}
		}
	}

	
	/**
	 * Wrapper for RootNode.
	 */
	public class RootNode_wrapper implements NodeEltWrapperIF {
		
		/**
		 * Holds the tree root being built. Its children are the global scope list and the file
		 * list.
		 */
		private RootNode node;
		
		public RootNode_wrapper(long id) {
			node = new RootNode(id);
		}

		@Override
		public RootNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   // The generic cast is unchecked because of erasure. Only the raw SequenceNodeIF type is checked
   // at run time, not the element type.
   node.setGlobalScopeNodes((SequenceNodeIF<GlobalScopeNodeIF>) elt.getNode());
   break;
case 1:
   // The file list at child 1 is cast the same unchecked way to SequenceNodeIF<FileNodeIF>.
   node.setFiles((SequenceNodeIF<FileNodeIF>) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in RootNode_wrapper");
    			
			}			
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) elt.getNode());
   break;
case 1:
   // The main function reference, attribute 1, must be a FunctionDeclarationNodeIF or null.
   node.setMainFunction((FunctionDeclarationNodeIF) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in RootNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for SequenceNode<ExpressionNodeIF>.
	 */
	public class SequenceNode_ExpressionNode_wrapper implements NodeEltWrapperIF {
		
		/**
		 * Holds the expression sequence. Elements are stored by slot through setChild.
		 */
		private SequenceNode<ExpressionNodeIF> node;
		
		public SequenceNode_ExpressionNode_wrapper(long id) {
			node = new SequenceNode<ExpressionNodeIF>(id);
		}

		@Override
		public SequenceNode<ExpressionNodeIF> getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
		default:
		  // (index - 0) % 1 is 0 for every int, so case 0 always runs and no child index throws.
		  // Index 2, for example, gives remainder 0 and slot 2.
		  switch ((index - 0) % 1) {
		    case 0:
		      // The slot is (index - 0) / 1, which equals index. Each element is cast to
		      // ExpressionNodeIF before being stored.
		      node.setChild((index - 0) / 1, (ExpressionNodeIF) elt.getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   // source is the only attribute a sequence accepts. Other indices throw ParserException.
   node.setSource((Source) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in SequenceNode_ExpressionNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for SequenceNode<FormalVariableDeclarationNodeIF>.
	 */
	public class SequenceNode_FormalVariableDeclarationNode_wrapper implements NodeEltWrapperIF {
		
		/**
		 * Holds the sequence of formal parameter declarations, filled one slot per setChild call.
		 */
		private SequenceNode<FormalVariableDeclarationNodeIF> node;
		
		public SequenceNode_FormalVariableDeclarationNode_wrapper(long id) {
			node = new SequenceNode<FormalVariableDeclarationNodeIF>(id);
		}

		@Override
		public SequenceNode<FormalVariableDeclarationNodeIF> getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
		default:
		  switch ((index - 0) % 1) {
		    case 0:
		      // The element at child index n is cast to FormalVariableDeclarationNodeIF and stored
		      // at slot n.
		      node.setChild((index - 0) / 1, (FormalVariableDeclarationNodeIF) elt.getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in SequenceNode_FormalVariableDeclarationNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for SequenceNode<GlobalScopeNodeIF>.
	 */
	public class SequenceNode_GlobalScopeNode_wrapper implements NodeEltWrapperIF {
		
		/**
		 * Holds the sequence of global scope nodes that RootNode_wrapper stores at its child 0.
		 */
		private SequenceNode<GlobalScopeNodeIF> node;
		
		public SequenceNode_GlobalScopeNode_wrapper(long id) {
			node = new SequenceNode<GlobalScopeNodeIF>(id);
		}

		@Override
		public SequenceNode<GlobalScopeNodeIF> getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
		default:
		  switch ((index - 0) % 1) {
		    case 0:
		      // Each element is cast to GlobalScopeNodeIF and stored at the slot equal to its
		      // child index.
		      node.setChild((index - 0) / 1, (GlobalScopeNodeIF) elt.getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in SequenceNode_GlobalScopeNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for SequenceNode<LabelNodeIF>.
	 */
	public class SequenceNode_LabelNode_wrapper implements NodeEltWrapperIF {
		
		/**
		 * Holds a sequence of labels. Its elements are LabelNodeIF values stored at their child
		 * index.
		 */
		private SequenceNode<LabelNodeIF> node;
		
		public SequenceNode_LabelNode_wrapper(long id) {
			node = new SequenceNode<LabelNodeIF>(id);
		}

		@Override
		public SequenceNode<LabelNodeIF> getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
		default:
		  switch ((index - 0) % 1) {
		    case 0:
		      node.setChild((index - 0) / 1, (LabelNodeIF) elt.getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in SequenceNode_LabelNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for SequenceNode<PureExpressionNodeIF>.
	 */
	public class SequenceNode_PureExpressionNode_wrapper implements NodeEltWrapperIF {
		
		/**
		 * Holds a sequence of pure expressions. Its elements are stored at their child index after
		 * a cast to PureExpressionNodeIF.
		 */
		private SequenceNode<PureExpressionNodeIF> node;
		
		public SequenceNode_PureExpressionNode_wrapper(long id) {
			node = new SequenceNode<PureExpressionNodeIF>(id);
		}

		@Override
		public SequenceNode<PureExpressionNodeIF> getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
		default:
		  switch ((index - 0) % 1) {
		    case 0:
		      node.setChild((index - 0) / 1, (PureExpressionNodeIF) elt.getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in SequenceNode_PureExpressionNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for SequenceNode<StatementNodeIF>.
	 */
	public class SequenceNode_StatementNode_wrapper implements NodeEltWrapperIF {
		
		/**
		 * Holds a sequence of statements. Its elements are stored at their child index after a
		 * cast to StatementNodeIF.
		 */
		private SequenceNode<StatementNodeIF> node;
		
		public SequenceNode_StatementNode_wrapper(long id) {
			node = new SequenceNode<StatementNodeIF>(id);
		}

		@Override
		public SequenceNode<StatementNodeIF> getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
		default:
		  switch ((index - 0) % 1) {
		    case 0:
		      node.setChild((index - 0) / 1, (StatementNodeIF) elt.getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in SequenceNode_StatementNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for SequenceNode<VariableDeclarationNodeIF>.
	 */
	public class SequenceNode_VariableDeclarationNode_wrapper implements NodeEltWrapperIF {
		
		/**
		 * Holds a sequence of variable declarations. Its elements are stored at their child index
		 * after a cast to VariableDeclarationNodeIF.
		 */
		private SequenceNode<VariableDeclarationNodeIF> node;
		
		public SequenceNode_VariableDeclarationNode_wrapper(long id) {
			node = new SequenceNode<VariableDeclarationNodeIF>(id);
		}

		@Override
		public SequenceNode<VariableDeclarationNodeIF> getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
		default:
		  switch ((index - 0) % 1) {
		    case 0:
		      node.setChild((index - 0) / 1, (VariableDeclarationNodeIF) elt.getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in SequenceNode_VariableDeclarationNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for SequenceNode<PairNodeIF<IdentifierNodeIF, TypeNodeIF>>.
	 */
	public class SequenceNode_PairNode_IdentifierNode_TypeNode_wrapper implements NodeEltWrapperIF {
		
		/**
		 * Holds a sequence of identifier and type pairs typed by PairNodeIF.
		 */
		private SequenceNode<PairNodeIF<IdentifierNodeIF, TypeNodeIF>> node;
		
		public SequenceNode_PairNode_IdentifierNode_TypeNode_wrapper(long id) {
			node = new SequenceNode<PairNodeIF<IdentifierNodeIF, TypeNodeIF>>(id);
		}

		@Override
		public SequenceNode<PairNodeIF<IdentifierNodeIF, TypeNodeIF>> getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
		default:
		  switch ((index - 0) % 1) {
		    case 0:
		      // The cast to the parameterized pair type is unchecked. Only the PairNodeIF
		      // interface is verified at run time.
		      node.setChild((index - 0) / 1, (PairNodeIF<IdentifierNodeIF, TypeNodeIF>) elt.getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in SequenceNode_PairNode_IdentifierNode_TypeNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for SubscriptNode.
	 */
	public class SubscriptNode_wrapper implements NodeEltWrapperIF {
		
		/**
		 * Wraps a SubscriptNode. Its children are labels 0, arrayExpression 1 and indexExpression
		 * 2, and source is its only attribute.
		 */
		private SubscriptNode node;
		
		public SubscriptNode_wrapper(long id) {
			node = new SubscriptNode(id);
		}

		@Override
		public SubscriptNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   // The labels cast to SequenceNodeIF<LabelNodeIF> checks only the raw interface at run time.
   node.setLabels((SequenceNodeIF<LabelNodeIF>) elt.getNode());
   break;
case 1:
   node.setArrayExpression((ExpressionNodeIF) elt.getNode());
   break;
case 2:
   node.setIndexExpression((ExpressionNodeIF) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in SubscriptNode_wrapper");
    			
			}			
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in SubscriptNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for TypeDefinitionNode.
	 */
	public class TypeDefinitionNode_wrapper implements NodeEltWrapperIF {
		
		/**
		 * Wraps a TypeDefinitionNode. Its children are identifier 0 and type 1, and source is its
		 * only attribute.
		 */
		private TypeDefinitionNode node;
		
		public TypeDefinitionNode_wrapper(long id) {
			node = new TypeDefinitionNode(id);
		}

		@Override
		public TypeDefinitionNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setIdentifier((IdentifierNodeIF) elt.getNode());
   break;
case 1:
   node.setType((TypeNodeIF) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in TypeDefinitionNode_wrapper");
    			
			}			
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in TypeDefinitionNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for TypeReferenceNode.
	 */
	public class TypeReferenceNode_wrapper implements NodeEltWrapperIF {
		
		/**
		 * Wraps a TypeReferenceNode. It has no children, and its attributes are source 0, name 1
		 * and referent 2.
		 */
		private TypeReferenceNode node;
		
		public TypeReferenceNode_wrapper(long id) {
			node = new TypeReferenceNode(id);
		}

		@Override
		public TypeReferenceNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
// Every child index throws, matching TypeReferenceNode_type, which lists no children.
default:
   throw new ParserException("Could not set element in TypeReferenceNode_wrapper");
    			
			}			
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) elt.getNode());
   break;
case 1:
   node.setName((String) elt.getNode());
   break;
case 2:
   // The referent is cast to TypeDefinitionNodeIF, so the tdn_referent value must be a type
   // definition node or null when setAttr runs.
   node.setReferent((TypeDefinitionNodeIF) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in TypeReferenceNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for VariableDeclarationNode.
	 */
	public class VariableDeclarationNode_wrapper implements NodeEltWrapperIF {
		
		/**
		 * Wraps a plain VariableDeclarationNode. Its children run from 0 to 2 and its attributes
		 * from 0 to 4.
		 */
		private VariableDeclarationNode node;
		
		public VariableDeclarationNode_wrapper(long id) {
			node = new VariableDeclarationNode(id);
		}

		@Override
		public VariableDeclarationNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setType((TypeNodeIF) elt.getNode());
   break;
case 1:
   node.setIdentifier((IdentifierNodeIF) elt.getNode());
   break;
case 2:
   node.setInitializer((ExpressionNodeIF) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in VariableDeclarationNode_wrapper");
    			
			}			
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) elt.getNode());
   break;
case 1:
   node.setConst((Boolean) elt.getNode());
   break;
case 2:
   node.setVolatile((Boolean) elt.getNode());
   break;
case 3:
   node.setRestrict((Boolean) elt.getNode());
   break;
case 4:
   // storageClass at 4 is the last accepted attribute. Index 5 throws here, unlike the declaration
   // wrappers that carry a reference.
   node.setStorageClass((VariableDeclarationNodeIF.StorageClass) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in VariableDeclarationNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for VariableReferenceNode.
	 */
	public class VariableReferenceNode_wrapper implements NodeEltWrapperIF {
		
		/**
		 * Wraps a VariableReferenceNode. Its child is labels 0, and its attributes are source 0,
		 * name 1 and referent 2.
		 */
		private VariableReferenceNode node;
		
		public VariableReferenceNode_wrapper(long id) {
			node = new VariableReferenceNode(id);
		}

		@Override
		public VariableReferenceNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setLabels((SequenceNodeIF<LabelNodeIF>) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in VariableReferenceNode_wrapper");
    			
			}			
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) elt.getNode());
   break;
case 1:
   node.setName((String) elt.getNode());
   break;
case 2:
   // The referent is cast to VariableDeclarationNodeIF, so the vdn_referent value must be a
   // declaration node or null.
   node.setReferent((VariableDeclarationNodeIF) elt.getNode());
   break;
default:
   throw new ParserException("Could not set element in VariableReferenceNode_wrapper");
    			
			}	
		}
		
	}
}
