package edu.telvolix.cis.vsl.tass.ast.IF;

/**
 * A reference to a label, the target of a goto or of a case.
 */
public interface LabelReferenceNodeIF extends ReferenceNodeIF {
}
