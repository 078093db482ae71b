package edu.telvolix.cis.vsl.tass.ast.parser;

import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.AbstractSyntaxTree;
import edu.telvolix.cis.vsl.tass.ast.impl.RootNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a program's abstract syntax tree from its XML form. Each open element gets a parser from
 * its parent's makeDescendent; on its end tag its node goes to the parent's addDescendent. The
 * document element holds the root node. References are linked once the whole document is read.
 */
public class ASTReader {

	/**
	 * Reads the file into a tree over its root node.
	 * 
	 * @throws ParserException
	 *             if the file is not such a tree; the message names the file, the place and
	 *             what is wrong
	 * @throws IOException
	 *             if the file cannot be read
	 */
	public AbstractSyntaxTreeIF read(File file) throws IOException {
		RefMappers refMappers = new RefMappers();
		Handler handler = new Handler(file, new NodeTypes(refMappers), refMappers);
		SAXParserFactory factory = SAXParserFactory.newInstance();
		Object root;

		factory.setNamespaceAware(true);
		try {
			factory.newSAXParser().parse(file, handler);
		} catch (SAXParseException e) {
			// The message carries the place as file:line:column, e.g. "prog.xml:12:5: element <x>:
			// ...". Errors raised inside the handler arrive here too, because error wraps them
			// with the locator.
			throw new ParserException(file + ":" + e.getLineNumber() + ":"
					+ e.getColumnNumber() + ": " + e.getMessage(), e);
		} catch (SAXException | ParserConfigurationException e) {
			throw new ParserException(file + ": " + e.getMessage(), e);
		}
		try {
			// Linking waits until every element is read, so a reference can name a node that
			// appears later in the file.
			refMappers.linkRefs();
		} catch (RuntimeException e) {
			// Linking errors have no position in the file, so only the file name prefixes the
			// message.
			throw new ParserException(file + ": " + describe(e), e);
		}
		root = handler.result.getNode();
		// The document can parse and still hold something other than a RootNode at its top, such
		// as a wrapped int or flag.
		if (!(root instanceof RootNode))
			throw new ParserException(file + ": the document element holds no RootNode");
		return new AbstractSyntaxTree((RootNode) root, refMappers.getId());
	}

	private static String describe(RuntimeException e) {
		// A ParserException message is kept bare. Any other exception keeps its class name through
		// toString.
		return e instanceof ParserException ? e.getMessage() : e.toString();
	}

	private static class Handler extends DefaultHandler {
		private final File file;
		private final NodeTypes nodeTypes;
		private final RefMappers refMappers;
		private final Deque<NodeParserIF> stack = new ArrayDeque<NodeParserIF>();
		private Locator locator;
		private NodeEltWrapperIF result;

		Handler(File file, NodeTypes nodeTypes, RefMappers refMappers) {
			this.file = file;
			this.nodeTypes = nodeTypes;
			this.refMappers = refMappers;
		}

		@Override
		public void setDocumentLocator(Locator locator) {
			this.locator = locator;
		}

		private SAXException error(String element, RuntimeException e) {
			// Wrapping this in a SAXParseException with the locator lets read report the line and
			// column of the failing element.
			return new SAXParseException("element <" + element + ">: " + describe(e), locator, e);
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			try {
				// The document element has no parent, so it gets a fresh NodeParser. Each later
				// element gets its parser from the parser of the element enclosing it.
				NodeParserIF parser = stack.isEmpty() ? new NodeParser(nodeTypes, refMappers)
						: stack.peek().makeDescendent(qName);

				// Attributes are read before the push, so an element whose attributes fail never
				// reaches the stack.
				parser.setAttrs(attributes);
				stack.push(parser);
			} catch (RuntimeException e) {
				throw error(qName, e);
			}
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			// Character data, including whitespace between tags, goes to the parser of the
			// innermost open element.
			stack.peek().characters(new String(ch, start, length));
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			try {
				// Only the document element's node becomes result. Every other node goes to the
				// parser of its enclosing element.
				NodeEltWrapperIF node = stack.pop().node();

				if (node == null)
					throw new ParserException("no node id");
				if (stack.isEmpty())
					result = node;
				else
					stack.peek().addDescendent(node);
			} catch (RuntimeException e) {
				throw error(qName, e);
			}
		}
	}
}
