/*
 * Builds a source-range wrapper from the region and fileRef attributes and ignores the text
 * content; the file itself is attached later, when RefMappers resolves fileRef to the element with
 * that id.
 */
package edu.telvolix.cis.vsl.tass.ast.parser;

class LeafSourceParser extends LeafParser {
	public LeafSourceParser(NodeTypes nodeTypes, RefMappers refMappers) {
		super(nodeTypes, refMappers);
	}

	@Override
	public NodeParserIF makeInstance() {
		return new LeafSourceParser(nodeTypes, refMappers);
	}

	@Override
	public SourceEltWrapper node() {
		String region = attrs.getValue("", "region");
		String fileRef = attrs.getValue("", "fileRef");
		assert region != null;
		assert fileRef != null;
		String[] regionElements = region.split(",");
		assert regionElements.length == 4;
		int fileId, startLine, startColumn, endLine, endColumn;
		try {
			fileId = Integer.valueOf(fileRef);
			startLine = Integer.valueOf(regionElements[0]);
			startColumn = Integer.valueOf(regionElements[1]);
			endLine = Integer.valueOf(regionElements[2]);
			endColumn = Integer.valueOf(regionElements[3]);
		} catch (NumberFormatException e) {
			throw new ParserException("Malformed source attribute");
		}
		// The constructor takes the column before the line in each pair, unlike the attribute
		// order.
		SourceEltWrapper retVal = new SourceEltWrapper(startColumn, startLine,
				endColumn, endLine);
		// Queues field FILE_FIELD of the wrapper to be set to the element whose id is fileId.
		refMappers.addRef(retVal, fileId, SourceEltWrapper.FILE_FIELD);
		return retVal;
	}
}
