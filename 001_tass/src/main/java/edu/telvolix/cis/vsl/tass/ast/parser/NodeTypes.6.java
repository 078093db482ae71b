package edu.telvolix.cis.vsl.tass.ast.parser;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.BoundVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.VariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.AssignmentNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.BindingExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.LHSExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.PureExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.BlockNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.FileNode;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.BoundVariableDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.FormalVariableDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.FunctionDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.GlobalVariableDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.AssignmentNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.BindingExpressionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.ExpressionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.FunctionInvocationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.FunctionReferenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.AssertStatementNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.BlockNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.ForLoopNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.BooleanTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.CompositeTypeNode;
import edu.telvolix.cis.vsl.tass.util.Source;

/**
 * Inner wrapper classes, one per node kind. Each wrapper creates its node from
 * an id, and hands out child and attribute elements to the node by index.
 */
class NodeTypes {

	/**
	 * Inner classes are not static, so each wrapper can only be created through an enclosing
	 * NodeTypes instance. The index numbering in setChild and setAttr is the contract with
	 * whatever feeds the wrappers, so renumbering a case changes which field a given element lands
	 * in.
	 */
	public class AssertStatementNode_wrapper implements NodeEltWrapperIF {
		private AssertStatementNode node;

		/**
		 * The node is created once, here, and the wrapper owns that same instance for its whole
		 * life; setChild and setAttr only fill fields on it.
		 */
		public AssertStatementNode_wrapper(long id) {
			this.node = new AssertStatementNode(id);
		}

		@Override
		public AssertStatementNode getNode() {
			// Always returns the instance made in the constructor, so a caller that fetched the
			// node early sees children and attributes set afterwards.
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			// The cast of elt.getNode() is unchecked until it runs, so an element of the wrong
			// kind at a valid index fails with ClassCastException, not ParserException. Child 0 is
			// the label sequence for statements and expressions.
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				node.setPredicate((ExpressionNodeIF) elt.getNode());
				break;
			default:
				// Any index with no case, including negative ones, ends here; the message names
				// the concrete wrapper class so the failing node kind is visible.
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			// Attributes carry plain values as well as nodes: elt.getNode() may return a Source,
			// Boolean, String or enum constant. Index 0 is the source in every wrapper except
			// FileNode.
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
				// Index 1 is the left-hand side and index 2 the right-hand side; swapping them
				// would compile but assign in the wrong direction.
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
				// The element for this index must hold an AST_ASSIGNMENT_TYPE constant itself, not
				// a node wrapping one.
				node.setAssignmentType((AssignmentNodeIF.AST_ASSIGNMENT_TYPE) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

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
				// The bound variable, constraint and body expression occupy indices 1, 2 and 3
				// after the labels at 0.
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
				// The quantifier arrives as an enum constant through getNode(), just like the
				// other plain-value attributes.
				node.setQuantifier((BindingExpressionNodeIF.Quantifier) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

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

	public class BooleanTypeNode_wrapper implements NodeEltWrapperIF {
		private BooleanTypeNode node;

		public BooleanTypeNode_wrapper(long id) {
			this.node = new BooleanTypeNode(id);
		}

		@Override
		public BooleanTypeNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			// A boolean type node has no children, so every index is rejected, including 0.
			switch (index) {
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
				// Declarations have no labels, so child numbering starts with the type at 0, then
				// the identifier and the initializer.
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
				// Indices 1 to 4 (const, volatile, restrict and storage class) use the same
				// numbering in all three variable declaration wrappers; only index 5 differs
				// between them.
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
				// Index 5 here links the variable to a binding expression; the formal and global
				// wrappers use index 5 for a different field.
				node.setContainingExpression((BindingExpressionNodeIF) elt
						.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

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
				// Unlike most wrappers, child 0 here is the field sequence, not labels, and the
				// name comes second.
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
				// The Boolean passed here selects union rather than struct for this composite
				// type.
				node.setUnion((Boolean) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

	public class ExpressionNode_wrapper implements NodeEltWrapperIF {
		private ExpressionNode node;

		public ExpressionNode_wrapper(long id) {
			this.node = new ExpressionNode(id);
		}

		@Override
		public ExpressionNode getNode() {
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
				return;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

	public class FileNode_wrapper implements NodeEltWrapperIF {
		private FileNode node;

		public FileNode_wrapper(long id) {
			this.node = new FileNode(id);
		}

		@Override
		public FileNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			// A file node accepts no children through this wrapper; every index throws.
			switch (index) {
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			// This is the one wrapper whose attribute 0 is not a Source: indices 0 and 1 are both
			// Strings (file name, then contents), so a swap would not be caught by the cast.
			switch (index) {
			case 0:
				node.setFileName((String) elt.getNode());
				break;
			case 1:
				node.setContents((String) elt.getNode());
				break;
			case 2:
				node.setIsSystem((Boolean) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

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
				// The body comes before the loop header parts: index 1 is the body and 2 the
				// invariants, then 3 to 5 are the initializer, condition and incrementer. This
				// differs from source order.
				node.setBody((StatementNodeIF) elt.getNode());
				break;
			case 2:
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
				// Index 5 links the formal parameter to its function declaration, not to a binding
				// expression as in the bound variable wrapper.
				node.setFunction((FunctionDeclarationNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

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
				// The identifier comes before the output type here, the reverse of the
				// type-then-identifier order used by the variable declaration wrappers.
				node.setOutputType((TypeNodeIF) elt.getNode());
				break;
			case 2:
				node.setFormals((SequenceNodeIF) elt.getNode());
				break;
			case 3:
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
				// The definition is passed as an attribute, not as a child, and must already be a
				// FunctionDeclarationNodeIF.
				node.setDefinition((FunctionDeclarationNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

	public class FunctionInvocationNode_wrapper implements NodeEltWrapperIF {
		private FunctionInvocationNode node;

		public FunctionInvocationNode_wrapper(long id) {
			this.node = new FunctionInvocationNode(id);
		}

		@Override
		public FunctionInvocationNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
			case 0:
				node.setLabels((SequenceNodeIF) elt.getNode());
				break;
			case 1:
				// The callee is any expression, not only a function reference.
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
				// The name arrives as a raw String attribute, separate from the referent set at
				// index 2.
				node.setName((String) elt.getNode());
				break;
			case 2:
				node.setReferent((FunctionDeclarationNodeIF) elt.getNode());
				break;
			default:
				throw new ParserException("Could not set element in "
						+ getClass().getSimpleName());
			}
		}
	}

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
				// Index 3 is the only child beyond the type, identifier and initializer that the
				// other variable declaration wrappers share.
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
				// Indices 5 to 9 exist only for globals; the definition at 5 is typed as
				// VariableDeclarationNodeIF, not as a global node.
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

}
