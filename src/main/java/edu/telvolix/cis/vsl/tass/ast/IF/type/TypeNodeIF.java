package edu.telvolix.cis.vsl.tass.ast.IF.type;

import edu.telvolix.cis.vsl.tass.ast.IF.SizeableNodeIF;

/**
 * Basic type node
 * 
 */
public interface TypeNodeIF extends SizeableNodeIF {
	
}
