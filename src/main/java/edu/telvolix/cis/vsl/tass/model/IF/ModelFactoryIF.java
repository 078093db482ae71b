/*
 * Declares how models, types, expressions, scopes and functions are built; callers combine parts
 * from these methods into larger ones. Methods that can reject their arguments declare
 * SyntaxException. The literal makers, named-literal makers and type makers declare none, and
 * neither do pointerAddExpression, notEmptyExpression, notFullExpression and the two
 * function-expression makers.
 */
package edu.telvolix.cis.vsl.tass.model.IF;

import edu.telvolix.cis.vsl.tass.config.RunConfiguration;
import edu.telvolix.cis.vsl.tass.model.IF.expression.BinaryExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.BoundExpressionIF;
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
import edu.telvolix.cis.vsl.tass.model.IF.type.ArrayTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.FunctionTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.PointerTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.RecordTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.VectorTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.BoundVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.FormalVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.number.IF.NumberFactoryIF;

/**
 * Makes the parts of models: models, types, expressions, scopes, bound and formal variables and
 * abstract functions, and keeps the libraries and their system functions. Expressions are
 * checked as they are made; an ill-typed one gives a SyntaxException.
 */
public interface ModelFactoryIF {

	/**
	 * Returns the RunConfiguration in use; no setter for it is declared here.
	 */
	public RunConfiguration configuration();

	public BinaryExpressionIF addExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException;

	/**
	 * Takes an LHSExpressionIF, so only an expression that names storage can have its address
	 * taken; unlike dereferenceExpression, it declares no SyntaxException.
	 */
	public UnaryExpressionIF addressOfExpression(LHSExpressionIF argument);

	public BinaryExpressionIF andExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException;

	/**
	 * Also restricted to an LHSExpressionIF argument.
	 */
	public UnaryExpressionIF anyExpression(LHSExpressionIF expr) throws SyntaxException;

	/**
	 * Combines an extent with a function expression and returns it as a BinaryExpressionIF, the
	 * same interface as the arithmetic makers.
	 */
	public BinaryExpressionIF arrayLambdaExpression(ExpressionIF extent,
			ExpressionIF function) throws SyntaxException;

	/**
	 * The unnamed array literal takes arbitrary expressions and may throw;
	 * namedArrayLiteralExpression takes only LiteralExpressionIF values plus a name and declares
	 * no exception.
	 */
	public ObjectLiteralExpressionIF arrayLiteralExpression(ArrayTypeIF type,
			ExpressionIF[] values) throws SyntaxException;

	public ArrayTypeIF arrayType(TypeIF elementType);

	/**
	 * Overload that also takes a dimension count; the one-argument form takes only the element
	 * type.
	 */
	public ArrayTypeIF arrayType(TypeIF baseType, int dimension);

	public LiteralExpressionIF booleanLiteralExpression(boolean value);

	public TypeIF booleanType();

	/**
	 * The target type comes first and the converted expression second.
	 */
	public UnaryExpressionIF castExpression(TypeIF newType, ExpressionIF expression) throws SyntaxException;

	public LiteralExpressionIF characterLiteralExpression(char value);

	public TypeIF characterType();

	/**
	 * Returns nothing; a failed scope check can only be reported by the SyntaxException.
	 */
	public void checkScope(ExpressionIF expression, ScopeIF scope) throws SyntaxException;

	public DereferenceExpressionIF dereferenceExpression(ExpressionIF argument) throws SyntaxException;

	public BinaryExpressionIF divideExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException;

	public BinaryExpressionIF equalsExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException;

	/**
	 * Same parameter shape as functionExpression; the function must be an AbstractFunctionIF, and
	 * neither maker throws.
	 */
	public EvaluatedFunctionExpressionIF evaluatedFunctionExpression(AbstractFunctionIF function,
			ExpressionIF[] arguments);

	/**
	 * existsExpression, forallExpression and lambdaExpression share one parameter list: a bound
	 * variable, a restriction and a body. The bound variable comes from newBoundVariable in a
	 * scope made by newBoundScope.
	 */
	public BoundExpressionIF existsExpression(BoundVariableIF boundVariable, ExpressionIF restriction,
			ExpressionIF expression) throws SyntaxException;

	public BoundExpressionIF forallExpression(BoundVariableIF boundVariable, ExpressionIF restriction,
			ExpressionIF expression) throws SyntaxException;

	public EvaluatedFunctionExpressionIF functionExpression(AbstractFunctionIF function,
			ExpressionIF[] coordinates);

	public FunctionTypeIF functionType(TypeIF[] inputTypes, TypeIF outputType);

	/**
	 * Models are looked up by id; numModels gives how many there are.
	 */
	public ModelIF getModel(int modelId);

	/**
	 * Looks up a record type by name; recordType creates one.
	 */
	public RecordTypeIF getRecordType(String name);

	public IfThenElseExpressionIF ifThenElseExpression(ExpressionIF condition, ExpressionIF trueValue,
			ExpressionIF falseValue) throws SyntaxException;

	public LiteralExpressionIF integerLiteralExpression(int value);

	/**
	 * Overload taking the integer as a string instead of an int.
	 */
	public LiteralExpressionIF integerLiteralExpression(String string);

	public TypeIF integerType();

	public boolean isDescendantOf(ScopeIF scope1, ScopeIF scope2);

	public boolean isInScope(VariableIF variable, ScopeIF scope);

	/**
	 * Returns a ScopeIF computed from two scopes; isDescendantOf and isInScope answer the related
	 * yes-or-no questions.
	 */
	public ScopeIF join(ScopeIF scope1, ScopeIF scope2);

	public BoundExpressionIF lambdaExpression(BoundVariableIF boundVariable, ExpressionIF restriction,
			ExpressionIF expression) throws SyntaxException;

	public UnaryExpressionIF lengthExpression(ExpressionIF array) throws SyntaxException;

	public BinaryExpressionIF lessThanExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException;

	public BinaryExpressionIF lessThanOrEqualsExpression(ExpressionIF left,
			ExpressionIF right) throws SyntaxException;

	/**
	 * libraryId and libraryName convert between a library's name and its numeric id; numLibraries
	 * counts them.
	 */
	public int libraryId(String libraryName);

	public String libraryName(int libraryId);

	public LiteralExpressionIF literalExpression(String string);

	/**
	 * Getter matching setModelTransformerLoader; ModelTransformerLoader is one implementation,
	 * which gives transformers for "stdio" and "mpi".
	 */
	public ModelTransformerLoaderIF modelTransformerLoader();

	public BinaryExpressionIF moduloExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException;

	public BinaryExpressionIF multiplyExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException;

	public NamedObjectLiteralExpressionIF namedArrayLiteralExpression(ArrayTypeIF type,
			LiteralExpressionIF[] literalArray, String name);

	public NamedLiteralExpressionIF namedBooleanLiteralExpression(boolean value, String name);

	public NamedLiteralExpressionIF namedCharacterLiteralExpression(char value, String name);

	public NamedLiteralExpressionIF namedIntegerLiteralExpression(int value, String name);

	public NamedLiteralExpressionIF namedIntegerLiteralExpression(String string, String name);

	public NamedLiteralExpressionIF namedLiteralExpression(String string, String name);

	public NamedLiteralExpressionIF namedNullExpression(String name);

	public NamedLiteralExpressionIF namedRealLiteralExpression(String string, String name);

	public NamedObjectLiteralExpressionIF namedRecordLiteralExpression(RecordTypeIF type,
			LiteralExpressionIF[] components, String name);

	public UnaryExpressionIF negativeExpression(ExpressionIF expr) throws SyntaxException;

	/**
	 * Abstract functions are declared without a body and are placed in the system scope; their
	 * formals are then filled in by newFormalVariable at the given index.
	 */
	public AbstractFunctionIF newAbstractFunction(String name, TypeIF returnType,
			int numFormals) throws SyntaxException;

	public BoundScopeIF newBoundScope(ScopeIF parent);

	public BoundVariableIF newBoundVariable(String name, TypeIF type,
			BoundScopeIF boundScope) throws SyntaxException;

	/**
	 * Fills the formal at the given index of an abstract function; FunctionIF.formal gives null
	 * for an index that has not been declared yet.
	 */
	public FormalVariableIF newFormalVariable(AbstractFunctionIF function, TypeIF type, String name,
			int index) throws SyntaxException;

	/**
	 * The process count is fixed when the model is created.
	 */
	public ModelIF newModel(String name, int numProcs);

	/**
	 * Makes a pointer type with no base type; setBaseType supplies the base type afterwards and
	 * returns the pointer type.
	 */
	public PointerTypeIF newPointerType();

	/**
	 * notEmptyExpression and notFullExpression take the same model, source, destination and tag
	 * arguments and declare no exception.
	 */
	public NotEmptyExpressionIF notEmptyExpression(ModelIF model, ExpressionIF source,
			ExpressionIF destination, ExpressionIF tag);

	public UnaryExpressionIF notExpression(ExpressionIF expr) throws SyntaxException;

	public NotFullExpressionIF notFullExpression(ModelIF model, ExpressionIF source,
			ExpressionIF destination, ExpressionIF tag);

	public LiteralExpressionIF nullExpression();

	public NumberFactoryIF numberFactory();

	public int numLibraries();

	public int numModels();

	public int numTypes();

	public BinaryExpressionIF orExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException;

	public BinaryExpressionIF pointerAddExpression(ExpressionIF pointerExpression, ExpressionIF integerExpression);

	public PointerTypeIF pointerType(TypeIF baseType);

	/**
	 * Names the other process's variable by a string, with the process chosen by the pid
	 * expression.
	 */
	public ProcessReferenceExpressionIF processReferenceExpression(ModelIF model, ExpressionIF pid,
			String variableName);

	public TypeIF rationalType();

	public LiteralExpressionIF realLiteralExpression(String string);

	public ObjectLiteralExpressionIF recordLiteralExpression(RecordTypeIF type, ExpressionIF[] components);

	/**
	 * The record must be an LHSExpressionIF; the field is named by a string.
	 */
	public RecordNavigationExpressionIF recordNavigationExpression(LHSExpressionIF recordExpression,
			String fieldName) throws SyntaxException;

	/**
	 * Takes field names, field types and a two-level array of dimension expressions.
	 */
	public RecordTypeIF recordType(String name, String[] fieldNames, TypeIF[] fieldTypes,
			ExpressionIF[][] dimensionExpressions);

	/**
	 * Files a system function under a library name and may reject it with a SyntaxException.
	 */
	public void registerSystemFunction(String libraryName, SystemFunctionIF function) throws SyntaxException;

	public PointerTypeIF setBaseType(PointerTypeIF pointerType, TypeIF baseType);

	public void setModelTransformerLoader(ModelTransformerLoaderIF loader);

	/**
	 * An abstract function for sizeof; sizeOfExpression instead builds a sizeof expression
	 * directly from a type.
	 */
	public AbstractFunctionIF sizeofAbstractFunction();

	public SizeOfExpressionIF sizeOfExpression(TypeIF type);

	/**
	 * The array operand must be an LHSExpressionIF; the index may be any expression.
	 */
	public SubscriptExpressionIF subscriptExpression(LHSExpressionIF array,
			ExpressionIF index) throws SyntaxException;

	public BinaryExpressionIF subtractExpression(ExpressionIF left, ExpressionIF right) throws SyntaxException;

	public ScopeIF systemScope();

	/**
	 * Types are also numbered; numTypes gives the count.
	 */
	public TypeIF type(int id);

	public VariableExpressionIF variableExpression(VariableIF variable);

	public VectorTypeIF vectorType(TypeIF elementType);

	public TypeIF voidType();
}
