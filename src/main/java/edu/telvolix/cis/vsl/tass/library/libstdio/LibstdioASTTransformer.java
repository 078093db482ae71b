/*
 * Rewrites a parsed program's global scope so that the FILE typedef names a stream record pointing
 * to a newly inserted file record. transform finds the first top-level typedef named FILE and
 * inserts an STDIO_File typedef at that index, which moves FILE one place later so the file record
 * is declared first. It then replaces FILE's type with an STDIO_Stream composite whose file field
 * points to STDIO_File. Every new node comes from the factory passed to the constructor, which is
 * the only state the transformer holds.
 */
package edu.telvolix.cis.vsl.tass.library.libstdio;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTFactoryIF;
import edu.telvolix.cis.vsl.tass.ast.IF.ASTTransformerIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.GlobalScopeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.TypeDefinitionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.CompositeTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.util.Pair;
import edu.telvolix.cis.vsl.tass.util.TASSInternalException;

import java.util.ArrayList;

/**
 * Libstdio abstract syntax tree transformer. It inserts a typedef for the
 * STDIO_File record in front of the FILE typedef and makes FILE an
 * STDIO_Stream record.
 * 
 * @see ASTTransformerIF
 * 
 */
public class LibstdioASTTransformer implements ASTTransformerIF {

	/**
	 * The AST factory to create new ASTs or new compenents as needed.
	 */
	private ASTFactoryIF astFactory;

	public LibstdioASTTransformer(ASTFactoryIF astFactory) {
		this.astFactory = astFactory;
	}

	public ASTFactoryIF astFactory() {
		return astFactory;
	}

	@Override
	public String name() {
		return "libstdio";
	}

	/**
	 * Appends a name/type pair; the pairs reach compositeTypeNode in the order they were added.
	 */
	private void add(ArrayList<Pair<String, TypeNodeIF>> fields,
			String fieldName, TypeNodeIF typeNode) {
		fields.add(new Pair<String, TypeNodeIF>(fieldName, typeNode));
	}

	@Override
	public void transform(AbstractSyntaxTreeIF ast) throws SyntaxException {
		SequenceNodeIF<GlobalScopeNodeIF> root = ast.rootNode()
				.globalScopeNodes();
		int numChildren = root.numChildren();
		int fileTypeIndex = -1;
		// Field lists for the two records; their names must match the names that LibstdioExecutor
		// looks up by getFieldIndex.
		ArrayList<Pair<String, TypeNodeIF>> fileFields = new ArrayList<Pair<String, TypeNodeIF>>();
		ArrayList<Pair<String, TypeNodeIF>> streamFields = new ArrayList<Pair<String, TypeNodeIF>>();
		TypeDefinitionNodeIF streamTypedefNode = null;
		TypeDefinitionNodeIF fileTypedefNode;
		CompositeTypeNodeIF fileTypeNode, streamTypeNode;

		// find the place where we will insert the "STDIO_File" type def.
		for (int i = 0; i < numChildren; i++) {
			GlobalScopeNodeIF child = root.getSequenceChild(i);

			if (child instanceof TypeDefinitionNodeIF) {
				TypeDefinitionNodeIF typeDef = (TypeDefinitionNodeIF) child;
				IdentifierNodeIF identifier = typeDef.identifier();
				String typeName = identifier.name();

				// Because of the break, only the first FILE typedef in the global scope is used.
				if ("FILE".equals(typeName)) {
					fileTypeIndex = i;
					streamTypedefNode = typeDef;
					break;
				}
			}
		}
		// Without a FILE typedef there is nowhere to insert, so this throws an unchecked internal
		// exception rather than a SyntaxException.
		if (streamTypedefNode == null) {
			throw new TASSInternalException(
					"stdlib AST transformer unable to find FILE typedef");
		}
		add(fileFields, "filename",
				astFactory.arrayTypeNode(astFactory.characterTypeNode()));
		add(fileFields, "isOutput", astFactory.booleanTypeNode());
		add(fileFields, "isInput", astFactory.booleanTypeNode());
		add(fileFields, "isBinary", astFactory.booleanTypeNode());
		add(fileFields, "isWide", astFactory.booleanTypeNode());
		// contents is an array of character arrays, that is, an array of strings.
		add(fileFields, "contents",
				astFactory.arrayTypeNode(astFactory
						.arrayTypeNode(astFactory.characterTypeNode())));
		fileTypeNode = astFactory.compositeTypeNode("STDIO_File", fileFields,
				false);
		fileTypedefNode = astFactory.typeDefinitionNode(
				astFactory.identifierNode("STDIO_File"), fileTypeNode);
		// Inserting at FILE's own index puts STDIO_File before it; for example, with FILE at index
		// 3, STDIO_File takes index 3 and FILE moves to 4.
		root.insertChild(fileTypeIndex, fileTypedefNode);
		// The stream's file field is a pointer to a type reference to the typedef node inserted
		// above.
		add(streamFields, "file", astFactory.pointerTypeNode(astFactory
				.typeReferenceNode(fileTypedefNode)));
		add(streamFields, "isOpen", astFactory.booleanTypeNode());
		add(streamFields, "position1", astFactory.integerTypeNode());
		add(streamFields, "position2", astFactory.integerTypeNode());
		add(streamFields, "mode", astFactory.integerTypeNode());
		streamTypeNode = astFactory.compositeTypeNode("STDIO_Stream",
				streamFields, false);
		// The existing FILE node stays in place and only its type is replaced, now the
		// STDIO_Stream record.
		streamTypedefNode.setType(streamTypeNode);
	}

}
