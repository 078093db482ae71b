/*
 * Turns an element's trimmed text into a StorageClass enum constant and wraps it for the tree
 * builder.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.ast.IF.declaration.VariableDeclarationNodeIF;

class LeafStorageClassParser extends LeafParser {

	public LeafStorageClassParser(NodeTypes nodeTypes, RefMappers refMappers) {
		super(nodeTypes, refMappers);
	}

	@Override
	public LeafStorageClassParser makeInstance() {
		return new LeafStorageClassParser(nodeTypes, refMappers);
	}

	@Override
	public StorageClassEltWrapper node() {
		// Text that does not exactly match a constant name makes valueOf throw
		// IllegalArgumentException.
		return new StorageClassEltWrapper(VariableDeclarationNodeIF.StorageClass.valueOf(charData
				.trim()));
	}
}
