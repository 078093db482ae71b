/*
 * Describes ++ and -- in prefix or postfix form using two boolean fields, with the target as child
 * 1 after the labels slot. The flags are fields, not children, so tree walks see only the target.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.LHSExpressionNodeIF;

import java.util.NoSuchElementException;

/**
 * ++lhs, lhs++, --lhs or lhs--. Children: 0 labels, 1 the left side.
 */
public class IncrementNode extends SideEffectExpressionNode {

	private LHSExpressionNodeIF lhs;

	private boolean prefix;

	private boolean increment;

	/**
	 * The id-only constructor leaves both flags false, which reads as the postfix decrement x--
	 * until they are set.
	 */
	public IncrementNode(long id) {
		super(id);
	}

	public IncrementNode(long id, LHSExpressionNodeIF lhs, boolean prefix, boolean increment) {
		super(id);
		this.lhs = lhs;
		this.prefix = prefix;
		this.increment = increment;
	}

	public LHSExpressionNodeIF lhs() {
		return lhs;
	}

	/**
	 * True for ++x and --x, false for x++ and x--.
	 */
	public boolean prefix() {
		return prefix;
	}

	/**
	 * True for ++, false for --.
	 */
	public boolean increment() {
		return increment;
	}

	public void setLhs(LHSExpressionNodeIF lhs) {
		this.lhs = lhs;
	}

	public void setPrefix(boolean prefix) {
		this.prefix = prefix;
	}

	public void setIncrement(boolean increment) {
		this.increment = increment;
	}

	@Override
	public int numChildren() {
		return 2;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		return index == 1 ? lhs : super.child(index);
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		if (i == 1)
			lhs = (LHSExpressionNodeIF) child;
		else
			super.setChild(i, child);
	}

	@Override
	public String toString() {
		String op = increment ? "++" : "--";

		// With increment true and prefix false this gives "Increment x++". The x is fixed text,
		// not the target's name.
		return "Increment " + (prefix ? op + "x" : "x" + op);
	}
}
