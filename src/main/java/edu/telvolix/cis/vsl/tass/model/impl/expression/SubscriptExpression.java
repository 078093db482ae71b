/*
 * Indexes into an array, vector or pointer operand. The element type is chosen from the operand's
 * type at construction, and both operand and index become children for free-variable and source
 * lookup.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.LHSExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.SubscriptExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.ArrayTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.PointerTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.VectorTypeIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * array[index]: an element of an array or vector, or of what a pointer points into.
 */
public class SubscriptExpression extends Expression implements SubscriptExpressionIF {

	private LHSExpressionIF array;

	private ExpressionIF index;

	public SubscriptExpression(ModelFactory factory, LHSExpressionIF array, Expression index) {
		super(factory, ExpressionKind.SUBSCRIPT, array, index);
		this.array = array;
		this.index = index;

		TypeIF type = array.type();

		// The first matching case sets the type: an array or vector gives its element type, a
		// pointer its base type. For any other operand type, including null, no type is set and
		// type() returns null.
		if (type instanceof ArrayTypeIF)
			setType(((ArrayTypeIF) type).elementType());
		else if (type instanceof VectorTypeIF)
			setType(((VectorTypeIF) type).elementType());
		else if (type instanceof PointerTypeIF)
			setType(((PointerTypeIF) type).baseType());
	}

	@Override
	public LHSExpressionIF array() {
		return array;
	}

	@Override
	public ExpressionIF index() {
		return index;
	}

	@Override
	public String toString() {
		return array + "[" + index + "]";
	}
}
