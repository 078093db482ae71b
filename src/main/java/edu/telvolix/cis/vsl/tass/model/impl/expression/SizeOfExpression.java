/*
 * Builds a sizeof query over a type, typed as an integer.
 */
package edu.telvolix.cis.vsl.tass.model.impl.expression;

import edu.telvolix.cis.vsl.tass.model.IF.expression.SizeOfExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.impl.ModelFactory;

/**
 * The size of a type, an integer.
 */
public class SizeOfExpression extends Expression implements SizeOfExpressionIF {

	private TypeIF sizeType;

	public SizeOfExpression(ModelFactory factory, TypeIF sizeType) {
		// No children are passed, because the measured type is not an expression. Its
		// freeVariables is therefore empty, isLocal holds, and place finds only a source set on
		// this node.
		super(factory, ExpressionKind.SIZEOF);
		this.sizeType = sizeType;
		setType(factory.integerType());
	}

	@Override
	public TypeIF sizeType() {
		return sizeType;
	}

	@Override
	public String toString() {
		return "sizeof(" + sizeType + ")";
	}
}
