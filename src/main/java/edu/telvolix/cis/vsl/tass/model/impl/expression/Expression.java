package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF.ScopeKind;
import edu.telvolix.cis.vsl.tass.model.IF.type.PointerTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF.TypeKind;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The root of the expression classes: an expression knows its factory, kind, type, the
 * expressions it is made of, and its source place.
 */
public abstract class Expression implements ExpressionIF {

	protected ModelFactory factory;

	private ExpressionKind kind;

	private TypeIF type;

	/**
	 * The direct subexpressions; entries may be null.
	 */
	private ExpressionIF[] children;

	private Source source;

	protected Expression(ModelFactory factory, ExpressionKind kind, ExpressionIF... children) {
		this.factory = factory;
		this.kind = kind;
		// Null entries are allowed; freeVariables, isLocal and place all skip them.
		this.children = children;
	}

	@Override
	public ExpressionKind kind() {
		return kind;
	}

	@Override
	public TypeIF type() {
		return type;
	}

	protected void setType(TypeIF type) {
		// The type stays null until a subclass sets it; isKind then reports no kind.
		this.type = type;
	}

	public ExpressionIF[] children() {
		return children;
	}

	@Override
	public Set<VariableIF> freeVariables() {
		// A linked set keeps first-seen order and holds each variable once.
		Set<VariableIF> result = new LinkedHashSet<VariableIF>();

		for (ExpressionIF child : children)
			if (child != null)
				result.addAll(child.freeVariables());
		return result;
	}

	/**
	 * True when evaluating this expression reads only its own process's state: no shared
	 * variable, and no other process or message channel below.
	 */
	public boolean isLocal() {
		// Children are tested first, so a channel test or process reference anywhere below makes
		// the whole expression non-local; every non-null child must be an Expression for this
		// cast.
		for (ExpressionIF child : children)
			if (child != null && !((Expression) child).isLocal())
				return false;
		// A variable whose scope is the model is shared by all processes.
		for (VariableIF variable : freeVariables())
			if (variable.scope().kind() == ScopeKind.MODEL)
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

	/**
	 * The source of the expression, else the first source found among its subexpressions, or
	 * null.
	 */
	public static Source place(ExpressionIF expression) {
		// Searches depth first, left to right, so the leftmost subexpression with a source wins.
		if (expression == null)
			return null;
		if (expression.getSource() != null)
			return expression.getSource();
		if (expression instanceof Expression) {
			for (ExpressionIF child : ((Expression) expression).children) {
				Source result = place(child);

				if (result != null)
					return result;
			}
		}
		return null;
	}

	/**
	 * Throws a SyntaxException at this expression's place unless the condition holds.
	 */
	protected void check(boolean condition, String message) throws SyntaxException {
		if (!condition)
			throw new SyntaxException(place(this), message + ": " + this);
	}

	/**
	 * Can a value of type value be stored in a place of type target? Yes when it is a subtype
	 * (int to real), or when both are pointers and one of them points to void.
	 */
	public static boolean assignable(TypeIF target, TypeIF value) {
		// A null type on either side is never assignable.
		if (target == null || value == null)
			return false;
		// int to real passes through isSubtypeOf; equal types always pass.
		if (value.isSubtypeOf(target) || value.equals(target))
			return true;
		// A void pointer on either side matches any pointer, so both void* from int* and int* from
		// void* pass.
		if (target.kind() == TypeKind.POINTER && value.kind() == TypeKind.POINTER) {
			TypeIF base1 = ((PointerTypeIF) target).baseType(), base2 = ((PointerTypeIF) value).baseType();

			return (base1 != null && base1.kind() == TypeKind.VOID) || (base2 != null && base2.kind() == TypeKind.VOID);
		}
		return false;
	}

	protected static boolean isKind(ExpressionIF expression, TypeKind kind) {
		// A null type counts as no kind, so type checks fail instead of throwing.
		return expression.type() != null && expression.type().kind() == kind;
	}
}
