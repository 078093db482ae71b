/*
 * The grammar of the text of a TASS pragma, the text after "#pragma". Its trees are the ones
 * PragmaParser walks; the token types it reads are fixed in imports/PragmaStringVocab.tokens.
 */
grammar PragmaString;

options {
	output = AST;
	tokenVocab = PragmaStringVocab;
}

tokens {
	EXPRESSION;
	QUANTIFIED_EXPRESSION;
	QUANTIFIER;
	LOGICAL_OR_EXPRESSION;
	LOGICAL_AND_EXPRESSION;
	RELATIONAL_EXPRESSION;
	MULTIPLICATIVE_EXPRESSION;
	UNARY_EXPRESSION;
	POSTFIX_EXPRESSION;
	POSTFIX_SUFFIX;
	FORMALS;
	FORMAL;
}

@header {
package edu.telvolix.cis.vsl.tass.ast.impl.pragmaParser;
}

@lexer::header {
package edu.telvolix.cis.vsl.tass.ast.impl.pragmaParser;
}

@members {
	/**
	 * Errors are counted, not printed: a pragma that is not a TASS pragma stays a pragma node.
	 */
	@Override
	public void emitErrorMessage(String message) {
	}
}

/* Pragmas */

/* A pragma may end with a semicolon, as a C statement does */
pragma
	: pragma_body ';'? EOF -> pragma_body
	;

pragma_body
	: prefix_pragma
	| statement_pragma
	| abstract_function_pragma
	| function_pragma
	;

/* input, output or shared: a new global variable, or the declaration that follows */
prefix_pragma
	: prefix (type_name IDENTIFIER (':' expression)?)?
		-> ^(PREFIX_PRAGMA prefix expression? type_name? IDENTIFIER?)
	;

prefix
	: 'input' | 'output' | 'shared'
	;

/*
 * assume, assert and invariants, each with an optional name (else its keyword names it):
 * "assert name: x > 0, \"message\""
 */
statement_pragma
	: k=(ASSUME | COLLECTIVE_ASSERT | JOINT_ASSERT | INVARIANT
		| COLLECTIVE_INVARIANT | JOINT_INVARIANT) statement_name[$k] expression
		-> ^(STATEMENT ^($k statement_name expression))
	| k=ASSERT statement_name[$k] expression message
		-> ^(STATEMENT ^($k statement_name expression message))
	;

statement_name[Token keyword]
	: (IDENTIFIER ':')=> IDENTIFIER ':' -> IDENTIFIER
	| -> IDENTIFIER[$keyword]
	;

message
	: ',' STRING_LITERAL -> STRING_LITERAL
	| -> NO_MESSAGE
	;

/* abstract continuous(2) int f(int x, int y) */
abstract_function_pragma
	: 'abstract' continuity type_name IDENTIFIER '(' formals? ')'
		-> ^(ABSTRACT_FUNCTION continuity 'abstract' type_name IDENTIFIER formals? ')')
	;

continuity
	: 'continuous' '(' INTEGER_CONSTANT ')' -> INTEGER_CONSTANT
	| -> NO_CONTINUITY
	;

formals
	: formal (',' formal)* -> ^(FORMALS formal+)
	;

formal
	: type_name IDENTIFIER -> ^(FORMAL type_name IDENTIFIER)
	;

/* a guard on the function that follows */
function_pragma
	: 'function' GUARD expression -> ^(FUNCTION_PRAGMA 'function' GUARD expression)
	;

type_name
	: t=('int' | 'char' | '_Bool' | 'double' | 'float') -> TYPE_NAME[$t]
	;

/* Expressions */

expression
	: (unary_expression assignment_operator)=> assignment_expression
		-> ^(EXPRESSION assignment_expression)
	| (logical_or_expression '?')=> conditional_expression
		-> ^(EXPRESSION conditional_expression)
	| quantified_expression -> ^(EXPRESSION quantified_expression)
	;

assignment_expression
	: (unary_expression assignment_operator)=> unary_expression assignment_operator assignment_expression
		-> ^(ASSIGNMENT_EXPRESSION unary_expression assignment_operator assignment_expression)
	| conditional_expression -> ^(ASSIGNMENT_EXPRESSION conditional_expression)
	;

assignment_operator
	: ASSIGN | ADD_ASSIGN | SUBTRACT_ASSIGN | MULTIPLY_ASSIGN | DIVIDE_ASSIGN
	;

conditional_expression
	: logical_or_expression ('?' a=expression ':' b=expression)?
		-> ^(CONDITIONAL_EXPRESSION logical_or_expression $a? $b?)
	;

/* forall (int i | 0 <= i && i < n) a > i */
quantified_expression
	: quantifier '(' type_name IDENTIFIER (BAR c=expression)? ')' b=expression
		-> ^(QUANTIFIED_EXPRESSION quantifier type_name IDENTIFIER BAR? $c? $b)
	| logical_or_expression -> ^(QUANTIFIED_EXPRESSION logical_or_expression)
	;

quantifier
	: q=(FORALL | EXISTS) -> ^(QUANTIFIER $q)
	;

logical_or_expression
	: logical_and_expression ('||' logical_and_expression)*
		-> ^(LOGICAL_OR_EXPRESSION logical_and_expression ('||' logical_and_expression)*)
	;

logical_and_expression
	: equality_expression ('&&' equality_expression)*
		-> ^(LOGICAL_AND_EXPRESSION equality_expression ('&&' equality_expression)*)
	;

equality_expression
	: relational_expression (equality_operator relational_expression)*
		-> ^(EQUALITY_EXPRESSION relational_expression (equality_operator relational_expression)*)
	;

equality_operator
	: '==' | '!='
	;

relational_expression
	: additive_expression (relational_operator additive_expression)*
		-> ^(RELATIONAL_EXPRESSION additive_expression (relational_operator additive_expression)*)
	;

relational_operator
	: '<' | '<=' | '>' | '>='
	;

additive_expression
	: multiplicative_expression (additive_operator multiplicative_expression)*
		-> ^(ADDITIVE_EXPRESSION multiplicative_expression (additive_operator multiplicative_expression)*)
	;

additive_operator
	: '+' | '-'
	;

/* a * b * c is ((a * b) * c), each operand in a node of its own */
multiplicative_expression
	: (multiplicative_operand -> multiplicative_operand)
		(multiplicative_operator b=multiplicative_operand
		-> ^(MULTIPLICATIVE_EXPRESSION $multiplicative_expression multiplicative_operator $b))*
	;

multiplicative_operand
	: unary_expression -> ^(MULTIPLICATIVE_EXPRESSION unary_expression)
	;

multiplicative_operator
	: '*' | '/' | '%'
	;

unary_expression
	: postfix_expression -> ^(UNARY_EXPRESSION postfix_expression)
	| unary_operator unary_expression -> ^(UNARY_EXPRESSION unary_operator unary_expression)
	| SIZEOF '(' type_name ')' -> ^(UNARY_EXPRESSION SIZEOF type_name)
	| '(' type_name ')' unary_expression -> ^(UNARY_EXPRESSION CAST type_name unary_expression)
	;

unary_operator
	: o=('+' | '-' | '!' | '~' | '*' | '&' | '++' | '--') -> ^(UNARY_OPERATOR $o)
	;

postfix_expression
	: primary_expression postfix_suffix? -> ^(POSTFIX_EXPRESSION primary_expression postfix_suffix?)
	;

postfix_suffix
	: DOT IDENTIFIER postfix_suffix? -> ^(POSTFIX_SUFFIX DOT IDENTIFIER postfix_suffix?)
	;

/* f(x, y): an abstract function applied to its arguments */
primary_expression
	: IDENTIFIER '(' (expression (',' expression)*)? ')'
		-> ^(PRIMARY_EXPRESSION ^(EVALUATED_FUNCTION IDENTIFIER expression*))
	| IDENTIFIER -> ^(PRIMARY_EXPRESSION IDENTIFIER)
	| constant -> ^(PRIMARY_EXPRESSION constant)
	| '(' expression ')' -> ^(PRIMARY_EXPRESSION expression ')')
	;

constant
	: c=(INTEGER_CONSTANT | FLOATING_CONSTANT | CHARACTER_CONSTANT | TRUE | FALSE) -> ^(CONSTANT $c)
	;

/* Lexer */

ASSUME
	: 'assume'
	;

ASSERT
	: 'assert'
	;

COLLECTIVE_ASSERT
	: '_Collective_assert'
	;

JOINT_ASSERT
	: '_Joint_assert'
	;

INVARIANT
	: '_Invariant'
	;

COLLECTIVE_INVARIANT
	: '_Collective_Invariant'
	;

JOINT_INVARIANT
	: '_Joint_Invariant'
	;

GUARD
	: 'guard'
	;

ASSIGN
	: '='
	;

DOT
	: '.'
	;

BAR
	: '|'
	;

FORALL
	: 'forall'
	;

EXISTS
	: 'exists'
	;

ADD_ASSIGN
	: '+='
	;

SUBTRACT_ASSIGN
	: '-='
	;

MULTIPLY_ASSIGN
	: '*='
	;

DIVIDE_ASSIGN
	: '/='
	;

SIZEOF
	: 'sizeof'
	;

TRUE
	: 'true'
	;

FALSE
	: 'false'
	;

IDENTIFIER
	: ('a'..'z' | 'A'..'Z' | '_') ('a'..'z' | 'A'..'Z' | '_' | '0'..'9')*
	;

INTEGER_CONSTANT
	: ('0'..'9')+
		( '.' ('0'..'9')* ('f' | 'F')? { $type = FLOATING_CONSTANT; }
		| ('u' | 'U' | 'l' | 'L')*
		)
	;

CHARACTER_CONSTANT
	: '\'' ('\\' . | ~('\'' | '\\')) '\''
	;

STRING_LITERAL
	: '"' ('\\' . | ~('"' | '\\'))* '"'
	;

WHITESPACE
	: (' ' | '\t' | '\r' | '\n')+ { $channel = HIDDEN; }
	;

/* any other character: the parser rejects it */
OTHER
	: .
	;
