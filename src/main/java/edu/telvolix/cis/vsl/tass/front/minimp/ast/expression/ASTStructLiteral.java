/*
 * Struct literal holding one expression slot per field, filled whole or one nested element at a
 * time. setFieldValue walks an index path: the first index picks the field, and for an array or
 * struct field the rest of the path is passed to a nested literal created on first use and reused
 * after. A scalar field takes the value only after a one-index check and an exact type match.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTArrayType;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTStructType;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

import java.util.Vector;

public class ASTStructLiteral extends ASTLiteralExpression {

	private ASTExpressionIF[] fieldValue;

	public ASTStructLiteral(ASTTypeIF type, ASTExpressionIF[] fieldValue) {
		super(type);
		// Copies the given array element by element, so later changes to the caller's array do not
		// reach this literal.
		this.fieldValue = new ASTExpressionIF[fieldValue.length];
		for(int i = 0; i < fieldValue.length; i ++)
		{
			this.fieldValue[i] = fieldValue[i];
		}
	}

	public ASTStructLiteral(ASTTypeIF type) {
		super(type);
		// All slots start null; the cast requires the type to be a struct type.
		this.fieldValue = new ASTExpressionIF[((ASTStructType) type).numFieldTypes()];
	}
	
	public int numValues()
	{
		return fieldValue.length;
	}
	
	public ASTExpressionIF getFieldValue(int index)
	{
		return fieldValue[index];
	}
	
	/**
	 * Set the value of the index-th field of the struct literal.
	 * @param index The indices of the fields. For non-array and non-struct fields, the length of the indices shall be 1.
	 * @param value The value of the field given by index.
	 * @throws SyntaxException
	 */
	public void setFieldValue(Integer[] index, ASTExpressionIF value) throws SyntaxException
	{
		ASTTypeIF fieldType = ((ASTStructType)exprType).getFieldType(index[0]);
		if((fieldType instanceof ASTArrayType) || (fieldType instanceof ASTStructType))
		{
			// Drops the first index; for the path [2, 0, 1] the nested literal receives [0, 1].
			Integer[] newIndices = new Integer[index.length - 1];
			for(int i = 1; i < index.length; i ++)
			{
				newIndices[i -1] = index[i];
			}
			if(fieldValue[index[0]] == null)
			{
				if(fieldType instanceof ASTArrayType)
				{
					// Collects each dimension length by peeling nested array types; every length
					// must be an integer literal for the cast to succeed.
					Vector<Integer> dimensionList = new Vector<Integer>();
					ASTTypeIF temp = fieldType;
					while(temp instanceof ASTArrayType)
					{
						dimensionList.add(((ASTIntegerLiteral)((ASTArrayType)temp).getLength()).getValue());
						temp = ((ASTArrayType)temp).getBaseType();
					}
					Integer[] dimensions = new Integer[dimensionList.size()];
					dimensionList.toArray(dimensions);
					fieldValue[index[0]] = new ASTArrayLiteral(fieldType, dimensions);
					((ASTArrayLiteral)fieldValue[index[0]]).setLiteral(newIndices, value);
				}
				else // fieldType is ASTStructType
				{
					fieldValue[index[0]] = new ASTStructLiteral(fieldType);
					((ASTStructLiteral)fieldValue[index[0]]).setFieldValue(newIndices, value);
				}
			}
			else
			{
				if(fieldType instanceof ASTArrayType)
				{
					((ASTArrayLiteral)fieldValue[index[0]]).setLiteral(newIndices, value);
				}
				else // fieldType is ASTStructType
				{
					((ASTStructLiteral)fieldValue[index[0]]).setFieldValue(newIndices, value);
				}
			}
		}
		else
		{
			// A scalar field takes exactly one index; a path such as [1, 0] that ends on a scalar
			// field throws.
			if(index.length != 1)
			{
				throw new SyntaxException(value.getSource(), "Too many indices in struct literal, "
						+ "only 1 allowed instead of " + index.length);
			}
			if(!fieldType.equals(value.getType()))
			{
				throw new SyntaxException(value.getSource(), "Type inconsistency in struct literal: "
						+ fieldType + " and " + value.getType());
			}
			fieldValue[index[0]] = value;
		}
	}

}
