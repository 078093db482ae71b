/*
 * Field access on a struct or on a pointer to a struct, with the field checked and its type copied
 * into the node at construction. For a pointer base the stored base becomes a dereference of it
 * and the node is flagged, so toString prints p->f; a struct base prints s.f. Any other base type,
 * or a field the struct lacks, throws a SyntaxException.
 */
package edu.telvolix.cis.vsl.tass.front.minimp.ast.expression;

import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTPointerType;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTStructType;
import edu.telvolix.cis.vsl.tass.front.minimp.ast.type.ASTTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

/**
 * AST node for struct member reference expression.
 */
public class ASTStructMemberRefExpression extends ASTExpression implements
		ASTExpressionIF {
	/**
	 * The expression which the field is in.
	 */
	private ASTExpressionIF baseExpr;
	/**
	 * The field name;
	 */
	private String fieldName;
	
	/**
	 * Set only when the base had pointer type; toString and callers use it to tell p->f from s.f.
	 */
	private boolean isPointerRef = false;

	public ASTStructMemberRefExpression(ASTExpressionIF baseExpr,
			String fieldName) throws SyntaxException {
		// No type is known yet; exprType is set in the branches below, and every path that does
		// not set it throws.
		super(null);
		if(baseExpr.getType() instanceof ASTPointerType)
		{
			ASTTypeIF baseType = ((ASTPointerType)baseExpr.getType()).getBaseType();
			if(baseType instanceof ASTStructType)
			{
				if(((ASTStructType)baseType).hasField(fieldName)) 
				{
					exprType = ((ASTStructType)baseType).getFieldType(fieldName);
				}
				else
				{
					throw new SyntaxException(baseExpr.getSource(),
							"The struct type " + baseType
							+ " doesn't have a field named " + fieldName);
				}
			}
			else
			{
				throw new SyntaxException(baseExpr.getSource(),
						"Type error in struct member reference expression."
						+ " Expected struct type but got "
						+ baseType);
			}
			isPointerRef = true;
			// With the dereference wrapper, getBaseExpr returns a struct-typed expression in both
			// cases, and isPointerRef keeps the original form.
			this.baseExpr = new ASTDereferenceExpression(baseExpr);
		}
		else if(baseExpr.getType() instanceof ASTStructType)
		{
			
			if(((ASTStructType)baseExpr.getType()).hasField(fieldName))
			{
				exprType = ((ASTStructType)baseExpr.getType()).getFieldType(fieldName);
			}
			else
			{
				throw new SyntaxException(baseExpr.getSource(),
						"The struct type " + baseExpr.getType()
						+ " doesn't have a field named " + fieldName);
			}
			this.baseExpr = baseExpr;
		}
		else
		{
			throw new SyntaxException(baseExpr.getSource(),
					"Type error in struct member reference expression."
					+ " Expected struct type but got "
					+ baseExpr.getType());
		}
		this.fieldName = fieldName;
	}

	public ASTExpressionIF getBaseExpr() {
		return baseExpr;
	}

	public String getFieldName() {
		return fieldName;
	}
	
	public String toString()
	{
		if(isPointerRef)
		{
			return baseExpr.toString() + "->" + fieldName;
		}
		else
		{
			return baseExpr.toString() + "." + fieldName;
		}
	}
	
	public boolean isPointerRef()
	{
		return isPointerRef;
	}

}
