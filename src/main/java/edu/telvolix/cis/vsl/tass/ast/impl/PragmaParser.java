package edu.telvolix.cis.vsl.tass.ast.impl;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.PragmaParserIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.AbstractFunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.BoundVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FormalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.VariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.AssignmentNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.BindingExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.LHSExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.OperatorNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.PureExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.VariableReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.AssertStatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.AssumeStatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.LoopNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.PragmaNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.pragmaParser.PragmaStringLexer;
import edu.telvolix.cis.vsl.tass.ast.impl.pragmaParser.PragmaStringParser;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.number.real.RealNumberFactory;

import java.util.HashMap;
import java.util.Map;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

/*
 * PragmaParser is a class that reads in all pragmas and creates an ast built
 * off of it.
 */
public class PragmaParser implements PragmaParserIF {

	/*
	 * Fields
	 */
	private boolean verbose = false;
	private AbstractSyntaxTreeIF ast;
	private Map<String, VariableDeclarationNodeIF> inputVariables = new HashMap<String, VariableDeclarationNodeIF>();

	/*
	 * Constructors
	 */
	public PragmaParser() {
	}

	public PragmaParser(boolean verbose) {
		this.verbose = verbose;
	}

	public PragmaParser(AbstractSyntaxTreeIF ast) {
		this.ast = ast;
	}

	/*
	 * Interface Methods
	 */

	@Override
	public void transform(AbstractSyntaxTreeIF ast) throws SyntaxException {
		this.ast = ast;
		
		PragmaHelper helper = new PragmaHelper();
		helper.transform(ast);
		
		processAll(ast.rootNode().globalScopeNodes());
	}

	@Override
	public void processAll(ASTNodeIF node) {

		if (node == null) {
			return;
		}

		for (int i = 0; i < node.numChildren(); i++) {

			ASTNodeIF currentChild = node.child(i);

			/*
			 * If the child is a pragma, process it. Otherwise, process all its
			 * children
			 */
			if (currentChild instanceof PragmaNodeIF) {
				try {
					node.setChild(i, parsePragma((PragmaNodeIF) currentChild));
				} catch (SyntaxException e) {
					if (verbose) {
						System.out
								.println("Pragma node "
										+ currentChild.id()
										+ ":\n"
										+ "     \""
										+ currentChild.toString()
										+ "\"\n"
										+ "is not a valid TASS pragma");
					}
				}
			} else {
				processAll(currentChild);
			}
		}
	}

	@Override
	public ASTNodeIF parsePragma(PragmaNodeIF pragmaNode)
			throws SyntaxException {
		/*
		 * Prepare and adjust the underlying tree built after parsing the
		 * pragma.
		 */
		String pragmaString = pragmaNode.string().stringValue()
				.replaceAll("\n", "").replaceAll("\\bnull\\b", "");
		// Newlines are removed and the word "null" is deleted before lexing; an identifier that
		// only contains those letters keeps them.
		CommonTree rootNode = prepareTree(pragmaString);
		ASTNodeIF newNode = pragmaNode;

		/*
		 * The root node types are token types of the generated
		 * PragmaStringParser.
		 */
		int rootNodeType = rootNode.getType();
		if (rootNodeType == PragmaStringParser.FUNCTION_PRAGMA) {
			if (rootNode.getChild(1).getType() == PragmaStringParser.GUARD) {
				assert pragmaNode.nextNode() instanceof FunctionDeclarationNodeIF;

				// Get guard from statement
				ExpressionNodeIF guard = processExpression(rootNode.getChild(2));
				assert guard instanceof PureExpressionNodeIF;

				((FunctionDeclarationNodeIF) pragmaNode.nextNode())
						.setGuard((PureExpressionNodeIF) guard);
			}
		} else if (rootNodeType == PragmaStringParser.ABSTRACT_FUNCTION) {
			newNode = processAbstractFunctionDeclaration(rootNode);

		} else if (rootNodeType == PragmaStringParser.STATEMENT) {
			newNode = processStatement(rootNode);

			// Set this statement as an invariant for the next for loop
			if (newNode.annotation("invariant") != null) {

				// newNode must be a pure expression
				if (!(newNode instanceof PureExpressionNodeIF)) {
					throw new SyntaxException(pragmaNode,
							"Invariant must be a pure expression.");
				}

				// invalid if this doesn't directly precede a loop
				if (!(pragmaNode.nextNode() instanceof LoopNodeIF)) {
					throw new SyntaxException(pragmaNode,
							"Invariants must come directly before loop statements.");
				}

				LoopNodeIF nextNode = (LoopNodeIF) pragmaNode.nextNode();
				SequenceNodeIF<PureExpressionNodeIF> invariants;

				if (nextNode.invariants() != null) {
					invariants = nextNode.invariants();
				} else {
					invariants = ast.factory().sequenceNode(
							PureExpressionNodeIF.class);
				}

				invariants.addSequenceChild((PureExpressionNodeIF) newNode);

				nextNode.setInvariants(invariants);

				newNode = pragmaNode;
			}
		} else if (rootNodeType == PragmaStringParser.PREFIX_PRAGMA) {
			newNode = processPrefix(rootNode, pragmaNode);

			if (newNode.equals(pragmaNode.nextNode())) {
				newNode = pragmaNode;
			}
		}

		newNode.setSource(pragmaNode.getSource());

		return newNode;
	}

	private ASTNodeIF processStatement(CommonTree node) throws SyntaxException {

		CommonTree child = (CommonTree) node.getChild(0);

		switch (child.getType()) {
		case PragmaStringParser.ASSUME:
			// assume
			return processAssume(child);
		case PragmaStringParser.ASSERT:
			// assert
			return processAssert(child);
		case PragmaStringParser.COLLECTIVE_ASSERT:
			// _Collective_assert
			return processCollectiveAssert(child);
		case PragmaStringParser.JOINT_ASSERT:
			// _Joint_assert
			return processJointAssert(child);
		case PragmaStringParser.INVARIANT:
			// _Invariant
			return processInvariant(child);
		case PragmaStringParser.COLLECTIVE_INVARIANT:
			// _Collective_Invariant
			return processCollectiveInvariant(child);
		case PragmaStringParser.JOINT_INVARIANT:
			// _Joint_Invariant
			return processJointInvariant(child);
		default:
			// Statement kinds are selected by the first child's token type; any other type ends
			// here.
			throw new SyntaxException("Unkown or unimplemented statement at "
					+ node.getChild(0).getLine() + ", "
					+ node.getChild(0).getCharPositionInLine() + ":"
					+ node.getText());
		}
	}

	private ASTNodeIF processAssert(CommonTree node) throws SyntaxException {

		AssertStatementNodeIF result = null;

		// Process the statement
		ExpressionNodeIF predicate = processExpression(node.getChild(1));
		String message = null;

		// Create the ast node
		result = ast.factory().assertStatementNode(predicate);

		// Pick up the optional annotation, and add it if necessary
		if (node.getChild(2).getType() != PragmaStringParser.NO_MESSAGE) {
			// Strips the first and last characters, the surrounding quotes of the string literal;
			// e.g. "\"x > 0\"" becomes "x > 0".
			message = node.getChild(2).getText()
					.substring(1, node.getChild(2).getText().length() - 1);
			result.setAnnotation("message", message);
		}

		return result;
	}

	private ASTNodeIF processAssume(CommonTree node) throws SyntaxException {

		AssumeStatementNodeIF result = null;

		// Process the statement
		ExpressionNodeIF predicate = processExpression(node.getChild(1));

		// Create the ast node
		result = ast.factory().assumeStatementNode(predicate);

		return result;
	}

	private ASTNodeIF processCollectiveAssert(CommonTree node)
			throws SyntaxException {

		AssertStatementNodeIF result = null;

		// Process the statement
		ExpressionNodeIF predicate = processExpression(node.getChild(1));
		String identifier = node.getChild(0).getText();

		// Create the ast node
		result = ast.factory().assertStatementNode(predicate);

		result.setAnnotation("collective", true);
		result.setAnnotation("name", identifier);

		return result;
	}

	private ASTNodeIF processCollectiveInvariant(CommonTree node)
			throws SyntaxException {

		// Built on the plain invariant so the pure-expression check and the "invariant" and "name"
		// annotations always apply; the flag below is added on top.
		ASTNodeIF result = processInvariant(node);
		result.setAnnotation("collective", true);

		return result;
	}

	private ASTNodeIF processJointAssert(CommonTree node)
			throws SyntaxException {

		AssertStatementNodeIF result = null;

		// Process the statement
		ExpressionNodeIF predicate = processExpression(node.getChild(1));
		String identifier = node.getChild(0).getText();

		// Create the ast node
		result = ast.factory().assertStatementNode(predicate);

		result.setAnnotation("joint", true);
		result.setAnnotation("name", identifier);

		return result;
	}

	private ASTNodeIF processInvariant(CommonTree node) throws SyntaxException {

		ExpressionNodeIF result = processExpression(node.getChild(1));
		String identifier = node.getChild(0).getText();

		if (!(result instanceof PureExpressionNodeIF)) {
			throw new SyntaxException("An invariant must be a pure expression.");
		}

		result.setAnnotation("invariant", true);
		result.setAnnotation("name", identifier);

		return result;
	}

	private ASTNodeIF processJointInvariant(CommonTree node)
			throws SyntaxException {

		ASTNodeIF result = processInvariant(node);
		result.setAnnotation("joint", true);

		return result;
	}

	private ASTNodeIF processAbstractFunctionDeclaration(CommonTree node)
			throws SyntaxException {

		AbstractFunctionDeclarationNodeIF result = null;

		// Process the expression
		TypeNodeIF type = processType(node.getChild(2).getText());
		IdentifierNodeIF identifier = ast.factory().identifierNode(
				node.getChild(3).getText());
		int continuity = 0;
		int bounded = 0;
		SequenceNodeIF<FormalVariableDeclarationNodeIF> formals;

		CommonTree contNode = (CommonTree) node.getChild(0);

		// fill in continuity
		if (contNode.getType() != PragmaStringParser.NO_CONTINUITY) {
			// A missing continuity value leaves it 0; otherwise the text
			// must be a decimal integer or parseInt throws NumberFormatException.
			continuity = Integer.parseInt(contNode.getText());

		}

		// formals get processed only if they exist
		if (node.getChildCount() == 6) {
			// Six children means a formal list is present at index 4.
			formals = processFormals((CommonTree) node.getChild(4));
		} else {
			formals = ast.factory().sequenceNode(
					FormalVariableDeclarationNodeIF.class);
		}

		// create the ast node
		result = ast.factory().abstractFunctionDeclarationNode(identifier,
				type, formals, continuity, bounded);
		for (int i = 0; i < formals.numChildren(); i++) {
			formals.getSequenceChild(i).setFunction(result);
		}

		return result;
	}

	private SequenceNodeIF<FormalVariableDeclarationNodeIF> processFormals(
			CommonTree node) {
		SequenceNodeIF<FormalVariableDeclarationNodeIF> formals = ast.factory()
				.sequenceNode(FormalVariableDeclarationNodeIF.class);

		// Each FORMAL child holds a type name and an identifier, in order.
		for (int i = 0; i < node.getChildCount(); i++) {
			formals.addSequenceChild(ast.factory().formalVariableDeclarationNode(
					ast.factory().identifierNode(node.getChild(i).getChild(1).getText()),
					processType(node.getChild(i).getChild(0).getText())));
		}
		return formals;
	}

	private ASTNodeIF processPrefix(CommonTree rootNode, PragmaNodeIF pragmaNode)
			throws SyntaxException {

		String prefix = rootNode.getChild(0).getText();
		GlobalVariableDeclarationNodeIF variable;

		/*
		 * A variable declared in the pragma itself: extract its type and
		 * identifier and create a new global variable declaration. Otherwise
		 * the pragma applies to the declaration that follows it.
		 */
		if (rootNode.getChildCount() > 2) {

			// The type and name are the last two children: with 4 children the layout is prefix,
			// assumption, type, name; with 3 it is prefix, type, name.
			int numChildren = rootNode.getChildCount();
			IdentifierNodeIF name = ast.factory().identifierNode(
					rootNode.getChild(numChildren - 1).getText());
			TypeNodeIF type = processType(rootNode.getChild(numChildren - 2)
					.getText());

			variable = ast.factory().globalVariableDeclarationNode(name, type);
			inputVariables.put(variable.identifier().name(), variable);

			// Work for input variables with assumptions
			if (numChildren == 4) {
				ExpressionNodeIF inputAssumption = processExpression(rootNode
						.getChild(1));
				inputAssumption.setSource(pragmaNode.getSource());
				variable.setInputAssumption(inputAssumption);
				variable.setSource(pragmaNode.getSource());
			}

		} else {
			// Assumes the next node is a global variable declaration; anything else throws
			// ClassCastException.
			variable = (GlobalVariableDeclarationNodeIF) pragmaNode.nextNode();
		}

		// Prefixes other than input, output and shared leave the variable unflagged.
		if (prefix.equals("input")) {
			variable.setIsInput(true);
		} else if (prefix.equals("output")) {
			variable.setIsOutput(true);
		} else if (prefix.equals("shared")) {
			variable.setIsShared(true);
		}

		return variable;
	}

	/*
	 * Private Methods
	 */

	private ExpressionNodeIF processExpression(Tree node)
			throws SyntaxException {
		// Anything but an assignment or a conditional subtree is treated as a
		// quantifier-or-logical-or subtree.
		if (node.getChild(0).getType() == PragmaStringParser.ASSIGNMENT_EXPRESSION) {
			return processAssignment(node.getChild(0));
		} else if (node.getChild(0).getType() == PragmaStringParser.CONDITIONAL_EXPRESSION) {
			return processConditional(node.getChild(0));
		} else {
			return processQuantifier(node.getChild(0));
		}
	}

	private ExpressionNodeIF processQuantifier(Tree node)
			throws SyntaxException {

		TypeNodeIF type = null;
		IdentifierNodeIF identifier = null;
		BoundVariableDeclarationNodeIF variable = null;
		BindingExpressionNodeIF.Quantifier quantifier = null;
		PureExpressionNodeIF constraint = null;
		PureExpressionNodeIF boundExpression = null;
		BindingExpressionNodeIF result = null;

		// If this node has one child, then it is really a logical or clause
		if (node.getChildCount() == 1) {
			return processLogicalOr(node.getChild(0));
		}

		/*
		 * Process the subexpressions. expressionIndex is the index of the
		 * expression you want to parse for the logical implication next.
		 */
		int expressionIndex = 3;
		type = processType(node.getChild(1).getText());
		identifier = ast.factory().identifierNode(node.getChild(2).getText());
		// An unlisted quantifier token leaves quantifier null.
		switch (node.getChild(0).getChild(0).getType()) {
		case PragmaStringParser.FORALL:
			quantifier = BindingExpressionNodeIF.Quantifier.FORALL;
			break;
		case PragmaStringParser.EXISTS:
			quantifier = BindingExpressionNodeIF.Quantifier.EXISTS;
			break;
		}

		// Put together the result
		variable = ast.factory().boundVariableDeclarationNode(identifier, type,
				null);

		// If there is a restraint on the bound value
		if (node.getChild(3).getType() == PragmaStringParser.BAR) {
			constraint = (PureExpressionNodeIF) processExpression(node
					.getChild(4));
			expressionIndex = 5;
		} else {
			// With no constraint, a boolean literal 1 (true) is used so every bound value
			// qualifies.
			constraint = ast.factory().integerLiteralNode(null,
					ast.factory().booleanTypeNode(), 1);
		}

		boundExpression = (PureExpressionNodeIF) processExpression(node
				.getChild(expressionIndex));

		result = ast.factory().bindingExpressionNode(quantifier, variable,
				constraint, boundExpression);

		// The bound variable needs a back link to its binding expression, which only exists after
		// the node is built.
		variable.setContainingExpression(result);
		return result;
	}

	private ExpressionNodeIF processLogicalOr(Tree node)
			throws SyntaxException {

		ExpressionNodeIF result = null;
		// If this node has one child, then it is really a logical and clause
		if (node.getChildCount() == 1) {
			return processLogicalAnd(node.getChild(0));
		}

		// Otherwise, walk through the children left to right.
		ExpressionNodeIF left = null;
		ExpressionNodeIF right;
		// Children alternate operand, operator, operand, so i steps by 2 and folds left: for a ||
		// b || c (5 children) the loop runs for i = 0 and 2, giving (a || b) || c.
		for (int i = 0; i < node.getChildCount() - 2; i += 2) {
			if (i == 0) {
				left = processLogicalAnd(node.getChild(i));
			} else {
				left = result;
			}
			right = processLogicalAnd(node.getChild(i + 2));
			result = ast.factory().operatorNode(
					OperatorNodeIF.AST_OPERATOR.LOGICAL_OR, left, right);
		}
		return result;
	}

	private ExpressionNodeIF processLogicalAnd(Tree node)
			throws SyntaxException {

		ExpressionNodeIF result = null;
		// If this node has one child, then it is really an equality or additive
		// clause
		if (node.getChildCount() == 1) {
			// An additive subtree may appear directly under a logical-and node.
			if (node.getChild(0).getType() == PragmaStringParser.ADDITIVE_EXPRESSION) {
				return processAdditive(node.getChild(0));
			} else {
				return processEquality(node.getChild(0));
			}
		}

		// Otherwise, walk through the children left to right.
		ExpressionNodeIF left = null;
		ExpressionNodeIF right;
		for (int i = 0; i < node.getChildCount() - 2; i += 2) {
			if (i == 0) {
				// Operands other than an equality subtree are handled as nested
				// logical-and subtrees.
				if (node.getChild(0).getType() == PragmaStringParser.EQUALITY_EXPRESSION) {
					left = processEquality(node.getChild(i));
				} else {
					left = processLogicalAnd(node.getChild(i));
				}
			} else {
				left = result;
			}
			if (node.getChild(i + 2).getType() == PragmaStringParser.EQUALITY_EXPRESSION) {
				right = processEquality(node.getChild(i + 2));
			} else {
				right = processLogicalAnd(node.getChild(i + 2));
			}
			result = ast.factory().operatorNode(
					OperatorNodeIF.AST_OPERATOR.LOGICAL_AND, left, right);
		}

		return result;
	}

	private ExpressionNodeIF processEquality(Tree node) throws SyntaxException {

		ExpressionNodeIF result = null;
		// If this node has one child, then it is really a relational clause
		if (node.getChildCount() == 1) {
			return processRelational(node.getChild(0));
		}

		// Otherwise, walk through the children left to right.
		ExpressionNodeIF left = null;
		ExpressionNodeIF right;

		OperatorNodeIF.AST_OPERATOR operator;
		for (int i = 0; i < node.getChildCount() - 2; i += 2) {
			if (i == 0) {
				left = processRelational(node.getChild(i));
			} else {
				left = result;
			}
			// Operators are matched by their text at the odd child positions; an unexpected
			// operator raises SyntaxException instead of being skipped.
			if (node.getChild(i + 1).getText().equalsIgnoreCase("==")) {
				operator = OperatorNodeIF.AST_OPERATOR.EQUALS;
			} else if (node.getChild(i + 1).getText().equalsIgnoreCase("!=")) {
				operator = OperatorNodeIF.AST_OPERATOR.NOT_EQUALS;
			} else {
				throw new SyntaxException("Invalid operator type");
			}

			right = processRelational(node.getChild(i + 2));
			result = ast.factory().operatorNode(operator, left, right);
		}
		return result;
	}

	private ExpressionNodeIF processRelational(Tree node)
			throws SyntaxException {

		ExpressionNodeIF result = null;
		// If this node has one child, then it is really an additive clause
		if (node.getChildCount() == 1) {
			return processAdditive(node.getChild(0));
		}

		// Otherwise, walk through the children left to right.
		ExpressionNodeIF left;
		ExpressionNodeIF right;
		OperatorNodeIF.AST_OPERATOR operator;
		String operatorString;

		// Same left fold as the other binary levels: a < b < c becomes (a < b) < c.
		for (int i = 0; i < node.getChildCount() - 2; i += 2) {
			operatorString = node.getChild(i + 1).getText();
			if (operatorString.equalsIgnoreCase("<")) {
				operator = OperatorNodeIF.AST_OPERATOR.LESS_THAN;
			} else if (operatorString.equalsIgnoreCase("<=")) {
				operator = OperatorNodeIF.AST_OPERATOR.LEQ;
			} else if (operatorString.equalsIgnoreCase(">")) {
				operator = OperatorNodeIF.AST_OPERATOR.GREATER_THAN;
			} else if (operatorString.equalsIgnoreCase(">=")) {
				operator = OperatorNodeIF.AST_OPERATOR.GTE;
			} else {
				throw new SyntaxException("Invalid operator type: "
						+ operatorString);
			}

			if (i == 0) {
				left = processAdditive(node.getChild(i));
			} else {
				left = result;
			}
			right = processAdditive(node.getChild(i + 2));
			result = ast.factory().operatorNode(operator, left, right);
		}
		return result;
	}

	private ExpressionNodeIF processAdditive(Tree node) throws SyntaxException {

		ExpressionNodeIF result = null;

		// If this node has one child, then it is really a multiplicative clause
		if (node.getChildCount() == 1) {
			return processMultiplicative(node.getChild(0));
		}

		// Otherwise, walk through the children left to right.
		ExpressionNodeIF left;
		ExpressionNodeIF right;
		OperatorNodeIF.AST_OPERATOR operator;

		for (int i = 0; i < node.getChildCount() - 2; i += 2) {
			if (node.getChild(i + 1).getText().equalsIgnoreCase("+")) {
				operator = OperatorNodeIF.AST_OPERATOR.ADD;
			} else if (node.getChild(i + 1).getText().equalsIgnoreCase("-")) {
				operator = OperatorNodeIF.AST_OPERATOR.SUBTRACT;
			} else {
				throw new SyntaxException("Invalid operator type: "
						+ node.getChild(i + 1).getText());
			}

			if (i == 0) {
				left = processMultiplicative(node.getChild(i));
			} else {
				left = result;
			}
			right = processMultiplicative(node.getChild(i + 2));
			result = ast.factory().operatorNode(operator, left, right);
		}
		return result;
	}

	private ExpressionNodeIF processMultiplicative(Tree node)
			throws SyntaxException {

		ExpressionNodeIF result = null;

		// If this node has one child, then it is really a unary clause
		if (node.getChildCount() == 1) {
			// A primary node may reach this level directly, so the node itself, not
			// its child, is passed on.
			if (node.getType() == PragmaStringParser.PRIMARY_EXPRESSION) {
				return processPrimary(node);
			} else {
				return processUnary(node.getChild(0));
			}
		}

		// Otherwise, walk through the children left to right.
		ExpressionNodeIF left;
		ExpressionNodeIF right;
		OperatorNodeIF.AST_OPERATOR operator;
		String operatorString;

		for (int i = 0; i < node.getChildCount() - 2; i += 2) {
			operatorString = node.getChild(i + 1).getText();
			if (operatorString.equalsIgnoreCase("*")) {
				operator = OperatorNodeIF.AST_OPERATOR.MULTIPLY;
			} else if (operatorString.equalsIgnoreCase("/")) {
				operator = OperatorNodeIF.AST_OPERATOR.DIVIDE;
			} else if (operatorString.equalsIgnoreCase("%")) {
				operator = OperatorNodeIF.AST_OPERATOR.MODULO;
			} else {
				throw new SyntaxException("Invalid operator type: "
						+ operatorString);
			}

			if (i == 0) {
				left = processMultiplicative(node.getChild(i));
			} else {
				left = result;
			}
			right = processMultiplicative(node.getChild(i + 2));
			result = ast.factory().operatorNode(operator, left, right);
		}
		return result;
	}

	private ExpressionNodeIF processConditional(Tree node)
			throws SyntaxException {

		ExpressionNodeIF result = null;

		// If this node has one child it is really a logical_or_expr
		if (node.getChildCount() == 1) {
			return processLogicalOr(node.getChild(0));
		}

		// Parse the subexpressions
		ExpressionNodeIF predicate = processLogicalOr(node.getChild(0));
		ExpressionNodeIF trueExpr = processExpression(node.getChild(1));
		ExpressionNodeIF falseExpr = processExpression(node.getChild(2));

		// Get the result
		result = ast.factory().operatorNode(
				OperatorNodeIF.AST_OPERATOR.COND, predicate, trueExpr,
				falseExpr);

		return result;
	}

	private ExpressionNodeIF processAssignment(Tree node) throws SyntaxException {

		// Three children form an assignment; otherwise it is a conditional
		// clause
		if (node.getChildCount() == 3) {
			// Parse the sub expressions
			ExpressionNodeIF leftHandSide = processUnary(node.getChild(0));
			Tree operator = node.getChild(1);
			ExpressionNodeIF rightHandSide = processAssignment(node.getChild(2));

			// Construct the resulting node
			if (leftHandSide instanceof LHSExpressionNodeIF) {
				AssignmentNodeIF result = ast.factory().assignmentNode(
						(LHSExpressionNodeIF) leftHandSide, rightHandSide);

				// The compound forms +=, -=, *=, /= select their assignment type; plain
				// assignment and keeps the factory default.
				if (operator.getType() == PragmaStringParser.ADD_ASSIGN) {
					result.setAssignmentType(AssignmentNodeIF.AST_ASSIGNMENT_TYPE.ADDITION);
				} else if (operator.getType() == PragmaStringParser.SUBTRACT_ASSIGN) {
					result.setAssignmentType(AssignmentNodeIF.AST_ASSIGNMENT_TYPE.SUBTRACTION);
				} else if (operator.getType() == PragmaStringParser.MULTIPLY_ASSIGN) {
					result.setAssignmentType(AssignmentNodeIF.AST_ASSIGNMENT_TYPE.MULTIPLICATION);
				} else if (operator.getType() == PragmaStringParser.DIVIDE_ASSIGN) {
					result.setAssignmentType(AssignmentNodeIF.AST_ASSIGNMENT_TYPE.DIVISION);
				} else if (operator.getType() == PragmaStringParser.ASSIGN) {
					// plain assignment keeps the default type
				} else {
					throw new SyntaxException("The assignment type "
							+ operator.getText() + " is not yet supported.");
				}

				return result;
			} else {
				throw new SyntaxException("Left value expected in assignment.");
			}
		} else {
			return processConditional(node.getChild(0));
		}
	}

	private ExpressionNodeIF processUnary(Tree node) throws SyntaxException {
		ExpressionNodeIF result = null;

		// If this node has one child, then it is really a postfix or primary
		// clause
		if (node.getChildCount() == 1) {
			if (node.getType() == PragmaStringParser.PRIMARY_EXPRESSION) {
				return processPrimary(node);
			} else {
				return processPostfix(node.getChild(0));
			}
		} else {
			// the case of sizeof(), casts, or unary_operators
			if (node.getChild(0).getType() == PragmaStringParser.SIZEOF) {
				// sizeof case
				TypeNodeIF operand = null;
				// Only a sizeof of a type yields an operand; sizeof applied to an
				// expression builds a node with a null operand.
				if (node.getChild(1).getType() == PragmaStringParser.TYPE_NAME) {
					operand = processType(node.getChild(1).getText());
				}
				result = ast.factory().sizeOfNode(operand);
			} else if (node.getChild(0).getType() == PragmaStringParser.CAST) {
				// cast case
				TypeNodeIF castType = processType(node.getChild(1).getText());
				result = ast.factory().castNode(castType,
						processUnary(node.getChild(2)));
			} else if (node.getChild(0).getType() == PragmaStringParser.UNARY_OPERATOR) {
				// unary_operator case
				String operatorString;
				OperatorNodeIF.AST_OPERATOR operator;
				ExpressionNodeIF operand;
				// All increments and decrements built here are prefix forms; postfix ones are not
				// produced by this method.
				boolean pre = true;
				operatorString = node.getChild(0).getChild(0).getText();
				operand = processUnary(node.getChild(1));
				if (operatorString.equalsIgnoreCase("+")) {
					// Unary plus is built as a one-operand ADD node.
					operator = OperatorNodeIF.AST_OPERATOR.ADD;
					result = ast.factory().operatorNode(operator, operand);
				} else if (operatorString.equalsIgnoreCase("-")) {
					operator = OperatorNodeIF.AST_OPERATOR.NEGATIVE;
					result = ast.factory().operatorNode(operator, operand);
				} else if (operatorString.equalsIgnoreCase("!")) {
					operator = OperatorNodeIF.AST_OPERATOR.LOGICAL_NOT;
					result = ast.factory().operatorNode(operator, operand);
				} else if (operatorString.equalsIgnoreCase("~")) {
					operator = OperatorNodeIF.AST_OPERATOR.BIT_NOT;
					result = ast.factory().operatorNode(operator, operand);
				} else if (operatorString.equalsIgnoreCase("*")) {
					result = ast.factory().dereferenceNode(operand);
				} else if (operatorString.equalsIgnoreCase("&")) {
					operator = OperatorNodeIF.AST_OPERATOR.ADDRESS_OF;
					result = ast.factory().operatorNode(operator, operand);
				} else if (operatorString.equalsIgnoreCase("++")) {
					if (operand instanceof LHSExpressionNodeIF) {
						result = ast.factory().incrementNode(
								(LHSExpressionNodeIF) operand, pre, true);
					} else {
						throw new SyntaxException(
								"Operand for an increment must be a left hand side expression");
					}
				} else if (operatorString.equalsIgnoreCase("--")) {
					if (operand instanceof LHSExpressionNodeIF) {
						result = ast.factory().incrementNode(
								(LHSExpressionNodeIF) operand, pre, false);
					} else {
						throw new SyntaxException(
								"Operand for a decrement must be a left hand side expression");
					}
				} else {
					throw new SyntaxException("Unknown operator type: "
							+ operatorString);
				}
			}
		}
		return result;
	}

	private ExpressionNodeIF processPostfix(Tree node) throws SyntaxException {
		ExpressionNodeIF result = null;

		// If this node has one child, then it is really a primary clause
		if (node.getChildCount() == 1) {
			return processPrimary(node.getChild(0));
		}

		// Determine body
		ExpressionNodeIF body = processPrimary(node.getChild(0));
		// Determine the suffix
		result = processPostfixSuffix(body, node.getChild(1));

		return result;
	}

	private ExpressionNodeIF processPostfixSuffix(ExpressionNodeIF body,
			Tree node) throws SyntaxException {
		ExpressionNodeIF result = null;

		int type = node.getChild(0).getType();

		// Only direct member access is handled; any other suffix returns null. A third
		// child chains further accesses, e.g. a.b.c.
		if (type == PragmaStringParser.DOT) { // direct struct member access
			ExpressionNodeIF fieldReference = null;
			String fieldName = node.getChild(1).getText();
			IdentifierNodeIF fieldID = ast.factory().identifierNode(fieldName);

			// Build node
			if (body instanceof LHSExpressionNodeIF) {
				fieldReference = ast.factory().fieldReferenceNode(
						(LHSExpressionNodeIF) body, fieldID);
			} else {
				throw new SyntaxException(body,
						"The struct to which a field belongs must be a left-hand side expression.");
			}

			if (node.getChildCount() == 3) {
				result = processPostfixSuffix(fieldReference, node.getChild(2));
			} else {
				result = fieldReference;
			}
		}

		return result;
	}

	private ExpressionNodeIF processPrimary(Tree node) throws SyntaxException {

		ExpressionNodeIF result = null;

		// A single child is a literal, function, derivative, spec expression
		// or variable; otherwise it is a nested expression
		if (node.getChildCount() == 1) {
			if (node.getChild(0).getType() == PragmaStringParser.CONSTANT) {
				// Is a literal
				result = processLiteral(node.getChild(0));
			} else if (node.getChild(0).getType() == PragmaStringParser.EVALUATED_FUNCTION) {
				// Is an evaluated function
				result = processEvaluatedFunction(node.getChild(0));
			} else if (node.getChild(0).getType() == 58) {
				// Is a derivative
				result = processDerivative(node.getChild(0));
			} else if (node.getChild(0).getType() == 54) {
				// Is a spec expression
				result = processSpecExpression(node.getChild(0));
			} else {
				// Is a variable tree
				IdentifierNodeIF identifier = ast.factory().identifierNode(
						node.getChild(0).getText());
				// The reference carries only the name; it is not resolved to a declaration here.
				result = ast.factory().variableReferenceNode();
				((VariableReferenceNodeIF) result).setName(identifier.name());
			}
		} else {
			result = processExpression(node.getChild(0));
		}
		return result;
	}

	private ExpressionNodeIF processSpecExpression(Tree child) {
		// TODO
		return null;
	}

	private ExpressionNodeIF processDerivative(Tree child) {
		// TODO
		return null;
	}

	private ExpressionNodeIF processEvaluatedFunction(Tree child)
			throws SyntaxException {
		SequenceNodeIF<ExpressionNodeIF> arguments = ast.factory().sequenceNode(
				ExpressionNodeIF.class);

		// The function's name, then each argument expression; the name is resolved later, as
		// the names of variable references are.
		for (int i = 1; i < child.getChildCount(); i++) {
			arguments.addSequenceChild(processExpression(child.getChild(i)));
		}
		return ast.factory().functionApplicationNode(child.getChild(0).getText(),
				arguments);
	}

	private ExpressionNodeIF processLiteral(Tree node) throws SyntaxException {
		// TODO - this implementation could cause some problems
		ExpressionNodeIF expr = null;
		String text;
		switch (node.getChild(0).getType()) {
		case PragmaStringParser.INTEGER_CONSTANT:
			text = node.getChild(0).getText();
			// Integer suffixes u, U, l, L are stripped anywhere in the text before parseInt;
			// values beyond int range, hex or octal text make the pragma invalid.
			text = text.replaceAll("u", "");
			text = text.replaceAll("U", "");
			text = text.replaceAll("l", "");
			text = text.replaceAll("L", "");
			try {
				expr = ast.factory().integerLiteralNode(null,
						ast.factory().integerTypeNode(),
						Integer.parseInt(text));
			} catch (NumberFormatException e) {
				throw new SyntaxException("Invalid integer constant: " + text);
			}
			break;
		case PragmaStringParser.FLOATING_CONSTANT:
			text = node.getChild(0).getText();
			// The f/F suffix is removed before the text is handed to the rational constructor.
			text = text.replaceAll("F", "");
			text = text.replaceAll("f", "");
			expr = ast.factory().realLiteralNode(null,
					ast.factory().realTypeNode(),
					new RealNumberFactory().rational(text));
			break;
		case PragmaStringParser.FALSE:
			expr = ast.factory().integerLiteralNode(null,
					ast.factory().booleanTypeNode(), 0);
			break;
		case PragmaStringParser.TRUE:
			expr = ast.factory().integerLiteralNode(null,
					ast.factory().booleanTypeNode(), 1);
			break;
		case PragmaStringParser.CHARACTER_CONSTANT: {
			char[] charValue = node.getChild(0).getText().toCharArray();
			// The text includes both quotes, so a single character is length 3; e.g. "'a'" gives
			// 'a'. Escape sequences such as '\n' have length 4 and are rejected.
			if (charValue.length - 2 > 1) {
				throw new SyntaxException("Char value have length greater than 1.");
			}
			char value = charValue[1];
			expr = ast.factory()
					.characterLiteralNode(null,
							ast.factory().characterTypeNode(), value);
			break;
		}
		default:
			throw new SyntaxException("Unknown constant type: "
					+ node.getChild(0));
		}
		return expr;
	}

	private TypeNodeIF processType(String type) {
		if (type.equals("int")) {
			return ast.factory().integerTypeNode();
		} else if (type.equals("char")) {
			return ast.factory().characterTypeNode();
		} else if (type.equals("_Bool")) {
			return ast.factory().booleanTypeNode();
		} else if (type.equals("double") || type.equals("float")) {
			return ast.factory().realTypeNode();
		} else {
			// Only int, char, _Bool, double and float are mapped; any other type name yields null,
			// which callers pass on unchecked.
			return null;
		}
	}

	private CommonTree prepareTree(String pragma) throws SyntaxException {

		// Create a lexer and parser capable of generating a
		// CommonAntlrAST
		PragmaStringLexer lex = new PragmaStringLexer(new ANTLRStringStream(
				pragma));
		CommonTokenStream tokens;
		PragmaStringParser parser;

		tokens = new CommonTokenStream(lex);
		parser = new PragmaStringParser(tokens);

		// Parse the source
		PragmaStringParser.pragma_return r = null;

		try {
			r = parser.pragma();
		} catch (RecognitionException e) {
			throw new SyntaxException(parser.getSourceName()
					+ " parsed unsuccessfully: \n" + e.getMessage());
		}

		// Ensure the parse was successful
		int errors = parser.getNumberOfSyntaxErrors();
		// ANTLR reports many syntax errors by recovering rather than throwing, so the error count
		// must be checked as well as the exception.
		if (errors > 0) {
			throw new SyntaxException(parser.getSourceName()
					+ " parsed unsuccessfully.");
		}

		return (CommonTree) r.getTree();
	}

	@Override
	public String name() {
		return "pragmaParser";
	}
}
