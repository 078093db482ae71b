/*
 * Reads an element's trimmed text as the AST_ASSIGNMENT_TYPE constant of exactly that name; case
 * matters, and an unknown name makes Enum.valueOf throw IllegalArgumentException.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.ast.IF.expression.AssignmentNodeIF;

class LeafAssignmentTypeParser extends LeafParser {
	public LeafAssignmentTypeParser(NodeTypes nodeTypes, RefMappers refMappers) {
		super(nodeTypes, refMappers);
	}

	@Override
	public LeafAssignmentTypeParser makeInstance() {
		// A fresh parser over the same nodeTypes and refMappers.
		return new LeafAssignmentTypeParser(nodeTypes, refMappers);
	}

	@Override
	public EnumEltWrapper<AssignmentNodeIF.AST_ASSIGNMENT_TYPE> node() {
		return new EnumEltWrapper<AssignmentNodeIF.AST_ASSIGNMENT_TYPE>(AssignmentNodeIF.AST_ASSIGNMENT_TYPE.valueOf(charData.trim()));
	}
}
