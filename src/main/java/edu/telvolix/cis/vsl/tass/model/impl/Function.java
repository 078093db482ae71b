/*
 * Builds one function's body: its formals, its nested local scopes, its numbered locations, and
 * the statements that run between locations. Each statement factory first confirms that the source
 * location belongs to this function. It then checks that every expression is visible in that
 * location's scope, using the model's factory. Type checks come next, and only then is the
 * statement constructed. Locations take their ids from the order they are made in, and the first
 * one made is the start location. Printing walks the local scope tree, then prints every statement
 * of every location in creation order.
 */
package edu.telvolix.cis.vsl.tass.model.impl;

import edu.telvolix.cis.vsl.tass.model.IF.CollectiveAssertionIF;
import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.SystemFunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.LHSExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.AssertStatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.AssignmentStatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.AssumeStatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.InvocationStatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.ReturnStatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF.TypeKind;
import edu.telvolix.cis.vsl.tass.model.IF.variable.FormalVariableIF;
import edu.telvolix.cis.vsl.tass.model.impl.expression.Expression;
import edu.telvolix.cis.vsl.tass.model.impl.location.Location;
import edu.telvolix.cis.vsl.tass.model.impl.scope.LocalScope;
import edu.telvolix.cis.vsl.tass.model.impl.statement.AssertStatement;
import edu.telvolix.cis.vsl.tass.model.impl.statement.AssignmentStatement;
import edu.telvolix.cis.vsl.tass.model.impl.statement.AssumeStatement;
import edu.telvolix.cis.vsl.tass.model.impl.statement.InvocationStatement;
import edu.telvolix.cis.vsl.tass.model.impl.statement.NoopStatement;
import edu.telvolix.cis.vsl.tass.model.impl.statement.ReturnStatement;
import edu.telvolix.cis.vsl.tass.model.impl.variable.FormalVariable;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * A function of one process. Each statement made here is checked: its expressions' variables
 * must be visible at its source location and its types must fit, or a SyntaxException says where
 * and why.
 */
public class Function implements FunctionIF {

	private String name;

	private TypeIF returnType;

	/**
	 * One slot per formal, sized at construction; a slot stays null until setFormal fills it, and
	 * both header and newInvocationStatement allow for such null slots.
	 */
	private FormalVariableIF[] formals;

	private ProcessIF process;

	/**
	 * Root of this function's local scopes; formals are declared here and newLocalScope nests
	 * further blocks below it.
	 */
	private LocalScope outermostScope;

	private ExpressionIF guard;

	/**
	 * Locations in creation order; each location's index in this list equals the number
	 * newLocation gave it.
	 */
	private List<LocationIF> locations = new ArrayList<LocationIF>();

	private Source source;

	/**
	 * The outermost scope is made under the given scope: the process scope, or the system scope
	 * for an abstract function.
	 */
	public Function(ScopeIF parentScope, ProcessIF process, String name, TypeIF returnType, int numFormals) {
		this.process = process;
		this.name = name;
		this.returnType = returnType;
		this.formals = new FormalVariableIF[numFormals];
		this.outermostScope = new LocalScope(parentScope, this, name);
	}

	@Override
	public String name() {
		return name;
	}

	@Override
	public TypeIF returnType() {
		return returnType;
	}

	@Override
	public int numFormals() {
		return formals.length;
	}

	@Override
	public FormalVariableIF formal(int index) {
		return formals[index];
	}

	/**
	 * Puts the formal at its index and declares it in the outermost scope.
	 */
	public void setFormal(FormalVariable formal) throws SyntaxException {
		// An index outside 0..numFormals-1 is rejected, and the message reports index+1; for
		// example, index 3 on a function with 3 formals reads "has 3 formals, not 4".
		if (formal.index() < 0 || formal.index() >= formals.length)
			throw new SyntaxException(formal, "Function " + name + " has " + formals.length + " formals, not "
					+ (formal.index() + 1));
		// The variable is declared before its slot is set, so if addVariable throws, the slot is
		// left unchanged.
		outermostScope.addVariable(formal);
		formals[formal.index()] = formal;
	}

	@Override
	public ProcessIF process() {
		return process;
	}

	@Override
	public ModelIF model() {
		// A function without a process has no model; checkScope calls model() whenever it checks a
		// non-null expression, so it relies on a process being present.
		return process == null ? null : process.model();
	}

	@Override
	public ScopeIF outermostScope() {
		return outermostScope;
	}

	@Override
	public ExpressionIF guard() {
		return guard;
	}

	@Override
	public void setGuard(ExpressionIF guard) {
		this.guard = guard;
	}

	@Override
	public ScopeIF newLocalScope(ScopeIF parent) {
		// The block is numbered by how many children the parent already has; when a parent of main
		// has two children, the new block is named "main block 2".
		return new LocalScope(parent, this, name + " block " + parent.children().size());
	}

	@Override
	public LocationIF newLocation(ScopeIF scope) {
		// The id is the current list size, so ids run 0, 1, 2 in creation order and match list
		// positions.
		LocationIF result = new Location(this, locations.size(), scope);

		locations.add(result);
		return result;
	}

	@Override
	public LocationIF startLocation() {
		// The first location ever made is the start, so the entry location must be made before any
		// other; this returns null until any location exists.
		return locations.isEmpty() ? null : locations.get(0);
	}

	@Override
	public List<LocationIF> locations() {
		return locations;
	}

	/**
	 * Checks that the expression's variables are visible at the location.
	 */
	private void checkScope(ExpressionIF expression, LocationIF location) throws SyntaxException {
		// A location of another function is a caller's error rather than a syntax error, so it
		// throws an unchecked exception; this runs even when the expression is null.
		if (location.function() != this)
			throw new IllegalArgumentException("Location " + location + " is not in function " + name);
		// A null expression (no lhs, no guard, no return value) passes; any other is checked
		// against the location's own scope.
		if (expression != null)
			model().factory().checkScope(expression, location.scope());
	}

	private void checkBoolean(ExpressionIF expression, String what) throws SyntaxException {
		// An expression with no type counts as not boolean, so it is rejected.
		if (expression.type() == null || expression.type().kind() != TypeKind.BOOLEAN)
			throw new SyntaxException(Expression.place(expression), what + " must be boolean: " + expression);
	}

	private void checkAssignable(TypeIF target, ExpressionIF value, String what) throws SyntaxException {
		// Assignability is decided by Expression.assignable with the target type first; the error
		// points at the value's place in the source.
		if (!Expression.assignable(target, value.type()))
			throw new SyntaxException(Expression.place(value), "Cannot assign " + value + " of type " + value.type()
					+ " to " + what + " of type " + target);
	}

	@Override
	public AssignmentStatementIF newAssignmentStatement(LocationIF source, LocationIF target, LHSExpressionIF lhs,
			ExpressionIF rhs) throws SyntaxException {
		// Both sides are checked in the source location's scope before rhs is matched against
		// lhs's type.
		checkScope(lhs, source);
		checkScope(rhs, source);
		checkAssignable(lhs.type(), rhs, lhs.toString());
		return new AssignmentStatement(this, source, target, lhs, rhs);
	}

	@Override
	public AssertStatementIF newAssertStatement(LocationIF source, LocationIF target, ExpressionIF predicate)
			throws SyntaxException {
		checkScope(predicate, source);
		checkBoolean(predicate, "An assertion");
		return new AssertStatement(this, source, target, predicate, null);
	}

	@Override
	public AssertStatementIF newCollectiveAssertStatement(LocationIF source, LocationIF target,
			CollectiveAssertionIF assertion, ExpressionIF predicate) throws SyntaxException {
		AssertStatement result;

		checkScope(predicate, source);
		checkBoolean(predicate, "An assertion");
		result = new AssertStatement(this, source, target, predicate, assertion);
		// The statement joins the assertion's list only after both checks pass, so a rejected
		// predicate leaves the assertion unchanged.
		assertion.statements().add(result);
		return result;
	}

	@Override
	public AssumeStatementIF newAssumeStatement(LocationIF source, LocationIF target, ExpressionIF predicate)
			throws SyntaxException {
		checkScope(predicate, source);
		checkBoolean(predicate, "An assumption");
		return new AssumeStatement(this, source, target, predicate);
	}

	/**
	 * A system function may take any number of arguments (printf); a function of the program
	 * takes one of a fitting type for each formal.
	 */
	@Override
	public InvocationStatementIF newInvocationStatement(LocationIF source, LocationIF target, LHSExpressionIF lhs,
			FunctionIF callee, ExpressionIF[] arguments) throws SyntaxException {
		checkScope(lhs, source);
		for (ExpressionIF argument : arguments)
			checkScope(argument, source);
		// Calls to system functions skip the count and type checks; only the scope of their
		// arguments is checked.
		if (!(callee instanceof SystemFunctionIF)) {
			// A count mismatch is reported at the first argument's place, or at no place for a
			// call with no arguments.
			if (arguments.length != callee.numFormals())
				throw new SyntaxException(arguments.length > 0 ? Expression.place(arguments[0]) : null,
						"Function " + callee.name() + " takes " + callee.numFormals() + " arguments, not "
								+ arguments.length);
			// A formal slot not yet set is skipped, so the argument in that position is not
			// type-checked.
			for (int i = 0; i < arguments.length; i++)
				if (callee.formal(i) != null)
					checkAssignable(callee.formal(i).type(), arguments[i], "formal " + callee.formal(i).name());
		}
		// This result check applies to system functions too; it is skipped when the call stores
		// nothing or the callee's return type is null.
		if (lhs != null && callee.returnType() != null && !Expression.assignable(lhs.type(), callee.returnType()))
			throw new SyntaxException(Expression.place(lhs), "Cannot assign the result of " + callee.name()
					+ " of type " + callee.returnType() + " to " + lhs + " of type " + lhs.type());
		return new InvocationStatement(this, source, target, lhs, callee, arguments);
	}

	@Override
	public ReturnStatementIF newReturnStatement(LocationIF source, ExpressionIF expression) throws SyntaxException {
		checkScope(expression, source);
		// A bare return has a null expression and skips the type check.
		if (expression != null)
			checkAssignable(returnType, expression, "the result of " + name);
		return new ReturnStatement(this, source, expression);
	}

	@Override
	public StatementIF newNoopStatement(LocationIF source, LocationIF target, ExpressionIF guard)
			throws SyntaxException {
		checkScope(guard, source);
		// A noop with no guard is unconditional; if a guard is given, it must be boolean.
		if (guard != null)
			checkBoolean(guard, "A guard");
		return new NoopStatement(this, source, target, guard);
	}

	/**
	 * "main(int argc, char[] name): int".
	 */
	protected String header() {
		StringBuilder result = new StringBuilder(name + "(");

		for (int i = 0; i < formals.length; i++) {
			if (i > 0)
				result.append(", ");
			// Unset formals print as "?", for example "f(int x, ?): int" when the second slot is
			// still empty.
			result.append(formals[i] == null ? "?" : formals[i].type() + " " + formals[i].name());
		}
		return result.append("): " + returnType).toString();
	}

	@Override
	public void print(PrintWriter out) {
		// The guard and the source location are appended only when set.
		out.println("    function " + header() + (guard == null ? "" : " guard " + guard)
				+ (source == null ? "" : "   @" + source));
		// Local variables are printed first, then statements location by location, each location's
		// statements in their own order.
		printScope(outermostScope, out);
		for (LocationIF location : locations)
			for (StatementIF statement : location.statements()) {
				out.print("      ");
				statement.print(out);
			}
	}

	/**
	 * Prints the local scope and the local scopes inside it.
	 */
	private void printScope(ScopeIF scope, PrintWriter out) {
		// An empty scope prints nothing, but its children are still visited.
		if (scope.numVariables() > 0)
			scope.print("      ", out);
		// Only LocalScope children are followed, so scopes of other classes under this one are not
		// printed here.
		for (ScopeIF child : scope.children())
			if (child instanceof LocalScope)
				printScope(child, out);
	}

	@Override
	public Source getSource() {
		return source;
	}

	@Override
	public void setSource(Source source) {
		this.source = source;
	}

	@Override
	public String toString() {
		return name;
	}
}
