package edu.telvolix.cis.vsl.tass.ast.IF.declaration;

import edu.telvolix.cis.vsl.tass.ast.IF.statement.BlockNodeIF;

/**
 * A variable declared in a block.
 */
public interface LocalVariableDeclarationNodeIF extends VariableDeclarationNodeIF {

	BlockNodeIF block();

	void setBlock(BlockNodeIF block);
}
