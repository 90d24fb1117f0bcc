/*
 * Defines the operator keywords and term markers of the encoded query language. QueryTermParser
 * finds a term's operator by scanning OPERATORS in order, and itself strips the NQ and OR prefixes
 * and tests the end, sub-query and related-list markers, while QueryStringParser splits whole
 * query strings on the separator. Several constants are spelled-out or aliased forms that do not
 * appear in OPERATORS, so getOperator never returns them.
 */
package com.glide.db.parser;

/**
 * Contains constant operator values and token names used by the parser
 * @see QueryStringParser
 * @see QueryTermParser
 */
public class ParserConstants {

    /**
     * Listed after !=, >= and <= in OPERATORS, so those two-character operators are never split at
     * their '='.
     */
    public static final String EQUALS = "=";

    public static final String NOT_EQUALS = "!=";

    public static final String NOT_IN = "NOT IN";

    public static final String IN = "IN";

    public static final String LIKE = "LIKE";

    public static final String LESS_THAN = "<";

    /**
     * Same string as LT_OR_EQUALS, which is the constant listed in OPERATORS; both equal what
     * getOperator returns for "<=".
     */
    public static final String LESS_THAN_OR_EQUALS = "<=";

    public static final String GREATER_THAN = ">";

    /**
     * Same string as GT_OR_EQUALS, the constant listed in OPERATORS.
     */
    public static final String GREATER_THAN_OR_EQUALS = ">=";

    public static final String NOT_LIKE = "NOT LIKE";

    public static final String CONTAINS = "CONTAINS";

    /**
     * Listed after CONTAINS in OPERATORS; this text does not contain CONTAINS, since it has no
     * trailing S.
     */
    public static final String DOES_NOT_CONTAIN = "DOES NOT CONTAIN";

    public static final String STARTSWITH = "STARTSWITH";

    /**
     * Spaced form not listed in OPERATORS; getOperator matches only STARTSWITH.
     */
    public static final String STARTS_WITH = "STARTS WITH";

    public static final String ENDSWITH = "ENDSWITH";

    /**
     * Spaced form not listed in OPERATORS; getOperator matches only ENDSWITH.
     */
    public static final String ENDS_WITH = "ENDS WITH";

    /**
     * QueryTermParser tests a term's prefix for this before ENDSUBQUERY; neither string starts
     * with the other, so that order does not change the result.
     */
    public static final String SUBQUERY = "SUBQUERY";

    public static final String ENDSUBQUERY = "ENDSUBQUERY";

    /**
     * Recognised only as a term prefix by QueryTermParser, not as an operator.
     */
    public static final String RELATED_LIST_QUERY = "RLQUERY";

    public static final String END_RELATED_LIST_QUERY = "ENDRLQUERY";

    public static final String GT_OR_EQUALS = ">=";

    public static final String LT_OR_EQUALS = "<=";

    public static final String JOIN = "JOIN";

    public static final String ON = "ON";

    public static final String NOT_ON = "NOTON";

    public static final String BETWEEN = "BETWEEN";

    public static final String ORDERBYDESC = "ORDERBYDESC";

    public static final String ORDERBY = "ORDERBY";

    public static final String GROUPBY = "GROUPBY";

    public static final String TRENDBY = "TRENDBY";

    public static final String DATEPART = "DATEPART";

    public static final String RELATIVE = "RELATIVE";

    public static final String CALCULATED = "CALCULATED";

    public static final String ISEMPTY = "ISEMPTY";

    public static final String ISEMPTYSTRING = "EMPTYSTRING";

    public static final String ISNOTEMPTY = "ISNOTEMPTY";

    public static final String INSTANCEOF = "INSTANCEOF";

    /**
     * The value ends with a space, and the constant is not listed in OPERATORS.
     */
    public static final String IS_NULL = "IS NULL ";

    public static final String IS_NOT_NULL = "IS NOT NULL ";

    public static final String ANYTHING = "ANYTHING";

    public static final String AND = "AND";

    /**
     * Not an operator; QueryTermParser strips it as a term prefix unless the term starts with
     * ORDERBY.
     */
    public static final String OR = "OR";

    /**
     * Not listed in OPERATORS, so getOperator never returns it.
     */
    public static final String NOT_EQUALS_ALIAS = "<>";

    public static final String MATCH_PAT = "MATCH_PAT";

    public static final String MATCHES_PATTERN = "MATCHES PATTERN";

    public static final String MATCH_RGX = "MATCH_RGX";

    public static final String MATCHES_REGEX = "MATCHES REGEX";

    public static final String VALCHANGES = "VALCHANGES";

    public static final String CHANGESTO = "CHANGESTO";

    public static final String CHANGESFROM = "CHANGESFROM";

    public static final String SAMEAS = "SAMEAS";

    /**
     * Listed before SAMEAS in OPERATORS because this text contains SAMEAS.
     */
    public static final String NSAMEAS = "NSAMEAS";

    public static final String MORETHAN = "MORETHAN";

    public static final String LESSTHAN = "LESSTHAN";

    public static final String MATCHES = "MATCHES";

    /**
     * Listed before MATCHES in OPERATORS, since this text contains it.
     */
    public static final String NOT_MATCHES = "NOT MATCHES";

    public static final String DYNAMIC = "DYNAMIC";

    public static final String ONE_IN = "ONE IN";

    public static final String EXISTS = "EXISTS";

    public static final String NOT_EXISTS = "NOT EXISTS";

    public static final String GT_FIELD = "GT_FIELD";

    public static final String LT_FIELD = "LT_FIELD";

    public static final String GT_OR_EQUALS_FIELD = "GT_OR_EQUALS_FIELD";

    public static final String LT_OR_EQUALS_FIELD = "LT_OR_EQUALS_FIELD";

    public static final String VARIABLES_QUERY = "HASVARIABLE";

    public static final String ITEM_VARIABLES_QUERY = "HASITEMVARIABLE";

    public static final String QUESTIONS_QUERY = "HASQUESTION";

    public static final String LABELS_QUERY = "HASLABEL";

    public static final String LENGTH_QUERY = "LENGTH";

    public static final String DOES_NOT_HAVE = "DOESNOTHAVE";

public static final String EXCLUDING ="EXCLUDING";




/**
 * getOperator takes the first entry here that occurs anywhere in a term, so an operator that
 * contains another must come before it: != and >= before =, NOT IN and EXCLUDING before IN,
 * NOT LIKE before LIKE, NOTON before ON, ORDERBYDESC before ORDERBY, ENDSUBQUERY before
 * SUBQUERY. Example: in "priority>=2", >= wins over = and >.
 */
public static final String[] OPERATORS = {LABELS_QUERY, ITEM_VARIABLES_QUERY, VARIABLES_QUERY,QUESTIONS_QUERY,JOIN,NOT_EQUALS,GT_OR_EQUALS,LT_OR_EQUALS,EQUALS,GREATER_THAN,LESS_THAN,
        NSAMEAS, SAMEAS, ISEMPTYSTRING, ISEMPTY, ISNOTEMPTY, INSTANCEOF, CONTAINS,DOES_NOT_CONTAIN, NOT_IN, ONE_IN, ANYTHING, EXCLUDING, IN, NOT_LIKE, LIKE, NOT_ON, ON, BETWEEN, ORDERBYDESC, ORDERBY, GROUPBY,
        TRENDBY, DATEPART, RELATIVE, STARTSWITH, ENDSWITH, ENDSUBQUERY,SUBQUERY,MATCH_PAT,MATCH_RGX,VALCHANGES,CHANGESTO,CHANGESFROM, DYNAMIC, MORETHAN, LESSTHAN, NOT_MATCHES,
        MATCHES, GT_FIELD,LT_FIELD,GT_OR_EQUALS_FIELD, LT_OR_EQUALS_FIELD,LENGTH_QUERY,DOES_NOT_HAVE,};

    /**
     * Term prefix that QueryTermParser strips and flags as the start of a new query, after the
     * GOTO and end-marker checks.
     */
    public static final String NEWQUERY="NQ";

	/**
	 * Recognised only when it is the whole trimmed term; it stops the remaining prefix checks in
	 * QueryTermParser.
	 */
	public static final String ENDQUERY="EQ";

    public static final String GOTO = "GOTO";


    /**
     * QueryStringParser splits on this character and reads a doubled "^^" as one literal caret
     * inside a term.
     */
    public static final String QUERY_TERM_SEPERATOR = "^";
}
