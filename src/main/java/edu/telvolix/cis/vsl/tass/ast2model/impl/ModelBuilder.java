/*
 * Works in a fixed order: build resets the per-model maps, makes the input, output and shared
 * globals and the abstract functions, then runs buildProcess for each pid, which declares that
 * process's globals and functions before buildFunction translates each body. The fields carry
 * state between these calls: model-wide maps from build, a per-process variables map, and per body
 * the current function, scope, labels and break and continue stacks, so one build must end before
 * another starts on the same builder. Each statement translator takes the location control is at
 * and returns the location where it continues; expression and lhs recurse over expression nodes,
 * and condition adds C's comparison with zero.
 */
package edu.telvolix.cis.vsl.tass.ast2model.impl;

import edu.telvolix.cis.vsl.tass.ast.IF.ASTNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.AbstractSyntaxTreeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.FileNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.LabelReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.PairNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.ReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.SequenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.AbstractFunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.BoundVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FormalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.FunctionDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.GlobalVariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.declaration.VariableDeclarationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.AssignmentNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.BindingExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.ExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.FunctionApplicationNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.OperatorNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.PureExpressionNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.StringLiteralNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.expression.VariableReferenceNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.AssertStatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.AssumeStatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.BlockNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.BreakNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.ContinueNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.DoUntilNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.ExpressionStatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.ForLoopNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.GotoNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.IfThenElseStatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.LoopNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.NoopNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.PragmaNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.ReturnNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.StatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.SwitchStatementNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.statement.WhileLoopNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.BooleanTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.CharacterTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.IntegerTypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.IF.type.TypeNodeIF;
import edu.telvolix.cis.vsl.tass.ast.impl.RootNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.CastNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.DereferenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.FieldReferenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.FunctionReferenceNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.IncrementNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.IntegerLiteralNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.ModificationNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.RealLiteralNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.SizeOfNode;
import edu.telvolix.cis.vsl.tass.ast.impl.expression.SubscriptNode;
import edu.telvolix.cis.vsl.tass.ast2model.IF.CollectivePredecessorIF;
import edu.telvolix.cis.vsl.tass.ast2model.IF.ExitStatementPairIF;
import edu.telvolix.cis.vsl.tass.ast2model.IF.FunctionDefinitionPairIF;
import edu.telvolix.cis.vsl.tass.ast2model.IF.ModelBuilderIF;
import edu.telvolix.cis.vsl.tass.ast2model.IF.StatementSetIF;
import edu.telvolix.cis.vsl.tass.ast2model.IF.TypeBuilderIF;
import edu.telvolix.cis.vsl.tass.config.CompareConfiguration;
import edu.telvolix.cis.vsl.tass.config.VerifyConfiguration;
import edu.telvolix.cis.vsl.tass.model.IF.AbstractFunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.CollectiveAssertionIF;
import edu.telvolix.cis.vsl.tass.model.IF.FunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelFactoryIF;
import edu.telvolix.cis.vsl.tass.model.IF.ModelIF;
import edu.telvolix.cis.vsl.tass.model.IF.ProcessIF;
import edu.telvolix.cis.vsl.tass.model.IF.SyntaxException;
import edu.telvolix.cis.vsl.tass.model.IF.SystemFunctionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.ExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.expression.LHSExpressionIF;
import edu.telvolix.cis.vsl.tass.model.IF.location.LocationIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.BoundScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.scope.ScopeIF;
import edu.telvolix.cis.vsl.tass.model.IF.statement.StatementIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF;
import edu.telvolix.cis.vsl.tass.model.IF.type.TypeIF.TypeKind;
import edu.telvolix.cis.vsl.tass.model.IF.variable.BoundVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.FormalVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.SharedVariableIF;
import edu.telvolix.cis.vsl.tass.model.IF.variable.VariableIF;
import edu.telvolix.cis.vsl.tass.util.Strings;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a model from an AST, through the model factory. Each process gets its own copy of the
 * globals and of the functions; input, output and shared globals are in the model scope. A
 * statement of the AST becomes statements between locations of its function: a condition is a
 * pair of guarded noops, a loop has a head location where its invariants are checked, and the
 * initializers of the globals, the input values and the input assumptions come first in main.
 */
public class ModelBuilder implements ModelBuilderIF
{
	ModelFactoryIF factory;
	TypeBuilderIF typeBuilder;
	RootNode root;
	ModelIF model;
	/**
	 * Configured input values keyed by variable name, read only by prologue; a name with no entry
	 * is not assigned there.
	 */
	Map<String, Object> inputs;
	/**
	 * The input, output and shared globals of the current model, made once by build and copied
	 * into each process's variables map.
	 */
	Map<VariableDeclarationNodeIF, VariableIF> sharedVariables;
	/**
	 * Abstract functions by name; callee tries these only when the process has no function of that
	 * name.
	 */
	Map<String, AbstractFunctionIF> abstractFunctions;
	/**
	 * One collective assertion per name annotation for the whole model, so the statements of every
	 * process that use that name share it.
	 */
	Map<String, CollectiveAssertionIF> collectiveAssertions;
	/**
	 * The model variable of each declaration: the shared ones and those of the current process.
	 */
	Map<VariableDeclarationNodeIF, VariableIF> variables;
	/**
	 * The function whose body is being built; set by buildFunction and read by every statement
	 * maker.
	 */
	FunctionIF function;
	/**
	 * The scope of the locations made now, and of the variables looked up by name.
	 */
	ScopeIF scope;
	/**
	 * Label locations of the current body; a goto or switch case may create one before its
	 * labelled statement is met, and that statement then joins it with a noop.
	 */
	Map<String, LocationIF> labels;
	/**
	 * The innermost loop or switch is on top; switchStatement pushes only breakTargets, so a
	 * continue inside a switch goes to the enclosing loop.
	 */
	Deque<LocationIF> breakTargets;
	Deque<LocationIF> continueTargets;

	public ModelBuilder(ModelFactoryIF factory)
	{
		this.factory = factory;
	}

	@Override
	public ModelIF buildModel(VerifyConfiguration config, AbstractSyntaxTreeIF ast) throws SyntaxException
	{
		// Builds one model with the configuration's name, process count and inputs.
		return build(ast, config.modelName(), config.numProcs(), config.inputs());
	}

	@Override
	public ModelIF[] buildModel(CompareConfiguration config, AbstractSyntaxTreeIF[] asts) throws SyntaxException
	{
		// asts[0] becomes the model named modelName and asts[1] the implementation model, both
		// with the same inputs; each build resets the shared fields, so the two run one after the
		// other.
		return new ModelIF[] { build(asts[0], config.modelName(), config.numProcs(), config.inputs()),
				build(asts[1], config.implementationModelName(), config.implementationNumProcs(), config.inputs()) };
	}

	private ModelIF build(AbstractSyntaxTreeIF ast, String name, int numProcs, Map<String, Object> inputs)
			throws SyntaxException
	{
		// Types are built first because every type() lookup below goes through this builder.
		typeBuilder = new TypeBuilder(factory);
		typeBuilder.buildTypes(ast);
		root = ast.rootNode();
		model = factory.newModel(name, numProcs);
		this.inputs = inputs;
		sharedVariables = new HashMap<VariableDeclarationNodeIF, VariableIF>();
		abstractFunctions = new HashMap<String, AbstractFunctionIF>();
		collectiveAssertions = new HashMap<String, CollectiveAssertionIF>();
		// The shared globals and the abstract functions belong to the model, not to a process.
		for (ASTNodeIF node : globals())
		{
			if (node instanceof GlobalVariableDeclarationNodeIF)
			{
				GlobalVariableDeclarationNodeIF declaration = (GlobalVariableDeclarationNodeIF)node;
				String variableName = declaration.identifier().name();
				// A global declared twice reuses the variable of its first declaration.
				VariableIF variable = find(sharedVariables, variableName);
				
				// The tests go input, then output, then shared, so a declaration flagged both
				// input and output becomes an input variable; a plain global stays null here and
				// is made per process in buildProcess.
				if (variable == null && declaration.isInput())
					variable = model.newInputVariable(type(declaration.type()), variableName);
				else if (variable == null && declaration.isOutput())
					variable = model.newOutputVariable(type(declaration.type()), variableName);
				else if (variable == null && declaration.isShared())
					variable = model.newVariable(model.scope(), type(declaration.type()), variableName);
				// declare keeps the source of the first declaration that made the variable.
				if (variable != null)
					declare(sharedVariables, declaration, variable);
			}
			else if (node instanceof AbstractFunctionDeclarationNodeIF)
			{
				FunctionDeclarationNodeIF declaration = (FunctionDeclarationNodeIF)node;
				SequenceNodeIF<FormalVariableDeclarationNodeIF> formals = declaration.formals();
				// An abstract function with a null formals sequence gets zero parameters.
				AbstractFunctionIF abstractFunction = factory.newAbstractFunction(declaration.identifier().name(),
						type(declaration.outputType()), formals == null ? 0 : formals.numChildren());
				
				abstractFunction.setSource(declaration.getSource());
				// Formals are made on the abstract function at their position but, unlike those of
				// defined functions, are not put in the variables map.
				for (int i = 0; formals != null && i < formals.numChildren(); i++)
				{
					FormalVariableDeclarationNodeIF formal = formals.getSequenceChild(i);
					
					factory.newFormalVariable(abstractFunction, type(formal.type()), formal.identifier().name(), i)
							.setSource(formal.getSource());
				}
				// Keyed by the function's own name, which is the name callee looks up.
				abstractFunctions.put(abstractFunction.name(), abstractFunction);
			}
		}
		// Processes are built in pid order, each replacing variables with its own map.
		for (int pid = 0; pid < numProcs; pid++)
			buildProcess(model.process(pid));
		return model;
	}

	/**
	 * Declares the process's globals and functions, then builds the bodies of its functions.
	 */
	private void buildProcess(ProcessIF process) throws SyntaxException
	{
		// Defined functions wait in this list so that every function of the process is declared
		// before any body is built, and a call to a function declared later still resolves.
		List<FunctionDefinitionPairIF<FunctionIF, FunctionDeclarationNodeIF>> definitions =
				new ArrayList<FunctionDefinitionPairIF<FunctionIF, FunctionDeclarationNodeIF>>();
		
		// Starting from sharedVariables makes shared declarations map to the same model variable
		// in every process; per-process globals and formals go only into this copy.
		variables = new HashMap<VariableDeclarationNodeIF, VariableIF>(sharedVariables);
		for (ASTNodeIF node : globals())
		{
			// containsKey skips declarations already mapped as input, output or shared.
			if (node instanceof GlobalVariableDeclarationNodeIF && !variables.containsKey(node))
			{
				GlobalVariableDeclarationNodeIF declaration = (GlobalVariableDeclarationNodeIF)node;
				// C lets a global be declared more than once: all its declarations name one variable.
				VariableIF variable = find(variables, declaration.identifier().name());
				
				// A plain global lives in the process scope, one copy per process.
				if (variable == null)
					variable = model.newVariable(process.scope(), type(declaration.type()), declaration.identifier().name());
				declare(variables, declaration, variable);
			}
			else if (node instanceof FunctionDeclarationNodeIF && !(node instanceof AbstractFunctionDeclarationNodeIF))
			{
				FunctionDeclarationNodeIF declaration = (FunctionDeclarationNodeIF)node;
				String functionName = declaration.identifier().name();
				FunctionDeclarationNodeIF definition = declaration.definition();
				String library = library(declaration);
				FunctionIF newFunction = null;
				
				// A node with a body defines the function, and its formals are the ones declared.
				if (declaration.body() != null)
				{
					newFunction = process.newFunction(functionName, type(declaration.outputType()),
							declaration.formals().numChildren());
					definitions.add(new FunctionDefinitionPair<FunctionIF, FunctionDeclarationNodeIF>(newFunction, declaration));
				}
				else if (library != null && (definition == null || definition.body() == null)
						&& process.function(functionName) == null)
				{
					// Declared in a system header and not defined: a function of that library.
					SystemFunctionIF systemFunction = process.newSystemFunction(functionName,
							type(declaration.outputType()), declaration.formals().numChildren());
					
					// Ties the system function to the library name derived from its header file.
					factory.registerSystemFunction(library, systemFunction);
					newFunction = systemFunction;
				}
				// A prototype of a function defined elsewhere, or a repeated library declaration,
				// makes nothing here.
				if (newFunction != null)
					declareFormals(newFunction, declaration);
			}
		}
		// main is looked up by name once all functions exist, and must be set before the bodies
		// are built because buildFunction compares against it to add the prologue.
		if (root.mainFunction() != null)
			process.setMainFunction(process.function(root.mainFunction().identifier().name()));
		for (FunctionDefinitionPairIF<FunctionIF, FunctionDeclarationNodeIF> pair : definitions)
			buildFunction(pair.function(), pair.definition());
	}

	private void declareFormals(FunctionIF newFunction, FunctionDeclarationNodeIF declaration) throws SyntaxException
	{
		// Formal i becomes parameter i; mapping each by its declaration node lets references
		// through their referent find it.
		for (int i = 0; i < declaration.formals().numChildren(); i++)
		{
			FormalVariableDeclarationNodeIF formal = declaration.formals().getSequenceChild(i);
			VariableIF variable = model.newFormalVariable(newFunction, type(formal.type()),
					formal.identifier().name(), i);
			
			variable.setSource(formal.getSource());
			variables.put(formal, variable);
		}
		newFunction.setSource(declaration.getSource());
	}

	private void buildFunction(FunctionIF newFunction, FunctionDeclarationNodeIF definition) throws SyntaxException
	{
		LocationIF location;
		
		// Resets the per-body state so labels, loop targets and scope never carry over from the
		// previous function.
		function = newFunction;
		scope = function.outermostScope();
		labels = new HashMap<String, LocationIF>();
		breakTargets = new ArrayDeque<LocationIF>();
		continueTargets = new ArrayDeque<LocationIF>();
		// The guard is translated in the outermost scope before any location exists, and made
		// boolean by condition.
		if (definition.guard() != null)
			function.setGuard(condition(expression(definition.guard())));
		location = function.newLocation(scope);
		// Only main gets the prologue, so global initializers run once per process.
		if (function == function.process().mainFunction())
			location = prologue(location);
		location = statement(definition.body(), location);
		// Falling off the end returns; a location no statement leads to is not reached.
		if (reached(location))
			function.newReturnStatement(location, null).setSource(definition.getSource());
	}

	/**
	 * The start of main: the input values given by the configuration, the input assumptions, the
	 * initializers of the globals (of a shared one in process 0 only) and the global asserts and
	 * assumes.
	 */
	private LocationIF prologue(LocationIF location) throws SyntaxException
	{
		// Globals are handled in source order; for an input, the configured value is assigned
		// before its assumption, so the assumption constrains that value, and an initializer comes
		// after both.
		for (ASTNodeIF node : globals())
		{
			if (node instanceof GlobalVariableDeclarationNodeIF)
			{
				GlobalVariableDeclarationNodeIF declaration = (GlobalVariableDeclarationNodeIF)node;
				// Every global declaration is mapped by now, either in sharedVariables or by
				// buildProcess.
				VariableIF variable = variables.get(declaration);
				Object value = inputs.get(variable.name());
				
				if (declaration.isInput() && value != null)
					location = assign(location, factory.variableExpression(variable), inputValue(value), declaration);
				if (declaration.isInput() && declaration.inputAssumption() != null)
					location = assume(location, declaration.inputAssumption(), declaration);
				// A SharedVariableIF is initialized by process 0 only, so the other processes do
				// not assign it again.
				if (declaration.initializer() != null
						&& (function.process().pid() == 0 || !(variable instanceof SharedVariableIF)))
					location = assignment(location, factory.variableExpression(variable), declaration.initializer(),
							declaration);
			}
			else if (node instanceof AssertStatementNodeIF || node instanceof AssumeStatementNodeIF)
			{
				// Global asserts and assumes become statements at their place among the
				// declarations.
				location = statement((StatementNodeIF)node, location);
			}
		}
		return location;
	}

	/**
	 * Adds the statements of the node from the location on, and gives the location where control
	 * goes on after it.
	 */
	private LocationIF statement(StatementNodeIF node, LocationIF location) throws SyntaxException
	{
		// A missing part, such as an absent else branch or for-loop incrementer, adds nothing and
		// keeps the location.
		if (node == null)
			return location;
		if (node.labels() != null)
		{
			// The first time a label name is met, its location is this one; if a goto or switch
			// case already made a location for it, a noop joins that location to this one.
			for (int i = 0; i < node.labels().numChildren(); i++)
			{
				String name = node.labels().getSequenceChild(i).identifier().name();
				
				if (labels.containsKey(name))
					jump(labels.get(name), location, node);
				else
					labels.put(name, location);
			}
		}
		if (node instanceof BlockNodeIF)
			return block((BlockNodeIF)node, location);
		// The wrapped expression is dispatched by the checks below, which is why assignments,
		// increments and calls are handled in this method.
		if (node instanceof ExpressionStatementNodeIF)
			return statement(((ExpressionStatementNodeIF)node).expression(), location);
		if (node instanceof AssignmentNodeIF)
			return assignment((AssignmentNodeIF)node, location);
		if (node instanceof IncrementNode)
		{
			// When increment() is true this becomes x = x + 1, otherwise x = x - 1, as a single
			// assignment; add makes the plus a pointer addition when x is a pointer.
			IncrementNode increment = (IncrementNode)node;
			LHSExpressionIF lhs = lhs(increment.lhs());
			ExpressionIF one = factory.integerLiteralExpression(1);
			
			return assign(location, lhs, increment.increment() ? add(lhs, one)
					: factory.subtractExpression(lhs, one), node);
		}
		if (node instanceof ModificationNode)
		{
			// The place is assigned factory.anyExpression of itself.
			LHSExpressionIF lhs = lhs(((ModificationNode)node).lhs());
			
			return assign(location, lhs, factory.anyExpression(lhs), node);
		}
		// A call used as a statement has no place to store into, so its result is dropped.
		if (node instanceof FunctionApplicationNodeIF)
			return invocation(location, null, (FunctionApplicationNodeIF)node);
		if (node instanceof IfThenElseStatementNodeIF)
		{
			IfThenElseStatementNodeIF ifNode = (IfThenElseStatementNodeIF)node;
			// Both branches start at fresh locations, and the true branch's end jumps to the false
			// branch's end, which is the join; for if (c) A; with no else, falseEnd is the false
			// target itself, so !c goes straight to the join.
			ExitStatementPairIF branches = branch(location, condition(expression(ifNode.condition())), newLocation(),
					newLocation(), node);
			LocationIF trueEnd = statement(ifNode.trueBranch(), branches.trueBranchExit().targetLocation());
			LocationIF falseEnd = statement(ifNode.falseBranch(), branches.falseBranchExit().targetLocation());
			
			jump(trueEnd, falseEnd, node);
			return falseEnd;
		}
		if (node instanceof LoopNodeIF)
			return loop((LoopNodeIF)node, location);
		if (node instanceof SwitchStatementNodeIF)
			return switchStatement((SwitchStatementNodeIF)node, location);
		if (node instanceof GotoNodeIF)
		{
			// Jumps to the label's location, made now if the label comes later; the fresh location
			// returned has no statement leading to it, so code after a goto is reached only
			// through a label.
			jump(location, label(((GotoNodeIF)node).label().name()), node);
			return newLocation();
		}
		if (node instanceof BreakNodeIF || node instanceof ContinueNodeIF)
		{
			// peek gives null on an empty stack, which is reported as a syntax error.
			LocationIF target = node instanceof BreakNodeIF ? breakTargets.peek() : continueTargets.peek();
			
			if (target == null)
				throw new SyntaxException(node, "No loop or switch to leave here");
			jump(location, target, node);
			return newLocation();
		}
		if (node instanceof ReturnNodeIF)
		{
			ExpressionNodeIF value = ((ReturnNodeIF)node).expression();
			
			// A returned value goes through expression, so returning a call of a program function
			// throws there; code after the return starts at an unreached location.
			function.newReturnStatement(location, value == null ? null : expression(value)).setSource(node.getSource());
			return newLocation();
		}
		if (node instanceof AssertStatementNodeIF)
		{
			ExpressionIF predicate = expression(((AssertStatementNodeIF)node).predicate());
			LocationIF target = newLocation();
			
			// Either annotation makes a collective assertion, named by the node's name annotation.
			if (node.annotation("collective") != null || node.annotation("joint") != null)
				function.newCollectiveAssertStatement(location, target, collectiveAssertion(node), predicate)
						.setSource(node.getSource());
			else
				function.newAssertStatement(location, target, predicate).setSource(node.getSource());
			return target;
		}
		if (node instanceof AssumeStatementNodeIF)
			return assume(location, ((AssumeStatementNodeIF)node).predicate(), node);
		// A noop, a pragma that is not a TASS pragma, or an expression whose value is not used
		if (node instanceof NoopNodeIF || node instanceof PragmaNodeIF || node instanceof PureExpressionNodeIF)
			return location;
		throw new SyntaxException(node, "Statement not supported: " + node);
	}

	/**
	 * A block with variables has a local scope, entered and left by a noop; the initializers are
	 * assigned on entry.
	 */
	private LocationIF block(BlockNodeIF block, LocationIF location) throws SyntaxException
	{
		// The outer scope is saved so it can be restored when the block ends.
		ScopeIF outer = scope;
		SequenceNodeIF<VariableDeclarationNodeIF> declarations = block.variables();
		
		// A block without declarations adds no scope and no entry or exit noop.
		if (declarations != null && declarations.numChildren() > 0)
		{
			// Switching scope first places the entry noop's target, and every location made in the
			// block, in the local scope.
			scope = function.newLocalScope(outer);
			location = jump(location, newLocation(), block);
			for (int i = 0; i < declarations.numChildren(); i++)
			{
				VariableDeclarationNodeIF declaration = declarations.getSequenceChild(i);
				VariableIF variable = model.newVariable(scope, type(declaration.type()), declaration.identifier().name());
				
				variable.setSource(declaration.getSource());
				variables.put(declaration, variable);
				// Initializers run in declaration order on entry, so each can read the variables
				// declared before it.
				if (declaration.initializer() != null)
					location = assignment(location, factory.variableExpression(variable), declaration.initializer(),
							declaration);
			}
		}
		for (int i = 0; block.statements() != null && i < block.statements().numChildren(); i++)
			location = statement(block.statements().getSequenceChild(i), location);
		// The scope is restored before the exit noop so its target is in the outer scope; an
		// unreached end, as after a return, gets no exit noop.
		if (scope != outer)
		{
			scope = outer;
			if (reached(location))
				location = jump(location, newLocation(), block);
		}
		return location;
	}

	/**
	 * The loop's head is the location it starts at: the invariants are asserted there, then a
	 * pair of guarded noops enters the body or leaves the loop. The end of the body, and a
	 * continue, go back to the head (through the incrementer of a for loop).
	 */
	private LocationIF loop(LoopNodeIF loop, LocationIF location) throws SyntaxException
	{
		LocationIF head, exit, next;
		ExitStatementPairIF branches;
		
		// The for initializer runs once, before the head.
		if (loop instanceof ForLoopNodeIF)
			location = statement(((ForLoopNodeIF)loop).initializer(), location);
		// Every path back into the loop returns to the head, so the invariants are checked on
		// entry and again on each iteration.
		head = location;
		location = invariants(loop, head);
		exit = newLocation();
		// A while loop's continue goes straight to the head; for and do loops need a separate
		// location where the incrementer or the condition runs.
		next = loop instanceof WhileLoopNodeIF ? head : newLocation();
		breakTargets.push(exit);
		continueTargets.push(next);
		// The body runs first; at next, a true condition returns to the head and a false one
		// leaves to the exit.
		if (loop instanceof DoUntilNodeIF)
		{
			jump(statement(loop.body(), location), next, loop);
			branch(next, condition(expression(((DoUntilNodeIF)loop).condition())), head, exit, loop);
		}
		else
		{
			ExpressionNodeIF condition = loop instanceof ForLoopNodeIF ? ((ForLoopNodeIF)loop).condition()
					: ((WhileLoopNodeIF)loop).condition();
			
			// A for loop with no condition gets only the unguarded noop into the body, so only a
			// break leaves it. For while (i < n) S from L0 with no invariants: exit L1, next L0,
			// L0 -[i<n]-> L2, L0 -[!(i<n)]-> L1, S from L2 ends at L3, L3 -> L0, result L1.
			branches = branch(location, condition == null ? null : condition(expression(condition)), newLocation(),
					exit, loop);
			jump(statement(loop.body(), branches.trueBranchExit().targetLocation()), next, loop);
			// The incrementer runs from next, where the body's end and every continue arrive, then
			// jumps to the head.
			if (loop instanceof ForLoopNodeIF)
				jump(statement(((ForLoopNodeIF)loop).incrementer(), next), head, loop);
		}
		// Popped only after the body, so breaks and continues in nested loops see their own
		// targets first.
		breakTargets.pop();
		continueTargets.pop();
		return exit;
	}

	/**
	 * Asserts the loop's invariants at its head, the plain ones first, then the collective and
	 * joint ones, in which every process takes part.
	 */
	private LocationIF invariants(LoopNodeIF loop, LocationIF location) throws SyntaxException
	{
		SequenceNodeIF<PureExpressionNodeIF> invariants = loop.invariants();
		// The predecessor only collects here: the collective assertions in order, with their
		// predicates.
		CollectivePredecessorIF predecessor = new CollectivePredecessor(null, new ArrayList<CollectiveAssertionIF>());
		
		// A LinkedHashMap keeps the predicates in the order the invariants appear.
		predecessor.setExpressionMap(new LinkedHashMap<CollectiveAssertionIF, ExpressionIF>());
		for (int i = 0; invariants != null && i < invariants.numChildren(); i++)
		{
			PureExpressionNodeIF invariant = invariants.getSequenceChild(i);
			ExpressionIF predicate = expression(invariant);
			
			// Plain invariants are chained as asserts at once; collective and joint ones wait
			// until all plain ones are made.
			if (invariant.annotation("collective") != null || invariant.annotation("joint") != null)
			{
				CollectiveAssertionIF assertion = collectiveAssertion(invariant);
				
				predecessor.assertions().add(assertion);
				predecessor.setExpression(assertion, predicate);
			}
			else
			{
				LocationIF target = newLocation();
				StatementIF statement = function.newAssertStatement(location, target, predicate);
				
				statement.setSource(invariant.getSource());
				predecessor.setStatement(statement);
				location = target;
			}
		}
		// One collective assert per collected assertion, carrying the loop's source rather than
		// the invariant's.
		for (CollectiveAssertionIF assertion : predecessor.assertions())
		{
			LocationIF target = newLocation();
			
			function.newCollectiveAssertStatement(location, target, assertion, predecessor.getExpression(assertion))
					.setSource(loop.getSource());
			location = target;
		}
		return location;
	}

	/**
	 * A guarded noop for each case to its label, and one for the default (to its label, or out
	 * of the switch) when no case holds; a break in the body leaves the switch.
	 */
	private LocationIF switchStatement(SwitchStatementNodeIF node, LocationIF location) throws SyntaxException
	{
		// The switched value is translated once and reused in every case test.
		ExpressionIF value = expression(node.expression()), otherwise = null;
		SequenceNodeIF<PairNodeIF<ExpressionNodeIF, LabelReferenceNodeIF>> cases = node.cases();
		StatementSetIF branches = new StatementSet();
		LocationIF exit = newLocation();
		
		for (int i = 0; cases != null && i < cases.numChildren(); i++)
		{
			// Each test is value == case constant, and its noop goes to the case's label location,
			// where the labelled statement in the body picks it up.
			ExpressionIF test = factory.equalsExpression(value, expression(cases.getSequenceChild(i).left()));
			
			branches.add(function.newNoopStatement(location, label(cases.getSequenceChild(i).right().name()), test));
			// otherwise builds the conjunction of the negated tests: for cases 1 and 2 it is !(v
			// == 1) && !(v == 2); with no cases it stays null and the default noop is unguarded.
			otherwise = otherwise == null ? factory.notExpression(test)
					: factory.andExpression(otherwise, factory.notExpression(test));
		}
		branches.add(function.newNoopStatement(location,
				node.defaultCase() == null ? exit : label(node.defaultCase().name()), otherwise));
		// Every branch noop carries the switch's source.
		for (StatementIF branch : branches.statements())
			branch.setSource(node.getSource());
		breakTargets.push(exit);
		// The body starts at a fresh location nothing leads to, so it is entered only through its
		// case labels, and its end falls through to the exit.
		jump(statement(node.body(), newLocation()), exit, node);
		breakTargets.pop();
		return exit;
	}

	private LocationIF assignment(AssignmentNodeIF node, LocationIF location) throws SyntaxException
	{
		// The place is translated once and used on both sides of a compound assignment.
		LHSExpressionIF lhs = lhs(node.lhs());
		ExpressionIF rhs;
		
		// A missing or simple type goes to the overload below, which can turn a call on the right
		// into an invocation.
		if (node.assignmentType() == null || node.assignmentType() == AssignmentNodeIF.AST_ASSIGNMENT_TYPE.SIMPLE)
			return assignment(location, lhs, node.rhs(), node);
		rhs = expression(node.rhs());
		// x += e becomes x = x + e through add, so a pointer gets pointer addition; the default
		// case builds a division.
		switch (node.assignmentType())
		{
		case ADDITION:
			rhs = add(lhs, rhs);
			break;
		case SUBTRACTION:
			rhs = factory.subtractExpression(lhs, rhs);
			break;
		case MULTIPLICATION:
			rhs = factory.multiplyExpression(lhs, rhs);
			break;
		default:
			rhs = factory.divideExpression(lhs, rhs);
		}
		rhs.setSource(node.getSource());
		return assign(location, lhs, rhs, node);
	}

	/**
	 * lhs = value; a value that calls a function of the program or of a library is an invocation.
	 */
	private LocationIF assignment(LocationIF location, LHSExpressionIF lhs, ExpressionNodeIF value, ASTNodeIF node)
			throws SyntaxException
	{
		// A call of a process function, defined or of a library, becomes an invocation storing its
		// result in lhs; a call of an abstract function stays an expression.
		if (value instanceof FunctionApplicationNodeIF
				&& !(callee((FunctionApplicationNodeIF)value) instanceof AbstractFunctionIF))
			return invocation(location, lhs, (FunctionApplicationNodeIF)value);
		return assign(location, lhs, expression(value), node);
	}

	private LocationIF assign(LocationIF location, LHSExpressionIF lhs, ExpressionIF value, ASTNodeIF node)
			throws SyntaxException
	{
		// Each statement maker adds one statement ending at a fresh location and returns that
		// location, so callers chain location = ... .
		LocationIF target = newLocation();
		
		function.newAssignmentStatement(location, target, lhs, value).setSource(node.getSource());
		return target;
	}

	private LocationIF assume(LocationIF location, ExpressionNodeIF predicate, ASTNodeIF node) throws SyntaxException
	{
		LocationIF target = newLocation();
		
		function.newAssumeStatement(location, target, expression(predicate)).setSource(node.getSource());
		return target;
	}

	private LocationIF invocation(LocationIF location, LHSExpressionIF lhs, FunctionApplicationNodeIF call)
			throws SyntaxException
	{
		LocationIF target = newLocation();
		
		function.newInvocationStatement(location, target, lhs, callee(call), arguments(call))
				.setSource(call.getSource());
		return target;
	}

	/**
	 * A noop from the location to the target, which it gives.
	 */
	private LocationIF jump(LocationIF location, LocationIF target, ASTNodeIF node) throws SyntaxException
	{
		// A null guard gives the noop no condition.
		function.newNoopStatement(location, target, null).setSource(node.getSource());
		return target;
	}

	/**
	 * The noop to the true target guarded by the condition and the one to the false target guarded
	 * by its negation; a loop without condition has only the first, unguarded.
	 */
	private ExitStatementPairIF branch(LocationIF location, ExpressionIF condition, LocationIF trueTarget,
			LocationIF falseTarget, ASTNodeIF node) throws SyntaxException
	{
		// The true noop is made first; with a null condition the false one is skipped and
		// falseBranchExit stays null.
		ExitStatementPairIF result = new ExitStatementPair(function.newNoopStatement(location, trueTarget, condition),
				condition == null ? null : function.newNoopStatement(location, falseTarget, factory.notExpression(condition)));
		
		result.trueBranchExit().setSource(node.getSource());
		if (result.falseBranchExit() != null)
			result.falseBranchExit().setSource(node.getSource());
		return result;
	}

	private ExpressionIF expression(ExpressionNodeIF node) throws SyntaxException
	{
		ExpressionIF result;
		
		// Nodes that can be places go through lhs, which sets the source itself, so this returns
		// before the shared setSource below.
		if (node instanceof VariableReferenceNodeIF || node instanceof FieldReferenceNode || node instanceof SubscriptNode
				|| node instanceof DereferenceNode)
			return lhs(node);
		// The remaining kinds are tried in order; a SizeOfNode with no type and any unmatched node
		// reach the final throw, and a call is an expression only when it calls an abstract
		// function.
		if (node instanceof IntegerLiteralNode)
		{
			IntegerLiteralNode literal = (IntegerLiteralNode)node;
			TypeNodeIF type = literal.type();
			
			// The type node and identifier choose between a boolean, true when the value is not
			// zero, a character cast from the int value to a char, keeping its low 16 bits, a
			// named integer, and a plain integer.
			if (type instanceof BooleanTypeNodeIF)
				result = factory.booleanLiteralExpression(literal.integerValue().signum() != 0);
			else if (type instanceof CharacterTypeNodeIF || (type instanceof IntegerTypeNodeIF
					&& ((IntegerTypeNodeIF)type).intType() == IntegerTypeNodeIF.IntType.CHAR))
				result = factory.characterLiteralExpression((char)literal.integerValue().intValue());
			else if (literal.identifier() != null)
				result = factory.namedIntegerLiteralExpression(literal.integerValue().toString(),
						literal.identifier().name());
			else
				result = factory.integerLiteralExpression(literal.integerValue().toString());
		}
		else if (node instanceof RealLiteralNode)
			result = factory.realLiteralExpression(((RealLiteralNode)node).realValue().toString());
		else if (node instanceof StringLiteralNodeIF)
			result = factory.literalExpression(((StringLiteralNodeIF)node).stringValue());
		else if (node instanceof OperatorNodeIF)
			result = operator((OperatorNodeIF)node);
		else if (node instanceof CastNode)
			result = factory.castExpression(type(((CastNode)node).type()), expression(((CastNode)node).expression()));
		else if (node instanceof SizeOfNode && ((SizeOfNode)node).type() != null)
			result = factory.sizeOfExpression(type(((SizeOfNode)node).type()));
		else if (node instanceof BindingExpressionNodeIF)
			result = binding((BindingExpressionNodeIF)node);
		else if (node instanceof FunctionApplicationNodeIF
				&& callee((FunctionApplicationNodeIF)node) instanceof AbstractFunctionIF)
			result = factory.evaluatedFunctionExpression((AbstractFunctionIF)callee((FunctionApplicationNodeIF)node),
					arguments((FunctionApplicationNodeIF)node));
		else if (node instanceof FunctionApplicationNodeIF)
			throw new SyntaxException(node, "A call of a function of the program or of a library must be a statement"
					+ " or the value of an assignment");
		else
			throw new SyntaxException(node, "Expression not supported: " + node);
		// Sets the source on every result built in this chain, operator results included.
		result.setSource(node.getSource());
		return result;
	}

	private LHSExpressionIF lhs(ExpressionNodeIF node) throws SyntaxException
	{
		LHSExpressionIF result;
		
		// A variable place is found through variable(), by referent or by name.
		if (node instanceof VariableReferenceNodeIF)
		{
			result = factory.variableExpression(variable((VariableReferenceNodeIF)node));
		}
		else if (node instanceof FieldReferenceNode)
		{
			// The record part must itself be a place, since lhs recurses into it.
			result = factory.recordNavigationExpression(lhs(((FieldReferenceNode)node).record()),
					((FieldReferenceNode)node).field().name());
		}
		else if (node instanceof SubscriptNode)
		{
			// The array is translated as a general expression first so its type can be checked; an
			// untyped array falls through to the place test.
			ExpressionIF array = expression(((SubscriptNode)node).arrayExpression());
			ExpressionIF index = expression(((SubscriptNode)node).indexExpression());
			
			// p[i] of a pointer p is *(p + i)
			if (array.type() != null && array.type().kind() == TypeKind.POINTER)
				result = factory.dereferenceExpression(factory.pointerAddExpression(array, index));
			else if (array instanceof LHSExpressionIF)
				result = factory.subscriptExpression((LHSExpressionIF)array, index);
			else
				throw new SyntaxException(node, "Not an array: " + array);
		}
		else if (node instanceof DereferenceNode)
		{
			// The pointer may be any expression, such as p + 1, not only a place.
			result = factory.dereferenceExpression(expression(((DereferenceNode)node).pointer()));
		}
		else
		{
			throw new SyntaxException(node, "Not a place that can be assigned: " + node);
		}
		result.setSource(node.getSource());
		return result;
	}

	private ExpressionIF operator(OperatorNodeIF node) throws SyntaxException
	{
		int numArguments = node.numArguments();
		// The first two arguments are translated before the switch; the third is read only by
		// COND.
		ExpressionIF left = expression(node.argument(0));
		ExpressionIF right = numArguments > 1 ? expression(node.argument(1)) : null;
		
		switch (node.operator())
		{
		case ADD:
			// A one-argument ADD is unary plus and gives the operand itself.
			return numArguments == 1 ? left : add(left, right);
		case SUBTRACT:
			return factory.subtractExpression(left, right);
		case MULTIPLY:
			return factory.multiplyExpression(left, right);
		case DIVIDE:
			return factory.divideExpression(left, right);
		case MODULO:
			return factory.moduloExpression(left, right);
		case NEGATIVE:
			return factory.negativeExpression(left);
		case LESS_THAN:
			return factory.lessThanExpression(left, right);
		case LEQ:
			return factory.lessThanOrEqualsExpression(left, right);
		case GREATER_THAN:
			// a > b is built as b < a, and a >= b as b <= a, so only less-than forms are made.
			return factory.lessThanExpression(right, left);
		case GTE:
			return factory.lessThanOrEqualsExpression(right, left);
		case EQUALS:
			return factory.equalsExpression(left, right);
		case NOT_EQUALS:
			return factory.notExpression(factory.equalsExpression(left, right));
		case LOGICAL_AND:
			// Logical operators pass their operands through condition, so p && n compares p with
			// null and n with 0.
			return factory.andExpression(condition(left), condition(right));
		case LOGICAL_OR:
			return factory.orExpression(condition(left), condition(right));
		case LOGICAL_NOT:
			return factory.notExpression(condition(left));
		case ADDRESS_OF:
			// Only a place has an address.
			if (left instanceof LHSExpressionIF)
				return factory.addressOfExpression((LHSExpressionIF)left);
			throw new SyntaxException(node, "Cannot take the address of " + left);
		case COND:
			// For c ? a : b only the condition is converted, not the two branches.
			return factory.ifThenElseExpression(condition(left), right, expression(node.argument(2)));
		default:
			throw new SyntaxException(node, "Operator not supported: " + node.operator());
		}
	}

	/**
	 * A pointer plus an integer is a pointer addition.
	 */
	private ExpressionIF add(ExpressionIF left, ExpressionIF right) throws SyntaxException
	{
		// Only the left operand's type is checked; for p + 1 with p a pointer this gives a pointer
		// addition.
		if (left.type() != null && left.type().kind() == TypeKind.POINTER)
			return factory.pointerAddExpression(left, right);
		return factory.addExpression(left, right);
	}

	/**
	 * As in C, a number or a pointer used as a condition is true when it is not zero (null).
	 */
	private ExpressionIF condition(ExpressionIF expression) throws SyntaxException
	{
		// An untyped or boolean expression is kept as it is; a pointer p becomes !(p == null) and
		// a number n becomes !(n == 0).
		if (expression.type() == null || expression.type().kind() == TypeKind.BOOLEAN)
			return expression;
		return factory.notExpression(factory.equalsExpression(expression,
				expression.type().kind() == TypeKind.POINTER ? factory.nullExpression() : factory.integerLiteralExpression(0)));
	}

	/**
	 * The bound variable is declared in a bound scope under the current scope, where the
	 * restriction and the expression are made.
	 */
	private ExpressionIF binding(BindingExpressionNodeIF node) throws SyntaxException
	{
		// The current scope is saved and restored so the bound scope is current only while the
		// restriction and body are built.
		ScopeIF outer = scope;
		BoundScopeIF boundScope = factory.newBoundScope(outer);
		BoundVariableDeclarationNodeIF declaration = node.boundVariable();
		BoundVariableIF variable = factory.newBoundVariable(declaration.identifier().name(), type(declaration.type()),
				boundScope);
		ExpressionIF restriction, expression;
		
		// Mapping the declaration lets references with this referent find the bound variable, and
		// the scope switch lets name lookups find it too.
		variables.put(declaration, variable);
		scope = boundScope;
		// A binding with no constraint is restricted by true.
		restriction = node.constraint() == null ? factory.booleanLiteralExpression(true) : expression(node.constraint());
		expression = expression(node.expression());
		scope = outer;
		// FORALL and EXISTS give quantifiers; any other quantifier gives a lambda.
		switch (node.quantifier())
		{
		case FORALL:
			return factory.forallExpression(variable, restriction, expression);
		case EXISTS:
			return factory.existsExpression(variable, restriction, expression);
		default:
			return factory.lambdaExpression(variable, restriction, expression);
		}
	}

	/**
	 * The variable of the reference's declaration, else the one of its name in scope (a pragma's
	 * reference may carry only a name).
	 */
	private VariableIF variable(VariableReferenceNodeIF reference) throws SyntaxException
	{
		// The referent is tried first; when it is null or not mapped, the name is looked up from
		// the current scope outward through parent scopes, and the nearest match wins.
		VariableIF result = reference.referent() == null ? null : variables.get(reference.referent());
		
		for (ScopeIF s = scope; result == null && s != null; s = s.parent())
			result = s.variableWithName(reference.name());
		if (result == null)
			throw new SyntaxException(reference, "Undeclared variable " + reference.name());
		return result;
	}

	/**
	 * The function called: of the process (defined or of a library) or abstract.
	 */
	private FunctionIF callee(FunctionApplicationNodeIF call) throws SyntaxException
	{
		ExpressionNodeIF node = call.function();
		// The name comes from the function reference's declaration when it has one, else from the
		// reference's own name; a call through any other expression gives null.
		String name = node instanceof FunctionReferenceNode && ((FunctionReferenceNode)node).referent() != null
				? ((FunctionReferenceNode)node).referent().identifier().name()
				: node instanceof ReferenceNodeIF ? ((ReferenceNodeIF)node).name() : null;
		// Process functions, defined or of a library, come before abstract ones of the same name.
		FunctionIF result = function.process().function(name);
		
		if (result == null)
			result = abstractFunctions.get(name);
		if (result == null)
			throw new SyntaxException(call, "Function " + name + " is not defined");
		return result;
	}

	private ExpressionIF[] arguments(FunctionApplicationNodeIF call) throws SyntaxException
	{
		// A call with no argument sequence gets an empty array; each argument goes through
		// expression, so a nested call of a program function throws.
		int numArguments = call.arguments() == null ? 0 : call.arguments().numChildren();
		ExpressionIF[] result = new ExpressionIF[numArguments];
		
		for (int i = 0; i < numArguments; i++)
			result[i] = expression(call.arguments().getSequenceChild(i));
		return result;
	}

	/**
	 * The model's collective assertion of the node's name, in which every process's statement
	 * for it takes part.
	 */
	private CollectiveAssertionIF collectiveAssertion(ASTNodeIF node)
	{
		// String.valueOf turns a missing name annotation into the key "null".
		String name = String.valueOf(node.annotation("name"));
		CollectiveAssertionIF result = collectiveAssertions.get(name);
		
		if (result == null)
		{
			// Whether the assertion is joint is fixed by the first node that creates it; later
			// nodes with the same name reuse it unchanged.
			result = model.newCollectiveAssertion(name, node.annotation("joint") != null);
			collectiveAssertions.put(name, result);
		}
		return result;
	}

	private ExpressionIF inputValue(Object value)
	{
		// Boolean and Double map to boolean and real literals; any other value, such as an Integer
		// 5, becomes the integer literal "5" through its toString.
		if (value instanceof Boolean)
			return factory.booleanLiteralExpression((Boolean)value);
		if (value instanceof Double)
			return factory.realLiteralExpression(value.toString());
		return factory.integerLiteralExpression(value.toString());
	}

	private TypeIF type(TypeNodeIF node) throws SyntaxException
	{
		// A null type node, as for a function with no output type, means void; a type the builder
		// does not map throws.
		TypeIF result = node == null ? factory.voidType() : typeBuilder.getModelType(node);
		
		if (result == null)
			throw new SyntaxException(node, "Type not supported: " + node);
		return result;
	}

	/**
	 * The location a goto to the label goes to.
	 */
	private LocationIF label(String name)
	{
		// The location is made lazily in the current scope, so gotos and case labels that come
		// before the label share it with the label itself.
		if (!labels.containsKey(name))
			labels.put(name, newLocation());
		return labels.get(name);
	}

	private LocationIF newLocation()
	{
		// Locations take the current scope, so those made inside a block belong to that block's
		// scope.
		return function.newLocation(scope);
	}

	/**
	 * Is the location the start of its function, a label's or the target of a statement?
	 */
	private boolean reached(LocationIF location)
	{
		// Label locations count as reached without a scan; otherwise every statement of the
		// function is scanned, so the cost grows with the function's size.
		if (location == function.startLocation() || labels.containsValue(location))
			return true;
		for (LocationIF source : function.locations())
			for (StatementIF statement : source.statements())
				if (statement.targetLocation() == location)
					return true;
		return false;
	}

	/**
	 * The library of the system header the node is declared in ("stdio" for stdio.h), or null.
	 */
	private String library(ASTNodeIF node)
	{
		// A node without source is in no file and gets null; only files flagged as system match,
		// compared by their file against the node's source file.
		for (int i = 0; node.getSource() != null && i < root.files().numChildren(); i++)
		{
			FileNodeIF file = root.files().getSequenceChild(i);
			
			if (file.isSystem() && file.getFile() != null && file.getFile().equals(node.getSource().file()))
				return Strings.rootName(file.fileName());
		}
		return null;
	}

	/**
	 * The global scope's nodes; a pragma may have put a statement there.
	 */
	private List<ASTNodeIF> globals()
	{
		// A fresh list on each call, read by build, buildProcess and prologue in the same order.
		List<ASTNodeIF> result = new ArrayList<ASTNodeIF>();
		
		for (int i = 0; i < root.globalScopeNodes().numChildren(); i++)
			result.add(root.globalScopeNodes().child(i));
		return result;
	}

	private static VariableIF find(Map<VariableDeclarationNodeIF, VariableIF> map, String name)
	{
		// Linear search by name over the map's values; formals are skipped so that a parameter put
		// in the map by declareFormals is not taken for a global of the same name.
		for (VariableIF variable : map.values())
			if (variable.name().equals(name) && !(variable instanceof FormalVariableIF))
				return variable;
		return null;
	}

	private static void declare(Map<VariableDeclarationNodeIF, VariableIF> map, VariableDeclarationNodeIF declaration,
			VariableIF variable)
	{
		// The first source set is kept, so a variable declared many times points at its first
		// declaration.
		if (variable.getSource() == null)
			variable.setSource(declaration.getSource());
		map.put(declaration, variable);
	}
}
