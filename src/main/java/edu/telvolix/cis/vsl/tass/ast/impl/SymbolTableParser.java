package edu.telvolix.cis.vsl.tass.ast.impl;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.ASTTransformerIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.VariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.VariableReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.LoopNodeIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/*
 * SymbolTableParser links each variable reference that carries only a name,
 * as the PragmaParser makes them, to the declaration of that name in scope.
 * The declarations a node holds, as children or in sequences that are its
 * children (the global scope, a function's formals, a block's variables, a
 * bound variable), are in scope below it.
 */
public class SymbolTableParser implements ASTTransformerIF {

	/**
	 * The innermost scope sits on top. ArrayDeque iteration runs from the top, which gives
	 * inner-first lookup.
	 */
	private Deque<Map<String, VariableDeclarationNodeIF>> scopes = new ArrayDeque<Map<String, VariableDeclarationNodeIF>>();

	/**
	 * Identity-based, so nodes are told apart by object rather than equals; a node reached twice
	 * is walked only once.
	 */
	private Set<ASTNodeIF> visited = Collections
			.newSetFromMap(new IdentityHashMap<ASTNodeIF, Boolean>());

	@Override
	public void transform(AbstractSyntaxTreeIF ast) throws SyntaxException {
		resolve(ast.rootNode());
	}

	private void resolve(ASTNodeIF node) throws SyntaxException {
		if (node == null || !visited.add(node)) {
			return;
		}

		// The scope is built from all of the node's children before any of them is walked. A
		// declaration is therefore visible to every sibling subtree, including those that come
		// before it.
		Map<String, VariableDeclarationNodeIF> scope = new HashMap<String, VariableDeclarationNodeIF>();

		for (int i = 0; i < node.numChildren(); i++) {
			ASTNodeIF child = node.child(i);

			declare(child, scope);
			// Only one level of sequence is opened, so a declaration nested two sequences deep is
			// not added at this node.
			if (child instanceof SequenceNodeIF) {
				for (int j = 0; j < child.numChildren(); j++) {
					declare(child.child(j), scope);
				}
			}
		}
		scopes.push(scope);

		if (node instanceof VariableReferenceNodeIF) {
			resolveReference((VariableReferenceNodeIF) node);
		}
		for (int i = 0; i < node.numChildren(); i++) {
			resolve(node.child(i));
		}

		// Expressions that pragmas attach to nodes without making them children
		if (node instanceof GlobalVariableDeclarationNodeIF
				&& ((GlobalVariableDeclarationNodeIF) node).isInput()) {
			// inputAssumption, invariants and guard are resolved while this node's scope is still
			// on the stack, so they see the declarations among its children.
			resolve(((GlobalVariableDeclarationNodeIF) node).inputAssumption());
		} else if (node instanceof LoopNodeIF) {
			resolve(((LoopNodeIF) node).invariants());
		} else if (node instanceof FunctionDeclarationNodeIF) {
			resolve(((FunctionDeclarationNodeIF) node).guard());
		}
		// Popping after all subtrees keeps the stack depth equal to the recursion depth. An
		// exception thrown below skips the pop and leaves scopes on the stack.
		scopes.pop();
	}

	private void declare(ASTNodeIF node, Map<String, VariableDeclarationNodeIF> scope) {
		if (node instanceof VariableDeclarationNodeIF
				&& ((VariableDeclarationNodeIF) node).identifier() != null) {
			VariableDeclarationNodeIF declaration = (VariableDeclarationNodeIF) node;

			// A later declaration of the same name among the same node's children replaces the
			// earlier one in this scope.
			scope.put(declaration.identifier().name(), declaration);
		}
	}

	private void resolveReference(VariableReferenceNodeIF reference)
			throws SyntaxException {
		// References that are already linked, or that have no name, are left untouched, so running
		// the pass twice does not rebind them.
		if (reference.referent() != null || reference.name() == null) {
			return;
		}
		// The first hit from the innermost scope wins, so an inner declaration hides an outer one
		// of the same name.
		for (Map<String, VariableDeclarationNodeIF> scope : scopes) {
			if (scope.containsKey(reference.name())) {
				reference.setReferent(scope.get(reference.name()));
				return;
			}
		}
		throw new SyntaxException(reference, "Undeclared variable "
				+ reference.name());
	}

	@Override
	public String name() {
		return "symbolTableParser";
	}
}
