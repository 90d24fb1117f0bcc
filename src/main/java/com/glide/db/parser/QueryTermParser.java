/*
 * Splits one query term into flags, a field, an operator and a value; the constructors do all
 * parsing through init. checkForSpecialTerms strips the GOTO, NQ and OR prefixes in that order
 * from fTerm, sets a flag for each, and returns early on an end, sub-query or related-list marker.
 * getOperatorAndCheckForTrendBy then runs in every case and splits what remains of fTerm at the
 * first OPERATORS entry found. For example "NQORpriority=1" sets the new-query and OR flags and
 * yields field "priority", operator "=" and value "1".
 */
package com.glide.db.parser;

import static com.glide.db.parser.ParserConstants.*;

public class QueryTermParser {

    /**
     * After construction this holds the term minus any stripped prefixes, which is what getTerm
     * returns.
     */
    protected String fTerm;
    protected boolean fGoto;
    protected boolean fEndQuery;
    protected boolean fNewQuery;
    protected boolean fOR;
    protected boolean fSubQuery;
    protected boolean fEndSubQuery;
    protected boolean fRelatedListQuery;
    protected boolean fEndRelatedListQuery;
    protected boolean fJoin;
    protected boolean fTrendBy;
    protected String fLabel;
    protected boolean fSilent;
    protected String fJoinParent;
    protected String fJoinChild;
    protected String fTableName;
    protected String fOperator;
    protected String fField;
    protected String fValue;
    protected String fDisplayName;

    public QueryTermParser(String tableName, String term) {
        this (tableName, term, false);
    }

    public QueryTermParser(String tableName, String term, boolean silent) {
        this.fTerm = term;
        this.fSilent = silent;
        this.fTableName = tableName;
        init();
    }

    /**
     * Prefix stripping must come first so the operator search runs on the shortened term.
     */
    public void init() {
        checkForSpecialTerms();
        getOperatorAndCheckForTrendBy();
    }

    public void checkForSpecialTerms() {
        // check for GoTo
        if (fTerm.startsWith("GOTO")) {
            fGoto = true;
            fTerm = fTerm.substring("GOTO".length());
        }

        // check for End Query term
        if (fTerm.trim().equals(ENDQUERY)) {
            // EQ must be the whole term, so "EQ" with surrounding spaces matches but "EQx" does
            // not; the NQ and OR checks are then skipped.
            fEndQuery = true;
            return;
        }

        // check for New Query term
        if (fTerm.startsWith(NEWQUERY)) {
            fNewQuery = true;
            fTerm = fTerm.substring(NEWQUERY.length());
        }

        // check for OR term
        if (fTerm.startsWith(OR) && !fTerm.startsWith(ORDERBY)) {
            // ORDERBY also starts with OR, so it is excluded here to keep "ORDERBYname" from
            // losing its first two letters.
            fOR = true;
            fTerm = fTerm.substring(OR.length());
        }

        // check for Sub-query terms.  No other terms should appear in this term (for now).

        if (fTerm.startsWith(SUBQUERY)) {
            fSubQuery = true;
            return;
        }

        if (fTerm.startsWith(ENDSUBQUERY)) {
            fEndSubQuery = true;
            return;
        }

        if (fTerm.startsWith(RELATED_LIST_QUERY)) {
            fRelatedListQuery = true;
            return;
        }

        if (fTerm.startsWith(END_RELATED_LIST_QUERY)) {
            fEndRelatedListQuery = true;
            return;
        }

        // check for JOIN terms.  No other terms should appear in this term
        if (fTerm.startsWith(JOIN)) {
            // No return here, so the operator search still runs; unless one of the four entries
            // ahead of JOIN in OPERATORS also occurs, it picks JOIN at offset 0 and leaves an
            // empty field.
            fJoin = true;
        }
    }

    /**
     * Check for the operator and see if it is a "TRENDBY" operator. If it is then set fTrendBy
     *
     */
    public void getOperatorAndCheckForTrendBy() {
        getOperator(fTerm);

        // Reads the stored field rather than the return value, so a term with no operator leaves
        // fTrendBy false.
        if (TRENDBY.equals(fOperator)) {
            fTrendBy = true;
        }
    }

    /**
     * Takes the first OPERATORS entry found anywhere in the term, not the leftmost one; the field
     * is trimmed but the value is not, so "priority = 1" gives field "priority" and value " 1".
     */
    protected String getOperator(String term) {

        for (int x = 0; x < OPERATORS.length; x++) {
            int index = term.indexOf(OPERATORS[x]);
            if (index == -1) {
                continue;
            }
            fOperator = OPERATORS[x];
            fField = term.substring(0, index);
            fField = fField.trim();
            fValue = term.substring((index + fOperator.length()));
            return fOperator;
        }
        // With no operator found, fOperator, fField and fValue keep their previous values, which
        // are null after construction.
        return null;
    }

    public void setOperator(String op) {
        this.fOperator = op;
    }

    public void setField(String field) {
        this.fField = field;
    }

    public String getOp() {
        return this.fOperator;
    }

    public String getField() {
        return this.fField;
    }

    public String getValue() {
        return this.fValue;
    }

    public String getTerm() {
        return this.fTerm;
    }

    public void setValue(String value) {
        this.fValue = value;
    }

    public boolean isGoTo() {
        return fGoto;
    }

    public boolean isEndQuery() {
        return fEndQuery;
    }

    public boolean isNewQuery() {
        return fNewQuery;
    }

    public boolean isOr() {
        return fOR;
    }

    public boolean isSubQuery() {
        return fSubQuery;
    }

    public boolean isEndSubQuery() {
        return fEndSubQuery;
    }

    public boolean isRelatedListQuery() {
        return fRelatedListQuery;
    }

    public boolean isEndRelatedListQuery() {
        return fEndRelatedListQuery;
    }
}
