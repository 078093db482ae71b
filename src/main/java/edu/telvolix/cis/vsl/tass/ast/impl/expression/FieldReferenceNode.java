/*
 * Holds the record expression and the field name of a field access as child slots 1 and 2, after
 * the labels slot. The record is itself an LHS expression, so accesses can nest, with an inner
 * access standing as the record of an outer one.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.expression;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.LHSExpressionNodeIF;

import java.util.NoSuchElementException;

/**
 * s.f. Children: 0 labels, 1 the record, 2 the field name.
 */
public class FieldReferenceNode extends LHSExpressionNode {

	private LHSExpressionNodeIF record;

	private IdentifierNodeIF field;

	public FieldReferenceNode(long id, LHSExpressionNodeIF record, IdentifierNodeIF field) {
		super(id);
		this.record = record;
		this.field = field;
	}

	public LHSExpressionNodeIF record() {
		return record;
	}

	public IdentifierNodeIF field() {
		return field;
	}

	@Override
	public int numChildren() {
		// Three slots: labels at 0, then the record and the field.
		return 3;
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 1:
			return record;
		case 2:
			return field;
		default:
			return super.child(index);
		}
	}

	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		switch (i) {
		case 1:
			record = (LHSExpressionNodeIF) child;
			break;
		case 2:
			field = (IdentifierNodeIF) child;
			break;
		default:
			super.setChild(i, child);
		}
	}
}
