/*
 * Wraps a Source range. The range is first built from parsed numbers with no file, then completed
 * through setAttr, which either replaces one coordinate or, at FILE_FIELD, copies the file and its
 * contents from a file-node wrapper. toXml writes the range back as one self-closing element with
 * a source attribute.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.ast.impl.FileNode;
import edu.telvolix.cis.vsl.tass.util.Source;

import java.io.PrintWriter;
import java.util.Map;

class SourceEltWrapper implements NodeEltWrapperIF {
	private Source node;
	
	// Constants
	public static final int FILE_FIELD = 4;
	
	public SourceEltWrapper(Source node) {
		this.node = node;
	}
	
	public SourceEltWrapper(int startColumn, int startLine, int endColumn, int endLine) {
		// Source takes lines before columns, so the arguments are reordered here; the file stays
		// null until FILE_FIELD is set.
		node = new Source(null, startLine, endLine, startColumn, endColumn);
	}

	@Override
	public void setAttr(int pos, NodeEltWrapperIF attr) {
		// Positions 0 to 3 expect IntEltWrapper values, and any other wrapper type makes the cast
		// throw ClassCastException.
		switch(pos) {
		case 0:
			node.setFirstColumn(((IntEltWrapper)attr).getNode());
			break;
		case 1:
			node.setFirstLine(((IntEltWrapper)attr).getNode());
			break;
		case 2:
			node.setLastColumn(((IntEltWrapper)attr).getNode());
			break;
		case 3:
			node.setLastLine(((IntEltWrapper)attr).getNode());
			break;
		case FILE_FIELD:
			FileNode fileNode = ((NodeTypes.FileNode_wrapper)attr).getNode();
			
			node.setFile(fileNode.getFile());
			node.setFileContents(fileNode.getContents());
			break;
		default:
			throw new ParserException("Invalid attr in Source element");
		}
	}

	@Override
	public void setChild(int pos, NodeEltWrapperIF child) {
		throw new ParserException("Source objects have no children");
	}

	@Override
	public Source getNode() {
		return node;
	}

	public void toXml(String prefix, String eltName, IdGenerator idGen,
			Map<Object, Long> refTable, PrintWriter out) {
		if (!refTable.containsKey(node))
			refTable.put(node, idGen.getId());
		// The output order is first line, first column, last line, last column, for example
		// "3,1,5,12", the same order LeafSourceParser reads from region.
		out.println(prefix + "<" + eltName + " source=\"" + node.firstLine() +
				"," + node.firstColumn() + "," + node.lastLine() + "," +
				node.lastColumn() + "\" />");
	}
}
