/*
 * Base of the statement kinds. Each statement records its kind, enclosing function, source and
 * target locations, an optional guard and a source position, and registers itself with its source
 * location when constructed. Subclasses supply their expressions through expressions(), and
 * isLocal checks them together with the guard. next() walks the source location's statement list,
 * and print() renders one edge of the control graph.
 */
package edu.telvolix.cis.vsl.tass.model.impl.statement;

import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;
import edu.telvolix.cis.vsl.tass.model.impl.expression.Expression;
import edu.telvolix.cis.vsl.tass.model.impl.location.Location;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.io.PrintWriter;
import java.util.List;

/**
 * The root of the statement classes. A new statement joins the outgoing statements of its source
 * location; its target and guard may be set later.
 */
public abstract class Statement implements StatementIF {

	private StatementKind kind;

	private FunctionIF function;

	private LocationIF sourceLocation;

	private LocationIF targetLocation;

	private ExpressionIF guard;

	private Source source;

	/**
	 * sourceLocation must be the Location implementation because of the cast. This constructor
	 * registers the statement with it before any subclass constructor has set its own fields.
	 */
	protected Statement(StatementKind kind, FunctionIF function, LocationIF sourceLocation,
			LocationIF targetLocation) {
		this.kind = kind;
		this.function = function;
		this.sourceLocation = sourceLocation;
		this.targetLocation = targetLocation;
		((Location) sourceLocation).addStatement(this);
	}

	@Override
	public StatementKind kind() {
		return kind;
	}

	@Override
	public FunctionIF function() {
		return function;
	}

	@Override
	public ProcessIF process() {
		return function.process();
	}

	@Override
	public ModelIF model() {
		return function.model();
	}

	@Override
	public LocationIF sourceLocation() {
		return sourceLocation;
	}

	@Override
	public LocationIF targetLocation() {
		return targetLocation;
	}

	public void setTargetLocation(LocationIF targetLocation) {
		this.targetLocation = targetLocation;
	}

	@Override
	public ExpressionIF guard() {
		return guard;
	}

	public void setGuard(ExpressionIF guard) {
		this.guard = guard;
	}

	@Override
	public StatementIF next() {
		List<StatementIF> statements = sourceLocation.statements();
		// indexOf finds this statement with equals. The result is the entry after it in the source
		// location's list, or null when this statement is last.
		int index = statements.indexOf(this);

		return index + 1 < statements.size() ? statements.get(index + 1) : null;
	}

	/**
	 * The expressions the statement evaluates or writes (entries may be null).
	 */
	protected abstract ExpressionIF[] expressions();

	@Override
	public boolean isLocal() {
		// Any non-local part makes the whole statement non-local: the guard is checked first, then
		// each non-null entry of expressions(). Every part must be an Expression implementation
		// for the cast to succeed.
		if (guard != null && !((Expression) guard).isLocal())
			return false;
		for (ExpressionIF expression : expressions())
			if (expression != null && !((Expression) expression).isLocal())
				return false;
		return true;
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
	public void print(PrintWriter out) {
		out.println(sourceLocation + (targetLocation == null ? "" : " -> " + targetLocation) + ": "
				+ (guard == null ? "" : "[" + guard + "] ") + this + (source == null ? "" : "   @" + source));
	}
}
