/*
 * Resolves references between parsed elements in two phases. During parsing, addId records each
 * element under its input id and addRef queues a pending attribute assignment. After the whole
 * input is read, linkRefs sets each queued attribute to the element with the referenced id. getId
 * hands out fresh ids from one generator shared by every parser that holds this object.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RefMappers {
	/**
	 * One pending assignment: attribute attrNum of srcElt receives the element that carries id
	 * reference.
	 */
	private static class RefSetter {
		private final int attrNum;
		private final NodeEltWrapperIF srcElt;
		private final int reference;
		
		public RefSetter(NodeEltWrapperIF srcElt, int attrNum, int reference) {
			this.srcElt = srcElt;
			this.attrNum = attrNum;
			this.reference = reference;
		}
		
		public int getReference() {
			return reference;
		}
		
		public void link(NodeEltWrapperIF destElt) {
			srcElt.setAttr(attrNum, destElt);
		}
	}
	
	private final IdGenerator idGenerator = new IdGenerator();
	private final List<RefSetter> references = new ArrayList<>();
	private final Map<Integer, NodeEltWrapperIF> idMap = new HashMap<>();
	
	public long getId() {
		return idGenerator.getId();
	}
	
	public void addId(NodeEltWrapperIF elt, Integer id) {
		// A duplicate input id replaces the earlier element, so references resolve to the last one
		// registered.
		idMap.put(id, elt);
	}
	
	public void addRef(NodeEltWrapperIF elt, Integer ref, int attrNum) {
		references.add(new RefSetter(elt, attrNum, ref));
	}
	
	public void linkRefs() {
		NodeEltWrapperIF elt;
		
		for (RefSetter entry : references) {
			// An id that was never registered stops linking with ParserException; entries linked
			// before it stay linked.
			if ((elt = idMap.get(entry.getReference())) != null)
				entry.link(elt);
			else
				throw new ParserException("Missing id: " + entry.getReference());
		}
	}
}
