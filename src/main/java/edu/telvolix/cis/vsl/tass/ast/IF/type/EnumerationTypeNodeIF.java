/*
 * Type node for an enumeration, held as an ordered sequence of enumerators.
 */
package edu.telvolix.cis.vsl.tass.ast.IF.type;

import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.PairNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.LiteralNodeIF;

/**
 * <code>EnumerationTypeNodeIF</code>
 * 
 */
public interface EnumerationTypeNodeIF extends TypeNodeIF {

	/**
	 * In each pair, the first component is the enumerator's identifier and the second is the
	 * literal value bound to it.
	 */
	SequenceNodeIF<PairNodeIF<IdentifierNodeIF, LiteralNodeIF>> enumerators();

	void setEnumerators(SequenceNodeIF<PairNodeIF<IdentifierNodeIF, LiteralNodeIF>> enumerators);
	
}
