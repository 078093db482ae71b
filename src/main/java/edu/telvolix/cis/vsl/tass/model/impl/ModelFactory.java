/*
 * Builds the pieces of a model: types, expressions, literals, scopes, variables, abstract
 * functions, models and a registry of system-function libraries. Type requests are passed to one
 * TypeFactory, and most expression builders wrap their operands in the matching expression class
 * from the implementation package. Several counters and lists are shared by all calls, so every
 * literal, object literal, bound variable, model and library receives a sequential id from this
 * factory in creation order. The arithmetic and comparison builders insert a cast when one operand
 * is integer-typed and the other rational-typed. The constructor must create the system scope and
 * the type factory before it creates the built-in SIZEOF_TYPE function.
 */
package edu.telvolix.cis.vsl.tass.model.impl;

import edu.telvolix.cis.vsl.tass.config.RunConfiguration;
import edu.telvolix.cis.vsl.tass.model.IF.AbstractFunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelFactoryIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelTransformerLoaderIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.SystemFunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.BinaryExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.BoundExpressionIF.Quantifier;
import edu.telvolix.cis.vsl.tass.model.IF.expression.DereferenceExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.EvaluatedFunctionExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.IfThenElseExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.LHSExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.LiteralExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.NamedLiteralExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.NamedObjectLiteralExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.NotEmptyExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.NotFullExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ObjectLiteralExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ProcessReferenceExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.RecordNavigationExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.SizeOfExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.SubscriptExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.UnaryExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.VariableExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.BoundScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF.ScopeKind;
import edu.telvolix.cis.vsl.tass.model.IF.type.ArrayTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.FunctionTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.PointerTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.RecordTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF.TypeKind;
import edu.telvolix.cis.vsl.tass.model.IF.type.VectorTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.BoundVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.FormalVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.model.impl.expression.AddExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.AddressOfExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.AndExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.AnyExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.ArrayLambdaExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.BoundExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.CastExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.DereferenceExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.DivideExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.EqualsExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.EvaluatedFunctionExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.Expression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.IfThenElseExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.LengthExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.LessThanExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.LessThanOrEqualsExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.ModuloExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.MultiplyExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.NegativeExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.NotEmptyExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.NotExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.NotFullExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.OrExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.PointerAddExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.ProcessReferenceExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.RecordNavigationExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.SizeOfExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.SubscriptExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.SubtractExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.VariableExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.literal.LiteralExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.literal.NamedLiteralExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.literal.NamedObjectLiteralExpression;
import edu.telvolix.cis.vsl.tass.model.impl.expression.literal.ObjectLiteralExpression;
import edu.telvolix.cis.vsl.tass.model.impl.scope.BoundScope;
import edu.telvolix.cis.vsl.tass.model.impl.scope.LocalScope;
import edu.telvolix.cis.vsl.tass.model.impl.scope.Scope;
import edu.telvolix.cis.vsl.tass.model.impl.type.TypeFactory;
import edu.telvolix.cis.vsl.tass.model.impl.variable.BoundVariable;
import edu.telvolix.cis.vsl.tass.model.impl.variable.FormalVariable;
import edu.telvolix.cis.vsl.tass.model.impl.variable.Variable;
import edu.telvolix.cis.vsl.tass.number.IF.NumberFactoryIF;
import edu.telvolix.cis.vsl.tass.number.Numbers;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Central factory for model objects; it holds the counters that number literals, bound variables,
 * models and libraries, so objects should come from one instance per run for their ids to stay
 * distinct.
 */
public class ModelFactory implements ModelFactoryIF {

	/**
	 * Kept only to be returned by configuration(); no other method here reads it.
	 */
	private RunConfiguration configuration;

	/**
	 * Root scope, created with a null parent and kind SYSTEM; every function made by
	 * newAbstractFunction is created in it and added to it.
	 */
	private Scope systemScope;

	/**
	 * Integer-valued abstract function of one argument named SIZEOF_TYPE, built once in the
	 * constructor and handed out by sizeofAbstractFunction().
	 */
	private AbstractFunctionIF sizeOfType;

	/**
	 * Every type builder and lookup here delegates to this factory, so numTypes() and type(id) see
	 * every type created through this class.
	 */
	private TypeFactory typeFactory;

	/**
	 * Parses integer and real literal strings; set to the real-number factory and not replaced by
	 * any method here.
	 */
	private NumberFactoryIF numberFactory = Numbers.REAL_FACTORY;

	/**
	 * Maps a library name to its info; it and libraryInfoVector are updated together in
	 * registerSystemFunction, so a library's id always equals its index in the vector.
	 */
	private Map<String, LibraryInfo> libraryInfoMap = new LinkedHashMap<String, LibraryInfo>();

	/**
	 * Indexed by library id; libraryName(id) reads it and numLibraries() is its size.
	 */
	private Vector<LibraryInfo> libraryInfoVector = new Vector<LibraryInfo>();

	/**
	 * Next bound-variable id, shared by all bound scopes of this factory rather than counted per
	 * scope: the first three bound variables get ids 0, 1 and 2 even if they sit in different
	 * scopes.
	 */
	private int boundVariableCount = 0;

	/**
	 * Next literal id, shared by all literal kinds (boolean, character, integer, real, string,
	 * null, named and object literals), so no two literals from this factory share an id.
	 */
	private int literalCount = 0;

	/**
	 * Separate sequence for array and record literals, which take an id from both counters: a
	 * boolean literal made first gets literal id 0, and an array literal made next gets literal id
	 * 1 and object id 0.
	 */
	private int objectLiteralCount = 0;

	/**
	 * Model id equals index here, because newModel numbers a model by the list size before adding
	 * it.
	 */
	private Vector<ModelIF> models = new Vector<ModelIF>();

	/**
	 * Null until setModelTransformerLoader is called; modelTransformerLoader() returns whatever
	 * was last set.
	 */
	private ModelTransformerLoaderIF loader;

	/**
	 * Sets up the system scope, the type factory and the SIZEOF_TYPE function, in that order.
	 */
	public ModelFactory(RunConfiguration configuration) {
		this.configuration = configuration;
		// Must precede the newAbstractFunction call below, which creates the function in
		// systemScope and adds it there; with the order swapped that call would see a null scope.
		systemScope = new Scope(null, ScopeKind.SYSTEM, null, "system scope");
		typeFactory = new TypeFactory();
		// newAbstractFunction declares a checked SyntaxException, so the constructor turns any
		// such failure into an unchecked RuntimeException and keeps its own signature free of
		// checked exceptions.
		try {
			// integerType() reads typeFactory, so this line also depends on typeFactory being
			// assigned just above.
			sizeOfType = newAbstractFunction("SIZEOF_TYPE", integerType(), 1);
		} catch (SyntaxException e) {
			throw new RuntimeException("Should not happen");
		}
	}

	@Override
	public RunConfiguration configuration() {
		return configuration;
	}

	/**
	 * Operands must be instances of Expression, or the casts below throw ClassCastException.
	 */
	@Override
	public BinaryExpressionIF addExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException {
		Expression arg0 = (Expression) left;
		Expression arg1 = (Expression) right;

		// Mixed integer/rational operands are promoted by wrapping the integer side in a cast to
		// the rational operand's type, e.g. an INTEGER left plus a RATIONAL right becomes
		// cast(left) + right; any other pair of kinds, matching or not, is passed through
		// unchanged.
		if ((left.type().kind() == TypeKind.INTEGER) && (right.type().kind() == TypeKind.RATIONAL)) {
			arg0 = (Expression) castExpression(right.type(), left);
		} else if ((left.type().kind() == TypeKind.RATIONAL) && (right.type().kind() == TypeKind.INTEGER)) {
			arg1 = (Expression) castExpression(left.type(), right);
		}
		return new AddExpression(this, arg0, arg1);
	}

	/**
	 * The argument is passed through without a cast to Expression, unlike most binary builders.
	 */
	@Override
	public UnaryExpressionIF addressOfExpression(LHSExpressionIF argument) {
		return new AddressOfExpression(this, argument);
	}

	@Override
	public BinaryExpressionIF andExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException {
		// TODO throw exception if either is not of boolean type
		return new AndExpression(this, (Expression) left, (Expression) right);
	}

	@Override
	public UnaryExpressionIF anyExpression(LHSExpressionIF expr) throws SyntaxException {
		return new AnyExpression(this, expr);
	}

	@Override
	public BinaryExpressionIF arrayLambdaExpression(ExpressionIF extent, ExpressionIF function)
			throws SyntaxException {
		return new ArrayLambdaExpression(this, (Expression) extent, (Expression) function);
	}

	/**
	 * Takes one id from literalCount and one from objectLiteralCount.
	 */
	@Override
	public ObjectLiteralExpressionIF arrayLiteralExpression(ArrayTypeIF type, ExpressionIF[] values)
			throws SyntaxException {
		return new ObjectLiteralExpression(this, values, type, literalCount++, objectLiteralCount++);
	}

	@Override
	public ArrayTypeIF arrayType(TypeIF elementType) {
		return typeFactory.arrayType(elementType);
	}

	/**
	 * Nests arrayType calls: dimension 3 yields arrayType(arrayType(arrayType(baseType))), while
	 * dimension 1 yields just the first level.
	 */
	@Override
	public ArrayTypeIF arrayType(TypeIF baseType, int dimension) {
		ArrayTypeIF type = arrayType(baseType);

		// The first level is built before this check, so an invalid dimension is rejected only
		// after arrayType(baseType) has already been called.
		if (dimension < 1) {
			throw new IllegalArgumentException("Array must have dimension at least 1: " + dimension);
		}
		for (int i = 1; i < dimension; i++) {
			type = arrayType(type);
		}
		return type;
	}

	@Override
	public LiteralExpressionIF booleanLiteralExpression(boolean value) {
		return new LiteralExpression(this, value, literalCount++);
	}

	@Override
	public TypeIF booleanType() {
		return typeFactory.booleanType();
	}

	/**
	 * Shared by forall, exists and lambda; the bound variable's scope must be a BoundScope (it is
	 * cast), and restriction and expression must be non-null because their free variables are
	 * read.
	 */
	private BoundExpression boundExpression(Quantifier quantifier, BoundVariableIF boundVariable,
			ExpressionIF restriction, ExpressionIF expression) throws SyntaxException {
		BoundExpression result = new BoundExpression(this, quantifier, boundVariable, restriction, expression);
		BoundScope boundScope = (BoundScope) boundVariable.scope();

		// Ties the bound scope to the expression it belongs to; this happens before the checks
		// below, so the link exists even when a check then throws.
		boundScope.setExpression(result);
		// Only free variables whose scope is of kind BOUND are checked, each against this bound
		// scope; variables from other scope kinds are not checked here.
		for (VariableIF variable : restriction.freeVariables()) {
			if (variable.scope().kind() == ScopeKind.BOUND)
				checkScope(variable, boundScope, restriction);
		}
		for (VariableIF variable : expression.freeVariables()) {
			if (variable.scope().kind() == ScopeKind.BOUND)
				checkScope(variable, boundScope, expression);
		}
		return result;
	}

	/**
	 * Returns the cast node without comparing the two types; the arithmetic builders in this class
	 * use it for integer-to-rational promotion.
	 */
	@Override
	public UnaryExpressionIF castExpression(TypeIF newType, ExpressionIF expression) throws SyntaxException {
		// TODO verify compatibility
		return new CastExpression(this, newType, (Expression) expression);
	}

	@Override
	public LiteralExpressionIF characterLiteralExpression(char value) {
		return new LiteralExpression(this, value, literalCount++);
	}

	@Override
	public TypeIF characterType() {
		return typeFactory.characterType();
	}

	/**
	 * Unlike the check in boundExpression, this checks every free variable regardless of its scope
	 * kind, stopping at the first one that is not visible from the given scope.
	 */
	@Override
	public void checkScope(ExpressionIF expression, ScopeIF scope) throws SyntaxException {
		for (VariableIF variable : expression.freeVariables()) {
			checkScope(variable, scope, expression);
		}
	}

	/**
	 * Package-private helper: throws a SyntaxException naming the variable, its scope and the
	 * expression's scope when the variable is not visible from the given scope.
	 */
	void checkScope(VariableIF variable, ScopeIF scope, ExpressionIF expression) throws SyntaxException {
		if (!isInScope(variable, scope)) {
			throw new SyntaxException(expression, " variable " + variable + " cannot be used in expression:"
					+ "\nScope of variable: " + variable.scope() + "\nScope of expression: " + scope);
		}
	}

	@Override
	public DereferenceExpressionIF dereferenceExpression(ExpressionIF argument) throws SyntaxException {
		return new DereferenceExpression(this, (Expression) argument);
	}

	/**
	 * Applies the same integer/rational promotion as addExpression, so a mixed division receives a
	 * rational-typed cast on its integer operand.
	 */
	@Override
	public BinaryExpressionIF divideExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException {
		Expression arg0 = (Expression) left;
		Expression arg1 = (Expression) right;

		if ((left.type().kind() == TypeKind.INTEGER) && (right.type().kind() == TypeKind.RATIONAL)) {
			arg0 = (Expression) castExpression(right.type(), left);
		} else if ((left.type().kind() == TypeKind.RATIONAL) && (right.type().kind() == TypeKind.INTEGER)) {
			arg1 = (Expression) castExpression(left.type(), right);
		}
		return new DivideExpression(this, arg0, arg1);
	}

	/**
	 * Uses the integer/rational promotion of addExpression, so 1 = 1.0 compares a cast integer
	 * with the rational literal instead of mixing kinds.
	 */
	@Override
	public BinaryExpressionIF equalsExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException {
		Expression arg0 = (Expression) left;
		Expression arg1 = (Expression) right;

		if ((left.type().kind() == TypeKind.INTEGER) && (right.type().kind() == TypeKind.RATIONAL)) {
			arg0 = (Expression) castExpression(right.type(), left);
		} else if ((left.type().kind() == TypeKind.RATIONAL) && (right.type().kind() == TypeKind.INTEGER)) {
			arg1 = (Expression) castExpression(left.type(), right);
		}
		return new EqualsExpression(this, arg0, arg1);
	}

	/**
	 * Requires the function to be an AbstractFunction instance because of the cast.
	 */
	@Override
	public EvaluatedFunctionExpressionIF evaluatedFunctionExpression(AbstractFunctionIF function,
			ExpressionIF[] arguments) {
		return new EvaluatedFunctionExpression(this, (AbstractFunction) function, arguments);
	}

	@Override
	public BoundExpression existsExpression(BoundVariableIF boundVariable, ExpressionIF restriction,
			ExpressionIF expression) throws SyntaxException {
		return boundExpression(Quantifier.EXISTS, boundVariable, restriction, expression);
	}

	@Override
	public BoundExpression forallExpression(BoundVariableIF boundVariable, ExpressionIF restriction,
			ExpressionIF expression) throws SyntaxException {
		return boundExpression(Quantifier.FORALL, boundVariable, restriction, expression);
	}

	/**
	 * Not an interface override; it passes the function without casting it, and otherwise builds
	 * the same kind of node as evaluatedFunctionExpression.
	 */
	public EvaluatedFunctionExpressionIF functionExpression(AbstractFunctionIF function, ExpressionIF[] coordinates) {
		return new EvaluatedFunctionExpression(this, function, coordinates);
	}

	@Override
	public FunctionTypeIF functionType(TypeIF[] inputTypes, TypeIF outputType) {
		return typeFactory.functionType(inputTypes, outputType);
	}

	/**
	 * Ids are list indices assigned by newModel, so an id outside 0 to numModels()-1 makes
	 * Vector.get throw ArrayIndexOutOfBoundsException.
	 */
	@Override
	public ModelIF getModel(int modelId) {
		return models.get(modelId);
	}

	@Override
	public RecordTypeIF getRecordType(String name) {
		return typeFactory.getRecordType(name);
	}

	@Override
	public IfThenElseExpressionIF ifThenElseExpression(ExpressionIF condition, ExpressionIF trueValue,
			ExpressionIF falseValue) throws SyntaxException {
		return new IfThenElseExpression(this, condition, trueValue, falseValue);
	}

	@Override
	public LiteralExpressionIF integerLiteralExpression(int value) {
		return new LiteralExpression(this, value, literalCount++);
	}

	/**
	 * The string is parsed by numberFactory, so a malformed string fails there rather than here.
	 */
	@Override
	public LiteralExpressionIF integerLiteralExpression(String string) {
		return new LiteralExpression(this, numberFactory.integer(string), literalCount++);
	}

	@Override
	public TypeIF integerType() {
		return typeFactory.integerType();
	}

	/**
	 * Walks up the parent chain from scope1, so a scope counts as its own descendant; if B's
	 * parent is A, then isDescendantOf(B, A) is true and isDescendantOf(A, B) is false, and a null
	 * scope1 gives false.
	 */
	@Override
	public boolean isDescendantOf(ScopeIF scope1, ScopeIF scope2) {
		while (scope1 != null) {
			if (scope1.equals(scope2))
				return true;
			scope1 = scope1.parent();
		}
		return false;
	}

	/**
	 * A variable is visible from its own scope and from every scope nested below it.
	 */
	@Override
	public boolean isInScope(VariableIF variable, ScopeIF scope) {
		return isDescendantOf(scope, variable.scope());
	}

	/**
	 * Returns the nearest common ancestor: each ancestor of scope1, nearest first, is searched for
	 * in scope2's chain. With P the parent of both C1 and C2, join(C1, C2) returns P. It returns
	 * null when the chains share no scope, and the cost is the product of the two chain lengths.
	 */
	@Override
	public ScopeIF join(ScopeIF scope1, ScopeIF scope2) {
		for (ScopeIF scope1a = scope1; scope1a != null; scope1a = scope1a.parent()) {
			for (ScopeIF scope2a = scope2; scope2a != null; scope2a = scope2a.parent()) {
				if (scope1a.equals(scope2a))
					return scope2a;
			}
		}
		return null;
	}

	@Override
	public BoundExpression lambdaExpression(BoundVariableIF boundVariable, ExpressionIF restriction,
			ExpressionIF expression) throws SyntaxException {
		return boundExpression(Quantifier.LAMBDA, boundVariable, restriction, expression);
	}

	@Override
	public UnaryExpressionIF lengthExpression(ExpressionIF array) throws SyntaxException {
		return new LengthExpression(this, (Expression) array);
	}

	/**
	 * Promotes mixed integer/rational operands as addExpression does; the operand order is kept,
	 * only the integer side is wrapped in a cast.
	 */
	@Override
	public BinaryExpressionIF lessThanExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException {
		Expression arg0 = (Expression) left;
		Expression arg1 = (Expression) right;

		if ((left.type().kind() == TypeKind.INTEGER) && (right.type().kind() == TypeKind.RATIONAL)) {
			arg0 = (Expression) castExpression(right.type(), left);
		} else if ((left.type().kind() == TypeKind.RATIONAL) && (right.type().kind() == TypeKind.INTEGER)) {
			arg1 = (Expression) castExpression(left.type(), right);
		}
		return new LessThanExpression(this, arg0, arg1);
	}

	/**
	 * Same promotion rule as lessThanExpression.
	 */
	@Override
	public BinaryExpressionIF lessThanOrEqualsExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException {
		Expression arg0 = (Expression) left;
		Expression arg1 = (Expression) right;

		if ((left.type().kind() == TypeKind.INTEGER) && (right.type().kind() == TypeKind.RATIONAL)) {
			arg0 = (Expression) castExpression(right.type(), left);
		} else if ((left.type().kind() == TypeKind.RATIONAL) && (right.type().kind() == TypeKind.INTEGER)) {
			arg1 = (Expression) castExpression(left.type(), right);
		}
		return new LessThanOrEqualsExpression(this, arg0, arg1);
	}

	/**
	 * Returns -1 for a name that no registerSystemFunction call has registered.
	 */
	@Override
	public int libraryId(String libraryName) {
		LibraryInfo info = libraryInfoMap.get(libraryName);

		if (info == null)
			return -1;
		return info.libraryId();
	}

	/**
	 * Returns null rather than throwing for a negative or too-large id.
	 */
	@Override
	public String libraryName(int libraryId) {
		if (libraryId >= 0 && libraryId < libraryInfoVector.size()) {
			return libraryInfoVector.get(libraryId).libraryName();
		}
		return null; // TODO exception here instead?
	}

	@Override
	public LiteralExpressionIF literalExpression(String string) {
		return new LiteralExpression(this, string, literalCount++);
	}

	@Override
	public ModelTransformerLoaderIF modelTransformerLoader() {
		return loader;
	}

	/**
	 * Unlike the other arithmetic builders, modulo inserts no integer/rational cast.
	 */
	@Override
	public BinaryExpressionIF moduloExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException {
		return new ModuloExpression(this, (Expression) left, (Expression) right);
	}

	/**
	 * Uses the same single integer/rational promotion as addExpression.
	 */
	@Override
	public BinaryExpressionIF multiplyExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException {
		Expression arg0 = (Expression) left;
		Expression arg1 = (Expression) right;

		// TODO generalize this to multiplications of arbitrarily many kinds of
		// things
		if ((left.type().kind() == TypeKind.INTEGER) && (right.type().kind() == TypeKind.RATIONAL)) {
			arg0 = (Expression) castExpression(right.type(), left);
		} else if ((left.type().kind() == TypeKind.RATIONAL) && (right.type().kind() == TypeKind.INTEGER)) {
			arg1 = (Expression) castExpression(left.type(), right);
		}

		return new MultiplyExpression(this, arg0, arg1);
	}

	@Override
	public NamedObjectLiteralExpressionIF namedArrayLiteralExpression(ArrayTypeIF type,
			LiteralExpressionIF[] literalArray, String name) {
		// Like arrayLiteralExpression, this takes one id from each literal counter.
		return new NamedObjectLiteralExpression(this, literalArray, type, name, literalCount++, objectLiteralCount++);
	}

	@Override
	public NamedLiteralExpressionIF namedBooleanLiteralExpression(boolean value, String name) {
		return new NamedLiteralExpression(this, value, name, literalCount++);
	}

	@Override
	public NamedLiteralExpressionIF namedCharacterLiteralExpression(char value, String name) {
		return new NamedLiteralExpression(this, value, name, literalCount++);
	}

	@Override
	public NamedLiteralExpressionIF namedIntegerLiteralExpression(int value, String name) {
		return new NamedLiteralExpression(this, value, name, literalCount++);
	}

	@Override
	public NamedLiteralExpressionIF namedIntegerLiteralExpression(String string, String name) {
		return new NamedLiteralExpression(this, numberFactory.integer(string), name, literalCount++);
	}

	@Override
	public NamedLiteralExpressionIF namedLiteralExpression(String string, String name) {
		return new NamedLiteralExpression(this, string, name, literalCount++);
	}

	@Override
	public NamedLiteralExpressionIF namedNullExpression(String name) {
		// The void-pointer type itself is passed as the literal's value, as in nullExpression.
		return new NamedLiteralExpression(this, typeFactory.voidPointerType(), name, literalCount++);
	}

	@Override
	public NamedLiteralExpressionIF namedRealLiteralExpression(String string, String name) {
		// The string is parsed as a rational by numberFactory.
		return new NamedLiteralExpression(this, numberFactory.rational(string), name, literalCount++);
	}

	@Override
	public NamedObjectLiteralExpressionIF namedRecordLiteralExpression(RecordTypeIF type,
			LiteralExpressionIF[] components, String name) {
		return new NamedObjectLiteralExpression(this, components, type, name, literalCount++, objectLiteralCount++);
	}

	@Override
	public UnaryExpressionIF negativeExpression(ExpressionIF expr) throws SyntaxException {
		return new NegativeExpression(this, (Expression) expr);
	}

	/**
	 * The function's scope is the system scope, and it is added there; a SyntaxException from
	 * addFunction propagates after the object is built but before it is returned.
	 */
	@Override
	public AbstractFunction newAbstractFunction(String name, TypeIF returnType, int numFormals) throws SyntaxException {
		AbstractFunction result = new AbstractFunction(systemScope, name, returnType, numFormals);

		systemScope.addFunction(result);
		return result;
	}

	@Override
	public BoundScopeIF newBoundScope(ScopeIF parent) {
		return new BoundScope(parent);
	}

	/**
	 * The bound scope must be a BoundScope instance; the variable takes the current counter value
	 * as its id before the counter is increased, then is added to its scope.
	 */
	@Override
	public BoundVariable newBoundVariable(String name, TypeIF type, BoundScopeIF boundScope) throws SyntaxException {
		BoundVariable variable = new BoundVariable(name, type, (BoundScope) boundScope, boundVariableCount);

		boundVariableCount++;
		((BoundScope) boundScope).addBoundVariable(variable);
		return variable;
	}

	/**
	 * The formal lives in the function's outermost scope, which must be a LocalScope, and the
	 * function must be a Function instance; setFormal records the new formal on the function.
	 */
	@Override
	public FormalVariableIF newFormalVariable(AbstractFunctionIF function, TypeIF type, String name, int index)
			throws SyntaxException {
		FormalVariable result = new FormalVariable(name, type, (LocalScope) function.outermostScope(), index);

		((Function) function).setFormal(result);
		return result;
	}

	/**
	 * The new model's id is the list size before adding, so models are numbered 0, 1, 2 in
	 * creation order and getModel(id) returns the same model.
	 */
	@Override
	public ModelIF newModel(String name, int numProcs) {
		int modelCount = models.size();
		ModelIF result = new Model(modelCount, name, numProcs, this);

		models.add(result);
		return result;
	}

	@Override
	public PointerTypeIF newPointerType() {
		return typeFactory.newPointerType();
	}

	/**
	 * The model and the three operand expressions are passed straight to the node; the operands
	 * must be Expression instances.
	 */
	@Override
	public NotEmptyExpressionIF notEmptyExpression(ModelIF model, ExpressionIF source, ExpressionIF destination,
			ExpressionIF tag) {
		return new NotEmptyExpression(this, model, (Expression) source, (Expression) destination, (Expression) tag);
	}

	@Override
	public UnaryExpressionIF notExpression(ExpressionIF expr) throws SyntaxException {
		return new NotExpression(this, (Expression) expr);
	}

	@Override
	public NotFullExpressionIF notFullExpression(ModelIF model, ExpressionIF source, ExpressionIF destination,
			ExpressionIF tag) {
		return new NotFullExpression(this, model, (Expression) source, (Expression) destination, (Expression) tag);
	}

	/**
	 * The void-pointer type itself is passed as the literal's value; it takes a literal id like
	 * other literals.
	 */
	@Override
	public LiteralExpressionIF nullExpression() {
		return new LiteralExpression(this, typeFactory.voidPointerType(), literalCount++);
	}

	@Override
	public NumberFactoryIF numberFactory() {
		return numberFactory;
	}

	@Override
	public int numLibraries() {
		return libraryInfoVector.size();
	}

	@Override
	public int numModels() {
		return models.size();
	}

	@Override
	public int numTypes() {
		return typeFactory.numTypes();
	}

	@Override
	public BinaryExpressionIF orExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException {
		// TODO throw exception if either is not of boolean type
		return new OrExpression(this, (Expression) left, (Expression) right);
	}

	/**
	 * Operands are passed through with no type check or promotion.
	 */
	@Override
	public BinaryExpressionIF pointerAddExpression(ExpressionIF pointerExpression, ExpressionIF integerExpression) {
		return new PointerAddExpression(this, (Expression) pointerExpression, (Expression) integerExpression);
	}

	@Override
	public PointerTypeIF pointerType(TypeIF baseType) {
		return typeFactory.pointerType(baseType);
	}

	@Override
	public ProcessReferenceExpressionIF processReferenceExpression(ModelIF model, ExpressionIF pid,
			String variableName) {
		return new ProcessReferenceExpression(this, model, pid, variableName);
	}

	@Override
	public TypeIF rationalType() {
		return typeFactory.rationalType();
	}

	/**
	 * Unlike the integer literal builders, this passes rationalType() explicitly along with the
	 * parsed value.
	 */
	@Override
	public LiteralExpressionIF realLiteralExpression(String string) {
		return new LiteralExpression(this, numberFactory.rational(string), rationalType(), literalCount++);
	}

	@Override
	public ObjectLiteralExpressionIF recordLiteralExpression(RecordTypeIF type, ExpressionIF[] components) {
		return new ObjectLiteralExpression(this, components, type, literalCount++, objectLiteralCount++);
	}

	/**
	 * Does no bounds check on fieldIndex; the public overload calls it only with an index it
	 * found.
	 */
	private RecordNavigationExpressionIF recordNavigationExpression(LHSExpressionIF recordExpression, int fieldIndex) {
		return new RecordNavigationExpression(this, recordExpression, fieldIndex);
	}

	/**
	 * The expression's type must be a record type (it is cast); the search is linear and stops at
	 * the first field whose name equals fieldName.
	 */
	@Override
	public RecordNavigationExpressionIF recordNavigationExpression(LHSExpressionIF recordExpression, String fieldName)
			throws SyntaxException {
		RecordTypeIF recordType = (RecordTypeIF) recordExpression.type();
		int numFields = recordType.numFields();
		int fieldIndex = -1;

		for (int i = 0; i < numFields; i++) {
			if (recordType.fieldName(i).equals(fieldName)) {
				fieldIndex = i;
				break;
			}
		}
		// A missing field is reported as a SyntaxException that includes the record type's long
		// name.
		if (fieldIndex < 0) {
			throw new SyntaxException(recordExpression,
					"Record type " + recordType + " has no field named " + fieldName + "\n" + recordType.longName());
		}
		return recordNavigationExpression(recordExpression, fieldIndex);
	}

	@Override
	public RecordTypeIF recordType(String name, String[] fieldNames, TypeIF[] fieldTypes,
			ExpressionIF[][] dimensionExpressions) {
		return typeFactory.recordType(name, fieldNames, fieldTypes, dimensionExpressions);
	}

	/**
	 * Not an interface override. The first call for a library name assigns it the next id:
	 * registering functions for "a", then "b", then "a" again gives "a" id 0 and "b" id 1, and the
	 * third call reuses the existing entry.
	 */
	public void registerSystemFunction(String libraryName, SystemFunctionIF function) throws SyntaxException {
		LibraryInfo libraryInfo = libraryInfoMap.get(libraryName);

		if (libraryInfo == null) {
			libraryInfo = new LibraryInfo(libraryName, libraryInfoVector.size());
			libraryInfoVector.add(libraryInfo);
			libraryInfoMap.put(libraryName, libraryInfo);
		}
		// The function is registered on the library's info even when the library was just created
		// above.
		libraryInfo.register(function);
	}

	/**
	 * Returns the pointer type produced by the type factory, which callers should use rather than
	 * assume pointerType was changed in place.
	 */
	@Override
	public PointerTypeIF setBaseType(PointerTypeIF pointerType, TypeIF baseType) {
		return typeFactory.setBaseType(pointerType, baseType);
	}

	@Override
	public void setModelTransformerLoader(ModelTransformerLoaderIF loader) {
		this.loader = loader;
	}

	@Override
	public AbstractFunctionIF sizeofAbstractFunction() {
		return sizeOfType;
	}

	/**
	 * Builds a node for the given type; it does not use the sizeOfType field.
	 */
	@Override
	public SizeOfExpressionIF sizeOfExpression(TypeIF type) {
		return new SizeOfExpression(this, type);
	}

	/**
	 * The array expression is passed as is, while the index must be an Expression instance.
	 */
	@Override
	public SubscriptExpressionIF subscriptExpression(LHSExpressionIF array, ExpressionIF index) throws SyntaxException {
		// TODO add validity checks
		return new SubscriptExpression(this, array, (Expression) index);
	}

	/**
	 * Same integer/rational promotion as addExpression; only the integer side is cast and the
	 * operand order is kept.
	 */
	@Override
	public BinaryExpressionIF subtractExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException {
		Expression arg0 = (Expression) left;
		Expression arg1 = (Expression) right;

		if ((left.type().kind() == TypeKind.INTEGER) && (right.type().kind() == TypeKind.RATIONAL)) {
			arg0 = (Expression) castExpression(right.type(), left);
		} else if ((left.type().kind() == TypeKind.RATIONAL) && (right.type().kind() == TypeKind.INTEGER)) {
			arg1 = (Expression) castExpression(left.type(), right);
		}
		return new SubtractExpression(this, arg0, arg1);
	}

	@Override
	public ScopeIF systemScope() {
		return systemScope;
	}

	@Override
	public TypeIF type(int id) {
		return typeFactory.type(id);
	}

	/**
	 * The variable must be a Variable instance because of the cast.
	 */
	@Override
	public VariableExpressionIF variableExpression(VariableIF variable) {
		return new VariableExpression(this, (Variable) variable);
	}

	@Override
	public VectorTypeIF vectorType(TypeIF elementType) {
		return typeFactory.vectorType(elementType);
	}

	@Override
	public TypeIF voidType() {
		return typeFactory.voidType();
	}

}
