package edu.telvolix.cis.vsl.tass.model.IF;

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
import edu.telvolix.cis.vsl.tass.model.IF.variable.FormalVariableIF;
import edu.telvolix.cis.vsl.tass.util.Sourceable;

import java.io.PrintWriter;
import java.util.List;

/**
 * A function of one process: its formals, its locations and the statements between them. A new
 * statement is added to the outgoing statements of its source location; its target may be null
 * and set later (Statement.setTargetLocation).
 */
public interface FunctionIF extends Sourceable {

	public String name();

	/**
	 * A return with a value must give an expression of a type assignable to this one.
	 */
	public TypeIF returnType();

	/**
	 * Fixed when the function is made. formal(i) is defined for 0 <= i < numFormals(), and a call
	 * of a program function must pass exactly this many arguments.
	 */
	public int numFormals();

	/**
	 * The formal of the given position, or null while not yet declared.
	 */
	public FormalVariableIF formal(int index);

	/**
	 * The process owning this function; null for an abstract function.
	 */
	public ProcessIF process();

	public ModelIF model();

	/**
	 * The scope of the formals: a local scope whose parent is the process scope.
	 */
	public ScopeIF outermostScope();

	/**
	 * The condition, over the formals, under which a call of this function is enabled, or null.
	 */
	public ExpressionIF guard();

	/**
	 * The guard is an expression over the formals, so set it after they are declared.
	 */
	public void setGuard(ExpressionIF guard);

	/**
	 * Makes a local scope of this function under the given scope.
	 */
	public ScopeIF newLocalScope(ScopeIF parent);

	/**
	 * Makes a location of this function; the first one made is the start location.
	 */
	public LocationIF newLocation(ScopeIF scope);

	/**
	 * The first location made by newLocation. Statements leaving it are the first moves of a call.
	 */
	public LocationIF startLocation();

	/**
	 * Every location of this function, the start location among them.
	 */
	public List<LocationIF> locations();

	/**
	 * lhs = rhs. The type of rhs must be assignable to the type of lhs.
	 */
	public AssignmentStatementIF newAssignmentStatement(LocationIF source, LocationIF target, LHSExpressionIF lhs,
			ExpressionIF rhs) throws SyntaxException;

	/**
	 * The predicate must be boolean.
	 */
	public AssertStatementIF newAssertStatement(LocationIF source, LocationIF target, ExpressionIF predicate)
			throws SyntaxException;

	/**
	 * This process's part of the collective (or joint) assertion.
	 */
	public AssertStatementIF newCollectiveAssertStatement(LocationIF source, LocationIF target,
			CollectiveAssertionIF assertion, ExpressionIF predicate) throws SyntaxException;

	/**
	 * As with newAssertStatement, the statement is checked as it is made, and a malformed one
	 * gives a SyntaxException.
	 */
	public AssumeStatementIF newAssumeStatement(LocationIF source, LocationIF target, ExpressionIF predicate)
			throws SyntaxException;

	/**
	 * lhs = callee(arguments), lhs may be null. A function of the program takes exactly its number
	 * of formals.
	 */
	public InvocationStatementIF newInvocationStatement(LocationIF source, LocationIF target, LHSExpressionIF lhs,
			FunctionIF callee, ExpressionIF[] arguments) throws SyntaxException;

	/**
	 * Return, with a value (of a type assignable to the return type) or without (null).
	 */
	public ReturnStatementIF newReturnStatement(LocationIF source, ExpressionIF expression) throws SyntaxException;

	/**
	 * A move that changes no variable, enabled when the guard holds (null for always): the
	 * branches of if, switch and loops.
	 */
	public StatementIF newNoopStatement(LocationIF source, LocationIF target, ExpressionIF guard)
			throws SyntaxException;

	/**
	 * Prints the function's header, its scopes' variables and its statements location by
	 * location.
	 */
	public void print(PrintWriter out);
}
