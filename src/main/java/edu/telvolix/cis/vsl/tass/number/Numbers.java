package edu.telvolix.cis.vsl.tass.number;

import edu.telvolix.cis.vsl.tass.number.IF.NumberFactoryIF;
import edu.telvolix.cis.vsl.tass.number.real.RealNumberFactory;

/**
 * The number factories.
 */
public class Numbers {

	/** Exact integers and rationals. */
	public static final NumberFactoryIF REAL_FACTORY = new RealNumberFactory();
}
