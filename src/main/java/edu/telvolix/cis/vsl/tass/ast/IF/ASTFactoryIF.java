/*
 * Declares one creation method for each kind of node that code needs to add to a tree: sequences,
 * identifiers, typedefs, types, declarations, assert and assume statements, and expressions.
 * Several results are only partly built and the caller must finish them. A formal gets its
 * function afterwards, a variable reference gets its name and referent afterwards, and a bound
 * variable and its binding expression must be linked in whichever order they are made. The return
 * types are narrower than plain nodes, so the compiler decides where a result may be placed.
 */
package edu.telvolix.cis.vsl.tass.ast.IF;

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
import edu.telvolix.cis.vsl.tass.number.IF.RationalNumberIF;
import edu.telvolix.cis.vsl.tass.util.Pair;

import java.util.List;

/**
 * Makes new nodes for a tree, each with a fresh id.
 */
public interface ASTFactoryIF {

	<T extends ASTNodeIF> SequenceNodeIF<T> sequenceNode(Class<T> elementClass);

	/**
	 * The same kind of identifier node names typedefs, declarations, fields and literals, so the
	 * result can be passed to any of those methods.
	 */
	IdentifierNodeIF identifierNode(String name);

	/**
	 * The result is what typeReferenceNode takes, so a typedef must exist before any reference to
	 * it can be built.
	 */
	TypeDefinitionNodeIF typeDefinitionNode(IdentifierNodeIF identifier, TypeNodeIF type);

	// Types

	IntegerTypeNodeIF integerTypeNode();

	CharacterTypeNodeIF characterTypeNode();

	BooleanTypeNodeIF booleanTypeNode();

	RealTypeNodeIF realTypeNode();

	/**
	 * An array of the element type, of unspecified extent.
	 */
	ArrayTypeNodeIF arrayTypeNode(TypeNodeIF elementType);

	/**
	 * The base type node is taken as given, so pointers to pointers are built by nesting calls.
	 */
	PointerTypeNodeIF pointerTypeNode(TypeNodeIF baseType);

	/**
	 * Refers to the type through the definition node it is given, not through a name.
	 */
	TypeReferenceNodeIF typeReferenceNode(TypeDefinitionNodeIF definition);

	/**
	 * A struct (or union) of the given name whose fields are given as (name, type) pairs.
	 */
	CompositeTypeNodeIF compositeTypeNode(String name, List<Pair<String, TypeNodeIF>> fields,
			boolean isUnion);

	// Declarations

	GlobalVariableDeclarationNodeIF globalVariableDeclarationNode(IdentifierNodeIF identifier,
			TypeNodeIF type);

	/**
	 * The bound variable and its binding expression each take the other, so whichever is built
	 * second has to be linked back to the first with a setter.
	 */
	BoundVariableDeclarationNodeIF boundVariableDeclarationNode(IdentifierNodeIF identifier,
			TypeNodeIF type, BindingExpressionNodeIF containingExpression);

	/**
	 * A formal whose function is set afterwards.
	 */
	FormalVariableDeclarationNodeIF formalVariableDeclarationNode(IdentifierNodeIF identifier,
			TypeNodeIF type);

	/**
	 * The formals are taken as a whole sequence, and each formal still needs setFunction pointing
	 * at the result.
	 */
	AbstractFunctionDeclarationNodeIF abstractFunctionDeclarationNode(
			IdentifierNodeIF identifier, TypeNodeIF outputType,
			SequenceNodeIF<FormalVariableDeclarationNodeIF> formals, int continuity, int bounded);

	// Statements

	AssertStatementNodeIF assertStatementNode(ExpressionNodeIF predicate);

	/**
	 * Takes the predicate as any expression; a pure one is not required.
	 */
	AssumeStatementNodeIF assumeStatementNode(ExpressionNodeIF predicate);

	// Expressions

	LiteralNodeIF integerLiteralNode(IdentifierNodeIF identifier, TypeNodeIF type, int value);

	/**
	 * The value comes as a RationalNumberIF, not a Java double.
	 */
	LiteralNodeIF realLiteralNode(IdentifierNodeIF identifier, TypeNodeIF type,
			RationalNumberIF value);

	/**
	 * A character constant, an integer literal holding the character's code.
	 */
	LiteralNodeIF characterLiteralNode(IdentifierNodeIF identifier, TypeNodeIF type, char value);

	/**
	 * A reference whose name and referent are set afterwards.
	 */
	VariableReferenceNodeIF variableReferenceNode();

	/**
	 * A call of the function that the name names, as the XML reader builds it.
	 */
	FunctionApplicationNodeIF functionApplicationNode(String name,
			SequenceNodeIF<ExpressionNodeIF> arguments);

	/**
	 * The record must itself be a place, so a.b.c is built by nesting calls, and the result can be
	 * assigned to.
	 */
	LHSExpressionNodeIF fieldReferenceNode(LHSExpressionNodeIF record, IdentifierNodeIF field);

	/**
	 * Any expression may be the pointer, yet the result is a place, so *p can stand on the left of
	 * an assignment.
	 */
	LHSExpressionNodeIF dereferenceNode(ExpressionNodeIF pointer);

	/**
	 * The arguments are passed in order as varargs, so an existing array can be handed over
	 * directly.
	 */
	OperatorNodeIF operatorNode(OperatorNodeIF.AST_OPERATOR operator,
			ExpressionNodeIF... arguments);

	/**
	 * A plain assignment; its type may be changed afterwards.
	 */
	AssignmentNodeIF assignmentNode(LHSExpressionNodeIF lhs, ExpressionNodeIF rhs);

	/**
	 * The two flags pick the prefix or postfix form and the increment or decrement form; the
	 * result is a plain expression, not a pure one.
	 */
	ExpressionNodeIF incrementNode(LHSExpressionNodeIF lhs, boolean prefix, boolean increment);

	/**
	 * The operand may be any expression, yet the cast is typed as a pure expression.
	 */
	PureExpressionNodeIF castNode(TypeNodeIF type, ExpressionNodeIF expression);

	/**
	 * Takes only a type, so no operand expression is involved.
	 */
	PureExpressionNodeIF sizeOfNode(TypeNodeIF type);

	/**
	 * The constraint and the body are both pure, so neither can be an assignment or a call node.
	 */
	BindingExpressionNodeIF bindingExpressionNode(BindingExpressionNodeIF.Quantifier quantifier,
			BoundVariableDeclarationNodeIF boundVariable, PureExpressionNodeIF constraint,
			PureExpressionNodeIF expression);
}
