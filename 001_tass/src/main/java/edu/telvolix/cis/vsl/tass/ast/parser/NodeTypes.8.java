package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.ast.IF.FileNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.GlobalScopeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.LabelNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.PairNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.TypeDefinitionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FormalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.VariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.PureExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.RootNode;
import edu.telvolix.cis.vsl.tass.ast.impl.SequenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.TypeDefinitionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.VariableDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.SideEffectExpressionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.SubscriptNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.VariableReferenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.StatementNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.TypeReferenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.VoidTypeNode;
import edu.telvolix.cis.vsl.tass.util.Source;

// Wrapper classes that build AST nodes by id and attach their children and
// attributes by index.
class NodeTypes {
	
	/**
	 * Wrapper for RootNode.
	 */
	public class RootNode_wrapper implements NodeEltWrapperIF {
		
		private RootNode node;
		
		/**
		 * Each wrapper is a non-static inner class, so it can only be constructed through an
		 * existing NodeTypes instance. The id is passed unchanged to the node it wraps.
		 */
		public RootNode_wrapper(long id) {
			node = new RootNode(id);
		}

		@Override
		public RootNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			// Child slots: 0 holds the global-scope sequence, 1 the file sequence. Any other index
			// throws ParserException, and the message does not name the index.
			switch (index) {
case 0:
   // The cast to a parameterized SequenceNodeIF is unchecked because of erasure. A sequence
   // holding the wrong element type passes here and fails only where one of its elements is later
   // read.
   node.setGlobalScopeNodes((SequenceNodeIF<GlobalScopeNodeIF>) ((NodeEltWrapperIF) elt).getNode());
   break;
case 1:
   node.setFiles((SequenceNodeIF<FileNodeIF>) ((NodeEltWrapperIF) elt).getNode());
   break;
default:
   throw new ParserException("Could not set element in RootNode_wrapper");
    			
			}			
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			// Attribute indices are numbered separately from child indices. Index 0 is the source
			// in every wrapper in this file.
			switch (index) {
case 0:
   // getNode on an attribute element can yield a plain value such as a Source rather than an AST
   // node. The cast throws ClassCastException if the element holds something else.
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
   break;
case 1:
   node.setMainFunction((FunctionDeclarationNodeIF) ((NodeEltWrapperIF) elt).getNode());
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
		  // With no case labels, every index reaches this default, and (index - 0) % 1 is 0 for
		  // any int, even a negative one, so case 0 always runs. The position is (index - 0) / 1,
		  // which is just index: child 3 goes to position 3. No index is rejected here, unlike in
		  // the fixed-slot wrappers.
		  switch ((index - 0) % 1) {
		    case 0:
		      // An element of the wrong type throws ClassCastException here, before setChild is
		      // reached.
		      node.setChild((index - 0) / 1, (ExpressionNodeIF) ((NodeEltWrapperIF) elt).getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
   break;
default:
   throw new ParserException("Could not set element in SequenceNode_ExpressionNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for SequenceNode<FileNodeIF>.
	 */
	public class SequenceNode_FileNode_wrapper implements NodeEltWrapperIF {
		
		private SequenceNode<FileNodeIF> node;
		
		public SequenceNode_FileNode_wrapper(long id) {
			node = new SequenceNode<FileNodeIF>(id);
		}

		@Override
		public SequenceNode<FileNodeIF> getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
		default:
		  switch ((index - 0) % 1) {
		    case 0:
		      // Same mapping as the expression sequence: child i goes to position i, and no index
		      // is rejected.
		      node.setChild((index - 0) / 1, (FileNodeIF) ((NodeEltWrapperIF) elt).getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
   break;
default:
   throw new ParserException("Could not set element in SequenceNode_FileNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for SequenceNode<FormalVariableDeclarationNodeIF>.
	 */
	public class SequenceNode_FormalVariableDeclarationNode_wrapper implements NodeEltWrapperIF {
		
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
		      // Same mapping as the expression sequence: child i goes to position i, and no index
		      // is rejected.
		      node.setChild((index - 0) / 1, (FormalVariableDeclarationNodeIF) ((NodeEltWrapperIF) elt).getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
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
		      // Same mapping as the expression sequence: child i goes to position i, and no index
		      // is rejected.
		      node.setChild((index - 0) / 1, (GlobalScopeNodeIF) ((NodeEltWrapperIF) elt).getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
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
		      // Same mapping as the expression sequence: child i goes to position i, and no index
		      // is rejected.
		      node.setChild((index - 0) / 1, (LabelNodeIF) ((NodeEltWrapperIF) elt).getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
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
		      // Same mapping as the expression sequence: child i goes to position i, and no index
		      // is rejected.
		      node.setChild((index - 0) / 1, (PureExpressionNodeIF) ((NodeEltWrapperIF) elt).getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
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
		      // Same mapping as the expression sequence: child i goes to position i, and no index
		      // is rejected.
		      node.setChild((index - 0) / 1, (StatementNodeIF) ((NodeEltWrapperIF) elt).getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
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
		      // Same mapping as the expression sequence: child i goes to position i, and no index
		      // is rejected.
		      node.setChild((index - 0) / 1, (VariableDeclarationNodeIF) ((NodeEltWrapperIF) elt).getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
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
		      // Only the outer PairNodeIF is checked at runtime. Its identifier and type arguments
		      // are erased and are not verified here.
		      node.setChild((index - 0) / 1, (PairNodeIF<IdentifierNodeIF, TypeNodeIF>) ((NodeEltWrapperIF) elt).getNode());
		      break;
		  }
		}
			
		}
		

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
   break;
default:
   throw new ParserException("Could not set element in SequenceNode_PairNode_IdentifierNode_TypeNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for SideEffectExpressionNode.
	 */
	public class SideEffectExpressionNode_wrapper implements NodeEltWrapperIF {
		
		private SideEffectExpressionNode node;
		
		public SideEffectExpressionNode_wrapper(long id) {
			node = new SideEffectExpressionNode(id);
		}

		@Override
		public SideEffectExpressionNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   // Slot 0 holds the label sequence, as it does for the statement, subscript and
   // variable-reference wrappers.
   node.setLabels((SequenceNodeIF<LabelNodeIF>) ((NodeEltWrapperIF) elt).getNode());
   break;
default:
   throw new ParserException("Could not set element in SideEffectExpressionNode_wrapper");
    			
			}			
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
   break;
default:
   throw new ParserException("Could not set element in SideEffectExpressionNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for StatementNode.
	 */
	public class StatementNode_wrapper implements NodeEltWrapperIF {
		
		private StatementNode node;
		
		public StatementNode_wrapper(long id) {
			node = new StatementNode(id);
		}

		@Override
		public StatementNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setLabels((SequenceNodeIF<LabelNodeIF>) ((NodeEltWrapperIF) elt).getNode());
   break;
default:
   throw new ParserException("Could not set element in StatementNode_wrapper");
    			
			}			
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
   break;
default:
   throw new ParserException("Could not set element in StatementNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for SubscriptNode.
	 */
	public class SubscriptNode_wrapper implements NodeEltWrapperIF {
		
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
			// Callers rely on this order: 0 is the labels, 1 the array expression, 2 the index
			// expression. Swapping 1 and 2 would silently swap the subscripted array and the
			// subscript.
			switch (index) {
case 0:
   node.setLabels((SequenceNodeIF<LabelNodeIF>) ((NodeEltWrapperIF) elt).getNode());
   break;
case 1:
   node.setArrayExpression((ExpressionNodeIF) ((NodeEltWrapperIF) elt).getNode());
   break;
case 2:
   node.setIndexExpression((ExpressionNodeIF) ((NodeEltWrapperIF) elt).getNode());
   break;
default:
   throw new ParserException("Could not set element in SubscriptNode_wrapper");
    			
			}			
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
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
			// Identifier comes before type here. VariableDeclarationNode_wrapper uses the reverse
			// order, with type at 0 and identifier at 1.
			switch (index) {
case 0:
   node.setIdentifier((IdentifierNodeIF) ((NodeEltWrapperIF) elt).getNode());
   break;
case 1:
   node.setType((TypeNodeIF) ((NodeEltWrapperIF) elt).getNode());
   break;
default:
   throw new ParserException("Could not set element in TypeDefinitionNode_wrapper");
    			
			}			
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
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
			// This node takes no children, so every index throws.
			switch (index) {
default:
   throw new ParserException("Could not set element in TypeReferenceNode_wrapper");
    			
			}			
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			// The name and the referent are attributes, not children. The referenced type
			// definition is linked through setReferent rather than attached beneath this node.
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
   break;
case 1:
   node.setName((String) ((NodeEltWrapperIF) elt).getNode());
   break;
case 2:
   node.setReferent((TypeDefinitionNodeIF) ((NodeEltWrapperIF) elt).getNode());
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
			// Type is slot 0 and identifier slot 1, the reverse of TypeDefinitionNode_wrapper. The
			// initializer is slot 2.
			switch (index) {
case 0:
   node.setType((TypeNodeIF) ((NodeEltWrapperIF) elt).getNode());
   break;
case 1:
   node.setIdentifier((IdentifierNodeIF) ((NodeEltWrapperIF) elt).getNode());
   break;
case 2:
   node.setInitializer((ExpressionNodeIF) ((NodeEltWrapperIF) elt).getNode());
   break;
default:
   throw new ParserException("Could not set element in VariableDeclarationNode_wrapper");
    			
			}			
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
   break;
case 1:
   // Const, volatile and restrict arrive as Boolean objects, one attribute index each. Index 4
   // carries the storage class enum.
   node.setConst((Boolean) ((NodeEltWrapperIF) elt).getNode());
   break;
case 2:
   node.setVolatile((Boolean) ((NodeEltWrapperIF) elt).getNode());
   break;
case 3:
   node.setRestrict((Boolean) ((NodeEltWrapperIF) elt).getNode());
   break;
case 4:
   node.setStorageClass((VariableDeclarationNodeIF.StorageClass) ((NodeEltWrapperIF) elt).getNode());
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
   node.setLabels((SequenceNodeIF<LabelNodeIF>) ((NodeEltWrapperIF) elt).getNode());
   break;
default:
   throw new ParserException("Could not set element in VariableReferenceNode_wrapper");
    			
			}			
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
   break;
case 1:
   node.setName((String) ((NodeEltWrapperIF) elt).getNode());
   break;
// The referent is set as an attribute, as in TypeReferenceNode_wrapper, and must be a
// VariableDeclarationNodeIF.
case 2:
   node.setReferent((VariableDeclarationNodeIF) ((NodeEltWrapperIF) elt).getNode());
   break;
default:
   throw new ParserException("Could not set element in VariableReferenceNode_wrapper");
    			
			}	
		}
		
	}
	
	/**
	 * Wrapper for VoidTypeNode.
	 */
	public class VoidTypeNode_wrapper implements NodeEltWrapperIF {
		
		private VoidTypeNode node;
		
		public VoidTypeNode_wrapper(long id) {
			node = new VoidTypeNode(id);
		}

		@Override
		public VoidTypeNode getNode() {
			return node;
		}

		@Override
		public void setChild(int index, NodeEltWrapperIF elt) {
			// Void type nodes take no children, so every index throws.
			switch (index) {
default:
   throw new ParserException("Could not set element in VoidTypeNode_wrapper");
    			
			}			
		}

		@Override
		public void setAttr(int index, NodeEltWrapperIF elt) {
			switch (index) {
case 0:
   node.setSource((Source) ((NodeEltWrapperIF) elt).getNode());
   break;
default:
   throw new ParserException("Could not set element in VoidTypeNode_wrapper");
    			
			}	
		}
		
	}
	
}
