/*
 * Uniform handle for filling a parsed object's attributes and children by position.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

public interface NodeEltWrapperIF {
	void setAttr(int pos, NodeEltWrapperIF attr);
	void setChild(int pos, NodeEltWrapperIF child);
	Object getNode();
}
