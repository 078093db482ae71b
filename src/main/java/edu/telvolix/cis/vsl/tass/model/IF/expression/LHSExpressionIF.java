package edu.telvolix.cis.vsl.tass.model.IF.expression;

/**
 * An expression that names a place in memory, so it may stand on the left of an assignment:
 * variables, subscripts, record fields, dereferences and process references.
 */
public interface LHSExpressionIF extends ExpressionIF {
}
