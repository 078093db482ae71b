/*
 * Builds a string-literal AST node from the element's text and gives it an array-of-character type
 * built on the spot.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.StringLiteralNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.ArrayTypeNode;
import edu.telvolix.cis.vsl.tass.ast.impl.type.CharacterTypeNode;

class LeafStringLiteralParser extends LeafParser {
	public LeafStringLiteralParser(NodeTypes nodeTypes, RefMappers refMappers) {
		super(nodeTypes, refMappers);
	}

	@Override
	public NodeParserIF makeInstance() {
		return new LeafStringLiteralParser(nodeTypes, refMappers);
	}

	@Override
	public StringLiteralEltWrapper node() {
		// Each of the three nodes takes a fresh id from the shared generator, so one call uses up
		// three ids.
		TypeNodeIF charType = new CharacterTypeNode(refMappers.getId());
		TypeNodeIF stringType = new ArrayTypeNode(refMappers.getId(), charType);
		// The text is not trimmed, so surrounding whitespace becomes part of the literal.
		StringLiteralNode retVal = new StringLiteralNode(refMappers.getId(),
				null, stringType, charData);
		return new StringLiteralEltWrapper(retVal);
	}
}
