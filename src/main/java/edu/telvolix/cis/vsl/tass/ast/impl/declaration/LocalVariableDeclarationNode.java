/*
 * Variable declaration for a local variable that keeps a reference to the block it is scoped
 * under. It exposes only the three inherited children, so child traversal does not visit the
 * block. The block appears in toString and XML only as its id.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.declaration;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.LocalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.BlockNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

/**
 * A local variable declaration maintains a pointer to the block its scope is
 * associated with.
 * 
 * @see LocalVariableDeclarationNodeIF
 * 
 */
public class LocalVariableDeclarationNode extends VariableDeclarationNode
		implements LocalVariableDeclarationNodeIF {

	/**
	 * A reference to the block this node is scoped under
	 */
	BlockNodeIF block;

	/**
	 * @param id
	 */
	public LocalVariableDeclarationNode(long id) {
		super(id);
	}

	/**
	 * @param id
	 * @param identifier
	 * @param type
	 * @param block
	 */
	public LocalVariableDeclarationNode(long id, IdentifierNodeIF identifier,
			TypeNodeIF type, BlockNodeIF block) {
		super(id, identifier, type);
		// The block is stored as a reference; toString and toXml both call block.id(), so it must
		// be non-null before either runs.
		this.block = block;
	}

	@Override
	public BlockNodeIF block() {
		return this.block;
	}

	@Override
	public void setBlock(BlockNodeIF block) {
		this.block = block;
	}

	@Override
	public int numChildren() {
		return 3;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF#setChild(int,
	 * edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF)
	 */
	@Override
	public void setChild(int i, ASTNodeIF child) throws NoSuchElementException {
		// Only indices 0 to 2 are accepted, matching numChildren, so setBlock is the only way to
		// change the block.
		switch (i) {
		case 0:
		case 1:
		case 2:
			super.setChild(i, child);
			return;
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + i + ".");
		}
	}

	@Override
	public ASTNodeIF child(int index) throws NoSuchElementException {
		switch (index) {
		case 0:
		case 1:
		case 2:
			return super.child(index);
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + index + ".");
		}
	}

	@Override
	protected String nodeType() {
		return "Local Variable Declaration";
	}

	@Override
	public String toString() {
		return super.toString() + " block: " + block.id();
	}

	@Override
	public void toXml(String prefix, PrintWriter out, AbstractSyntaxTreeIF ast) {
		super.toXml(prefix, out, ast);
		// For example, a block with id 5 writes <lvdn:blockRef>5</lvdn:blockRef> after the
		// inherited elements.
		out.println(prefix + "<lvdn:blockRef>" + block.id()
				+ "</lvdn:blockRef>");
	}

}
