package edu.telvolix.cis.vsl.tass.ast.parser;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.VariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.LHSExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.OperatorNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.StringLiteralNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.BlockNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.IntegerTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.RealTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.IdentifierNode;
import edu.telvolix.cis.vsl.tass.ast.impl.LabelNode;
import edu.telvolix.cis.vsl.tass.ast.impl.PairNode;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.LocalVariableDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.IncrementNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.IntegerLiteralNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.LHSExpressionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.LiteralNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.ModificationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.OperatorNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.PureExpressionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.RealLiteralNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.IfThenElseStatementNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.PragmaNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.ReturnNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.IntegerTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.PointerTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.RealTypeNode;
import edu.telvolix.cis.vsl.tass.number.IF.IntegerNumberIF;
import edu.telvolix.cis.vsl.tass.number.IF.RationalNumberIF;
import edu.telvolix.cis.vsl.tass.util.Source;

/**
 * Holds one wrapper per AST node class so that a generic builder can fill any node by numbered
 * slots. setChild takes sub-nodes and setAttr takes the rest, such as source, names, flags, values
 * and enum kinds. Each slot number is a fixed contract with the caller, so renumbering a case
 * breaks every caller that fills that node. The wrappers are inner, non-static classes, so
 * creating one needs an enclosing NodeTypes instance.
 */
class NodeTypes {

	public class IdentifierNode_wrapper implements NodeEltWrapperIF {

		private IdentifierNode node;

		/**
		 * The id is passed straight to the node. The wrapper creates exactly one node and then
		 * mutates it in place through the setters.
		 */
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
			// Slot 0 is the source and slot 1 the name string. Passing an element whose node is
			// not of the cast type throws ClassCastException, not ParserException.
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				node.setName((String) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in IdentifierNode_wrapper");
			}
		}
	}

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
			// Slot 0 is labels, slot 1 the condition, slot 2 the true branch and slot 3 the false
			// branch. Any index above 3 throws ParserException.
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
			// Slot 1 sets the prefix flag and slot 2 the increment flag. Both must arrive as
			// Boolean node values, or the cast fails.
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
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
			// Slot 1 takes the literal value as an IntegerNumberIF. The source is always slot 0 in
			// every wrapper.
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				node.setIntegerValue((IntegerNumberIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in IntegerLiteralNode_wrapper");
			}
		}
	}

	public class IntegerTypeNode_wrapper implements NodeEltWrapperIF {

		private IntegerTypeNode node;

		public IntegerTypeNode_wrapper(long id) {
			node = new IntegerTypeNode(id);
		}

		@Override
		public IntegerTypeNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			default:
				throw new ParserException(
						"Could not set element in IntegerTypeNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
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

	public class LHSExpressionNode_wrapper implements NodeEltWrapperIF {

		private LHSExpressionNode node;

		public LHSExpressionNode_wrapper(long id) {
			node = new LHSExpressionNode(id);
		}

		@Override
		public LHSExpressionNode getNode() {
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
						"Could not set element in LHSExpressionNode_wrapper");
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
						"Could not set element in LHSExpressionNode_wrapper");
			}
		}
	}

	public class LabelNode_wrapper implements NodeEltWrapperIF {

		private LabelNode node;

		public LabelNode_wrapper(long id) {
			node = new LabelNode(id);
		}

		@Override
		public LabelNode getNode() {
			return node;
		}

		@Override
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

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				// The labelled statement is filled through attribute slot 1, not through setChild.
				// Callers must send it with setAttr, and setChild accepts only the identifier.
				node.setStatement((StatementNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in LabelNode_wrapper");
			}
		}
	}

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

		/**
		 * There is no labels slot here, unlike the statement wrappers. Slot 0 is the type, slot 1
		 * the identifier and slot 2 the initializer.
		 */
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
			// Slots 1 to 3 are the const, volatile and restrict flags, in that order. Slot 4 is
			// the storage class and slot 5 the block.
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
				// The enclosing block is attribute slot 5, not a child. It is set with setAttr
				// after the flags and the storage class.
				node.setBlock((BlockNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in LocalVariableDeclarationNode_wrapper");
			}
		}
	}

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
			case 2:
			case 3:
				// Child slots 1, 2 and 3 are shifted down by one to argument positions 0, 1 and 2.
				// For example, child 3 becomes argument 2. Slot 0 is kept for labels, and an
				// operator can receive at most three arguments here.
				node.setArgument(index - 1, (ExpressionNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in OperatorNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			// The operator kind is attribute slot 1, separate from the argument children. It must
			// be an AST_OPERATOR value.
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				node.setOperator((OperatorNodeIF.AST_OPERATOR) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in OperatorNode_wrapper");
			}
		}
	}

	public class PairNode_IdentifierNode_TypeNode_wrapper implements
			NodeEltWrapperIF {

		private PairNode<IdentifierNodeIF, TypeNodeIF> node;

		public PairNode_IdentifierNode_TypeNode_wrapper(long id) {
			node = new PairNode<IdentifierNodeIF, TypeNodeIF>(id);
		}

		@Override
		public PairNode<IdentifierNodeIF, TypeNodeIF> getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			// Left is always the identifier (slot 0) and right the type (slot 1). Swapping the
			// slots makes the casts fail.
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

	public class PointerTypeNode_wrapper implements NodeEltWrapperIF {

		private PointerTypeNode node;

		public PointerTypeNode_wrapper(long id) {
			node = new PointerTypeNode(id);
		}

		@Override
		public PointerTypeNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			// The only child is the base type at slot 0.
			case 0:
				node.setBaseType((TypeNodeIF) elt.getNode());
				return;
			default:
				throw new ParserException(
						"Could not set element in PointerTypeNode_wrapper");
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
						"Could not set element in PointerTypeNode_wrapper");
			}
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
				// Only a RealTypeNodeIF is accepted here, while the integer and plain literal
				// wrappers take any TypeNodeIF. Any other type node fails the cast with a
				// ClassCastException rather than a ParserException.
				node.setType((RealTypeNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in RealLiteralNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			// Slot 1 takes the value as a RationalNumberIF.
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				node.setRealValue((RationalNumberIF) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in RealLiteralNode_wrapper");
			}
		}
	}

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
			switch (index) {
			default:
				throw new ParserException(
						"Could not set element in RealTypeNode_wrapper");
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			// Slot 1 carries the float kind as a RealTypeNodeIF.FloatType.
			switch (index) {
			case 0:
				node.setSource((Source) elt.getNode());
				break;
			case 1:
				node.setFloatType((RealTypeNodeIF.FloatType) elt.getNode());
				break;
			default:
				throw new ParserException(
						"Could not set element in RealTypeNode_wrapper");
			}
		}
	}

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

}
