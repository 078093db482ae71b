/*
 * A real type node recording which floating type it is; the one-argument constructor leaves
 * floatType null until setFloatType fills it.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.type;

import edu.telvolix.cis.vsl.tass.ast.IF.type.RealTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.ASTNode;

public class RealTypeNode extends ASTNode implements RealTypeNodeIF {

	private FloatType floatType;

	public RealTypeNode(long id) {
		super(id);
	}

	public RealTypeNode(long id, FloatType floatType) {
		super(id);
		this.floatType = floatType;
	}

	@Override
	public FloatType floatType() {
		return floatType;
	}

	@Override
	public void setFloatType(FloatType floatType) {
		this.floatType = floatType;
	}

	@Override
	public String toString() {
		return "Real " + floatType;
	}
}
