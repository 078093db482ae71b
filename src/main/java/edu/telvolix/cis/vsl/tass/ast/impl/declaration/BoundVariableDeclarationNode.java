/*
 * Variable declaration for a variable bound by a binding expression, holding a reference back to
 * that expression. VariableDeclarationNode handles the three inherited children: identifier, type
 * and initializer. The binding expression is reached through its own accessors and through index 3
 * of child and setChild. It is written to XML as an id reference rather than as a nested subtree.
 */
package edu.telvolix.cis.vsl.tass.ast.impl.declaration;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.IdentifierNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.BoundVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.BindingExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;

import java.io.PrintWriter;
import java.util.NoSuchElementException;

/**
 * @see BoundVariableDeclarationNodeIF
 * 
 */
public class BoundVariableDeclarationNode extends VariableDeclarationNode
		implements BoundVariableDeclarationNodeIF {

	/** Associated binding expression */
	private BindingExpressionNodeIF containingExpression;

	/**
	 * @param id
	 */
	public BoundVariableDeclarationNode(long id) {
		super(id);
	}

	/**
	 * @param id
	 * @param identifier
	 * @param type
	 * @param containingExpression
	 */
	public BoundVariableDeclarationNode(long id, IdentifierNodeIF identifier,
			TypeNodeIF type, BindingExpressionNodeIF containingExpression) {
		super(id, identifier, type);
		// Only the reference is stored; toString and toXml later call its id(), so it must be
		// non-null by the time either runs.
		this.containingExpression = containingExpression;
	}

	/* (non-Javadoc)
	 * @see edu.telvolix.cis.vsl.tass.ast.IF.declaration.BoundVariableDeclarationNodeIF#containingExpression()
	 */
	@Override
	public BindingExpressionNodeIF containingExpression() {
		return containingExpression;
	}

	/* (non-Javadoc)
	 * @see edu.telvolix.cis.vsl.tass.ast.IF.declaration.BoundVariableDeclarationNodeIF#setContainingExpression(edu.telvolix.cis.vsl.tass.ast.IF.expression.BindingExpressionNodeIF)
	 */
	@Override
	public void setContainingExpression(BindingExpressionNodeIF containingExpression) {
		this.containingExpression = containingExpression;
	}

	/**
	 * Index 3 holds the containing binding expression after the three inherited children. It is a
	 * back reference, so it is not counted, which keeps traversals from looping back from the
	 * bound variable into its binding expression.
	 */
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
		switch (i) {
		case 0:
		case 1:
		case 2:
			super.setChild(i, child);
			break;
		// Index 3 is reached only when it is asked for explicitly; a child that is not a
		// BindingExpressionNodeIF fails the cast with ClassCastException before the field changes.
		case 3:
			this.containingExpression = (BindingExpressionNodeIF)child;
			break;
		// Negative indices and any index above 3 land here.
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
		case 3:
			return containingExpression;
		default:
			throw new NoSuchElementException("Node " + id()
					+ " does not have a child with index " + index + ".");
		}
	}

	@Override
	protected String nodeType() {
		return "Bound Variable Declaration";
	}

	@Override
	public String toString() {
		// Prints only the expression's id, not its subtree, so the output stays short and does not
		// recurse into the binding expression; it throws NullPointerException if no expression has
		// been set.
		return super.toString() + " containingExpression: "
				+ containingExpression.id();
	}

	@Override
	public void toXml(String prefix, PrintWriter out, AbstractSyntaxTreeIF ast) {
		super.toXml(prefix, out, ast);
		// Written after the inherited elements as a reference; for example, an expression with id
		// 42 gives <bvn:bindingExpressionRef>42</bvn:bindingExpressionRef>.
		out.println(prefix + "<bvn:bindingExpressionRef>" + 
				containingExpression.id() + "</bvn:bindingExpressionRef>");
	}
}
