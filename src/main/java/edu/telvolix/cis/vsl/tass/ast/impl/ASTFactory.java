/*
 * Builds every node with an id taken from a single counter that starts at the id passed in and
 * rises by one for each node made. AbstractSyntaxTree creates it with the first free id, so added
 * nodes come after the ones already in the tree. Some methods draw more than one id:
 * compositeTypeNode takes ids for the field sequence, each field pair, each identifier and the
 * type, and functionApplicationNode takes two. Most methods hand their arguments straight to a
 * constructor. A few set a flag or a name afterwards, or leave links for the caller to fill in.
 */
package edu.telvolix.cis.vsl.tass.ast.impl;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTFactoryIF;
import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.PairNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.TypeDefinitionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.AbstractFunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.BoundVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FormalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.AssignmentNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.BindingExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.FunctionApplicationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.LHSExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.LiteralNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.OperatorNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.PureExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.VariableReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.AssertStatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.AssumeStatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.ArrayTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.BooleanTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.CharacterTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.CompositeTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.IntegerTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.PointerTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.RealTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.AbstractFunctionDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.BoundVariableDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.FormalVariableDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.declaration.GlobalVariableDeclarationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.AssignmentNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.BindingExpressionNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.CastNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.DereferenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.FieldReferenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.FunctionReferenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.IncrementNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.IntegerLiteralNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.OperatorNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.RealLiteralNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.SizeOfNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.VariableReferenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.AssertStatementNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.AssumeStatementNode;
import edu.telvolix.cis.vsl.tass.ast.impl.statement.FunctionApplicationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.ArrayTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.BooleanTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.CharacterTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.CompositeTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.IntegerTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.PointerTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.RealTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.TypeReferenceNode;
import edu.telvolix.cis.vsl.tass.number.IF.RationalNumberIF;
import edu.telvolix.cis.vsl.tass.number.Numbers;
import edu.telvolix.cis.vsl.tass.util.Pair;

import java.math.BigInteger;
import java.util.List;

/**
 * Makes nodes numbered from a first id on, so that they do not clash with the nodes read.
 */
public class ASTFactory implements ASTFactoryIF {

	/**
	 * Holds the id the next node will get; only newId reads or changes it.
	 */
	private long nextId;

	/**
	 * Nothing checks firstId, so ids stay unique only if every id already in the tree is below it.
	 */
	public ASTFactory(long firstId) {
		this.nextId = firstId;
	}

	/**
	 * Post-increment returns the current value and then advances, so starting at 100 the calls
	 * give 100, 101, 102; the update is not synchronized.
	 */
	private long newId() {
		return nextId++;
	}

	@Override
	public <T extends ASTNodeIF> SequenceNodeIF<T> sequenceNode(Class<T> elementClass) {
		// elementClass only fixes T for the caller and is not passed on, so no element check
		// happens at run time here.
		return new SequenceNode<T>(newId());
	}

	@Override
	public IdentifierNodeIF identifierNode(String name) {
		return new IdentifierNode(newId(), name);
	}

	@Override
	public TypeDefinitionNodeIF typeDefinitionNode(IdentifierNodeIF identifier, TypeNodeIF type) {
		return new TypeDefinitionNode(newId(), identifier, type);
	}

	@Override
	public IntegerTypeNodeIF integerTypeNode() {
		// Always makes the INT kind, with the constructor's boolean argument set to true.
		return new IntegerTypeNode(newId(), true, IntegerTypeNodeIF.IntType.INT);
	}

	@Override
	public CharacterTypeNodeIF characterTypeNode() {
		return new CharacterTypeNode(newId());
	}

	@Override
	public BooleanTypeNodeIF booleanTypeNode() {
		return new BooleanTypeNode(newId());
	}

	@Override
	public RealTypeNodeIF realTypeNode() {
		// Always makes the DOUBLE kind of real type.
		return new RealTypeNode(newId(), RealTypeNodeIF.FloatType.DOUBLE);
	}

	@Override
	public ArrayTypeNodeIF arrayTypeNode(TypeNodeIF elementType) {
		return new ArrayTypeNode(newId(), elementType);
	}

	@Override
	public PointerTypeNodeIF pointerTypeNode(TypeNodeIF baseType) {
		return new PointerTypeNode(newId(), baseType);
	}

	@Override
	public TypeReferenceNodeIF typeReferenceNode(TypeDefinitionNodeIF definition) {
		return new TypeReferenceNode(newId(), definition);
	}

	@Override
	public CompositeTypeNodeIF compositeTypeNode(String name,
			List<Pair<String, TypeNodeIF>> fields, boolean isUnion) {
		// The sequence draws its id first; with two fields the ids run sequence n, pair n+1, its
		// identifier n+2, pair n+3, its identifier n+4, then the composite type n+5 and its name
		// identifier n+6.
		SequenceNode<PairNodeIF<IdentifierNodeIF, TypeNodeIF>> fieldNodes = new SequenceNode<PairNodeIF<IdentifierNodeIF, TypeNodeIF>>(
				newId());

		// The list order is kept, and an empty list gives an empty sequence; each name becomes a
		// new identifier node, while the type node is passed on as it is.
		for (Pair<String, TypeNodeIF> field : fields)
			fieldNodes.addSequenceChild(new PairNode<IdentifierNodeIF, TypeNodeIF>(newId(),
					identifierNode(field.left), field.right));
		// Java evaluates arguments from left to right, so the composite type draws its id before
		// identifierNode draws the name's id.
		return new CompositeTypeNode(newId(), identifierNode(name), fieldNodes, isUnion);
	}

	/**
	 * The declaration is a definition (so its definition reference stays null).
	 */
	@Override
	public GlobalVariableDeclarationNodeIF globalVariableDeclarationNode(
			IdentifierNodeIF identifier, TypeNodeIF type) {
		GlobalVariableDeclarationNode result = new GlobalVariableDeclarationNode(newId(),
				identifier, type);

		// Set after construction because the constructor takes no such flag.
		result.setIsDefinition(true);
		return result;
	}

	@Override
	public BoundVariableDeclarationNodeIF boundVariableDeclarationNode(
			IdentifierNodeIF identifier, TypeNodeIF type,
			BindingExpressionNodeIF containingExpression) {
		return new BoundVariableDeclarationNode(newId(), identifier, type, containingExpression);
	}

	@Override
	public FormalVariableDeclarationNodeIF formalVariableDeclarationNode(
			IdentifierNodeIF identifier, TypeNodeIF type) {
		// The function is null here because the function declaration takes the finished formals as
		// an argument; the caller sets it with setFunction afterwards.
		return new FormalVariableDeclarationNode(newId(), identifier, type, null);
	}

	@Override
	public AbstractFunctionDeclarationNodeIF abstractFunctionDeclarationNode(
			IdentifierNodeIF identifier, TypeNodeIF outputType,
			SequenceNodeIF<FormalVariableDeclarationNodeIF> formals, int continuity, int bounded) {
		// The formals are not pointed back at this declaration here, so the caller must call
		// setFunction on each one.
		return new AbstractFunctionDeclarationNode(newId(), identifier, outputType, formals,
				continuity, bounded);
	}

	@Override
	public AssertStatementNodeIF assertStatementNode(ExpressionNodeIF predicate) {
		return new AssertStatementNode(newId(), predicate);
	}

	@Override
	public AssumeStatementNodeIF assumeStatementNode(ExpressionNodeIF predicate) {
		return new AssumeStatementNode(newId(), predicate);
	}

	@Override
	public LiteralNodeIF integerLiteralNode(IdentifierNodeIF identifier, TypeNodeIF type,
			int value) {
		// The int is widened through BigInteger.valueOf and handed to Numbers.REAL_FACTORY, so the
		// node holds that factory's number object, not a Java int.
		return new IntegerLiteralNode(newId(), identifier, type,
				Numbers.REAL_FACTORY.integer(BigInteger.valueOf(value)));
	}

	@Override
	public LiteralNodeIF realLiteralNode(IdentifierNodeIF identifier, TypeNodeIF type,
			RationalNumberIF value) {
		return new RealLiteralNode(newId(), identifier, type, value);
	}

	@Override
	public LiteralNodeIF characterLiteralNode(IdentifierNodeIF identifier, TypeNodeIF type,
			char value) {
		// The char widens to its int code, so 'A' gives an integer literal of 65; this draws only
		// the single id that integerLiteralNode takes.
		return integerLiteralNode(identifier, type, value);
	}

	@Override
	public VariableReferenceNodeIF variableReferenceNode() {
		// Name and referent both start unset, and the caller fills them with setName and
		// setReferent.
		return new VariableReferenceNode(newId());
	}

	@Override
	public FunctionApplicationNodeIF functionApplicationNode(String name,
			SequenceNodeIF<ExpressionNodeIF> arguments) {
		// The callee is a FunctionReferenceNode that carries only the name, and nothing here
		// resolves it. It takes its id before the application does, so with the counter at 40 the
		// reference gets 40 and the call gets 41.
		FunctionReferenceNode function = new FunctionReferenceNode(newId());

		function.setName(name);
		return new FunctionApplicationNode(newId(), function, arguments);
	}

	@Override
	public LHSExpressionNodeIF fieldReferenceNode(LHSExpressionNodeIF record,
			IdentifierNodeIF field) {
		return new FieldReferenceNode(newId(), record, field);
	}

	@Override
	public LHSExpressionNodeIF dereferenceNode(ExpressionNodeIF pointer) {
		return new DereferenceNode(newId(), pointer);
	}

	@Override
	public OperatorNodeIF operatorNode(OperatorNodeIF.AST_OPERATOR operator,
			ExpressionNodeIF... arguments) {
		// The varargs array is passed as it is; a call with no arguments passes an empty array.
		return new OperatorNode(newId(), operator, arguments);
	}

	@Override
	public AssignmentNodeIF assignmentNode(LHSExpressionNodeIF lhs, ExpressionNodeIF rhs) {
		// The constructor takes no assignment type; a compound form is chosen afterwards with
		// setAssignmentType.
		return new AssignmentNode(newId(), lhs, rhs);
	}

	@Override
	public ExpressionNodeIF incrementNode(LHSExpressionNodeIF lhs, boolean prefix,
			boolean increment) {
		return new IncrementNode(newId(), lhs, prefix, increment);
	}

	@Override
	public PureExpressionNodeIF castNode(TypeNodeIF type, ExpressionNodeIF expression) {
		return new CastNode(newId(), type, expression);
	}

	@Override
	public PureExpressionNodeIF sizeOfNode(TypeNodeIF type) {
		return new SizeOfNode(newId(), type);
	}

	@Override
	public BindingExpressionNodeIF bindingExpressionNode(
			BindingExpressionNodeIF.Quantifier quantifier,
			BoundVariableDeclarationNodeIF boundVariable, PureExpressionNodeIF constraint,
			PureExpressionNodeIF expression) {
		// The bound variable is not pointed back at this node here; the caller links it with
		// setContainingExpression.
		return new BindingExpressionNode(newId(), quantifier, boundVariable, constraint,
				expression);
	}
}
