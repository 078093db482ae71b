package edu.telvolix.cis.vsl.tass.ast2model.impl;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.PairNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.ArrayTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.BooleanTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.CharacterTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.CompositeTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.EnumerationTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.FunctionTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.IntegerTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.PointerTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.RealTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.VoidTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast2model.IF.TypeBuilderIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelFactoryIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.ArrayTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.PointerTypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;

import java.util.HashMap;
import java.util.Map;

public class TypeBuilder implements TypeBuilderIF
{	
	ModelFactoryIF factory;
	/**
	 * Cache from AST type node to model type; keys rely on the node's own equals and hashCode.
	 */
	Map<TypeNodeIF, TypeIF> typeMap = new HashMap<TypeNodeIF, TypeIF>();
	
	public TypeBuilder(ModelFactoryIF factory)
	{
		this.factory = factory;
	}
	
	@Override
	public void buildTypes(AbstractSyntaxTreeIF ast) throws SyntaxException
	{			
		// Walks the whole tree once from the root so every type node reachable there gets a model
		// type.
		addTypes(ast.rootNode());
	}
	
	@Override
	public TypeIF getModelType(TypeNodeIF astType) throws SyntaxException
	{
		if (!typeMap.containsKey(astType)) processType(astType);
		
		return typeMap.get(astType);
	}
	
	/**
	 * if ASTNode is a type node, add it to the map.
	 * else, recursively search all branches of the AST.
	 */
	private void addTypes(ASTNodeIF node) throws SyntaxException
	{
		// Recursion stops at a type node, so type nodes nested under another type are converted
		// only through processType. A child may be null, such as a statement's absent labels.
		if (node == null) return;
		if (node instanceof TypeNodeIF)
		{
			processType((TypeNodeIF)node);
		}
		else
		{
			for (int i = 0; i < node.numChildren(); i++)
				addTypes(node.child(i));
		}
	}
	
	private void processType(TypeNodeIF node) throws SyntaxException
	{
		// Returning early also keeps a pointer type from recursing forever when its base type
		// points back to it.
		if (typeMap.containsKey(node)) return; // in case of a pointer loop
			
		if (node instanceof ArrayTypeNodeIF)
		{          
			ArrayTypeNodeIF astArrayType = (ArrayTypeNodeIF)node;
			// Nested array nodes collapse into one multi-dimensional type; for int[][][] the loop
			// ends with dimensions 3 and element type int.
			int dimensions = 1;
			
			while (astArrayType.elementType() instanceof ArrayTypeNodeIF)
			{
        		astArrayType = (ArrayTypeNodeIF)astArrayType.elementType();
        		dimensions++;
			}
			
			typeMap.put(node, factory.arrayType(getModelType(astArrayType.elementType()), dimensions));
		}
		else if (node instanceof BooleanTypeNodeIF)
		{
			typeMap.put(node, factory.booleanType());
		}
		else if (node instanceof CharacterTypeNodeIF)
		{
			typeMap.put(node, factory.characterType());
		}
		else if (node instanceof CompositeTypeNodeIF)
		{   
			CompositeTypeNodeIF compositeTypeNode = (CompositeTypeNodeIF)node;		
			String name = compositeTypeNode.name().name();
			SequenceNodeIF<PairNodeIF<IdentifierNodeIF, TypeNodeIF>> fields = compositeTypeNode.fields();
			
			String[] fieldNames = new String[fields.numChildren()];
			TypeIF[] fieldTypes = new TypeIF[fields.numChildren()];
			// One slot per field; array fields get an empty array sized to their dimension count,
			// other fields get null.
			ExpressionIF[][] dimensionExpressions = new ExpressionIF[fields.numChildren()][];
			
			for (int i = 0; i < fields.numChildren(); i++)
			{   
		        fieldNames[i] = fields.getSequenceChild(i).left().name();
		        fieldTypes[i] = getModelType(fields.getSequenceChild(i).right());
		        
		        if (fieldTypes[i] instanceof ArrayTypeIF)
		        {
		        	dimensionExpressions[i] = new ExpressionIF[((ArrayTypeIF)fieldTypes[i]).dimension()];
		        }
		        else
		        {
		        	dimensionExpressions[i] = null;
		        }
			}
			
			typeMap.put(node, factory.recordType(name, fieldNames, fieldTypes, dimensionExpressions));
		}
		else if (node instanceof EnumerationTypeNodeIF)
		{
			// TODO: enumerated types are not yet represented in the model.
		}
		else if (node instanceof FunctionTypeNodeIF)
		{
			// TODO: function types are not yet represented in the model.
		}
		else if (node instanceof IntegerTypeNodeIF)
		{
			// An integer node of CHAR kind maps to the same model type as a character node.
			if (((IntegerTypeNodeIF)node).intType() == IntegerTypeNodeIF.IntType.CHAR)
				typeMap.put(node, factory.characterType());
			else
				typeMap.put(node, factory.integerType());
		}
        else if (node instanceof PointerTypeNodeIF)
        {
        	// If the base type is not yet built, a placeholder pointer is cached first so a
        	// self-referencing base finds it instead of recursing.
        	TypeNodeIF astBaseType = ((PointerTypeNodeIF)node).baseType();
        	TypeIF baseType = typeMap.get(astBaseType);
        	
        	// Only a record can lead back to this pointer: any other base, or a typedef name whose
        	// type is built, is converted at once, as a base may own only one pointer type.
        	if (baseType == null && astBaseType instanceof TypeReferenceNodeIF)
        		baseType = typeMap.get(((TypeReferenceNodeIF)astBaseType).referent().type());
        	if (baseType == null && !(astBaseType instanceof CompositeTypeNodeIF || astBaseType instanceof TypeReferenceNodeIF))
        		baseType = getModelType(astBaseType);
        	if (baseType != null)
        	{   
        		factory.pointerType(baseType);
        	}
        	else
        	{
        		PointerTypeIF placeholder = factory.newPointerType();
        		typeMap.put(node, placeholder);
        		processType(astBaseType);
        		baseType = getModelType(astBaseType);
        		factory.setBaseType(placeholder, baseType);
        	}

        	// The final entry always replaces any placeholder stored above.
        	typeMap.put(node, factory.pointerType(baseType));
        }
        else if (node instanceof RealTypeNodeIF)
        {
        	typeMap.put(node, factory.rationalType()); // TODO: real types are not yet fully represented in the model.
        }
		else if (node instanceof TypeReferenceNodeIF)
		{
			// A reference has the model type of its referent's type.
			typeMap.put(node, getModelType(((TypeReferenceNodeIF)node).referent().type()));
		}
        else if (node instanceof VoidTypeNodeIF)
        {
        	typeMap.put(node, factory.voidType());
        }
        else
        {
        	// Enumeration and function types fall into earlier branches and add no entry, so only
        	// truly unknown kinds reach this throw.
        	throw new SyntaxException(node, "Unknown type: " + node);
        }
	}
}
