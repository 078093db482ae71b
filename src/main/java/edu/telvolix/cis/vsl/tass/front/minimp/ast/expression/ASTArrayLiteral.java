package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTArrayType;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

public class ASTArrayLiteral extends ASTLiteralExpression {

	/**
	 * The length of each dimension, outermost first, e.g. int[3][4] gives {3, 4}.
	 */
	private Integer[] dimensions;

	/**
	 * The elements, the last index varying fastest: element {i, j} of int[3][4] is at 4 * i + j.
	 * An element not yet set is null.
	 */
	private ASTExpressionIF[] elements;

	public ASTArrayLiteral(ASTTypeIF type, Integer[] dimensions) {
		super(type);
		int size = 1;

		for (Integer dimension : dimensions) {
			// For example, {3, 4} gives 12 slots. An empty dimensions array gives 1.
			size *= dimension;
		}
		this.dimensions = dimensions;
		this.elements = new ASTExpressionIF[size];
	}

	/**
	 * Set the element of the array literal given by one index per dimension.
	 * @param indices The indices of the element, outermost first.
	 * @param value The value of the element, whose type must equal the element type.
	 * @throws SyntaxException
	 */
	public void setLiteral(Integer[] indices, ASTExpressionIF value) throws SyntaxException
	{
		ASTTypeIF elementType = exprType;
		int position = 0;

		// Checked first, so the loop below can index dimensions by i.
		if(indices.length != dimensions.length)
		{
			throw new SyntaxException(value.getSource(), "Wrong number of indices in array literal, "
					+ dimensions.length + " expected instead of " + indices.length);
		}
		for(int i = 0; i < indices.length; i ++)
		{
			if(indices[i] < 0 || indices[i] >= dimensions[i])
			{
				throw new SyntaxException(value.getSource(), "Index " + indices[i]
						+ " out of bounds in array literal of length " + dimensions[i]);
			}
			// Row-major position. For int[3][4] and indices {2, 1}: 0*3 + 2 = 2, then 2*4 + 1 = 9.
			position = position * dimensions[i] + indices[i];
			// Removes one array level per index, so after the loop elementType is the element
			// type. exprType must nest at least that many array types.
			elementType = ((ASTArrayType)elementType).getBaseType();
		}
		if(!elementType.equals(value.getType()))
		{
			throw new SyntaxException(value.getSource(), "Type inconsistency in array literal: "
					+ elementType + " and " + value.getType());
		}
		// Setting one element twice keeps the last value.
		elements[position] = value;
	}
}
