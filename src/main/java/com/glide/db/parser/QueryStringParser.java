package com.glide.db.parser;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

/** This class tokenizes an encoded query string scoped to a
* ITable into a list of Individual terms seperated by an "^"
* The termVector is a set of such terms after tokenization
*/

public class QueryStringParser {

    protected String fTableName;
    protected String fQueryString;


    /**
    * getTermVector
    * returns a vector of trimmed QueryTerms by first splitting on "^"
    * and then trimming leading and trailing whitespaces
    * removes starting and trailing whitespaces from the query terms
    */
    public List<String> getTermVector() {

        // Requires a non-null query string; an empty string yields an empty list.
        List<String> termVector = this.separateIntoTerms(this.getQueryString());
        List<String> newTermVector = Lists.newArrayList();

        for (Iterator<String> i = termVector.iterator(); i.hasNext();) {
            String term = i.next();
            // Leading whitespace of any kind is removed, but only trailing spaces are, so a
            // trailing tab or newline stays in the term.
            String newTerm = term.replaceAll("(?:^[\\s]+|[ ]+$)","");
            newTermVector.add(newTerm);
        }

        return newTermVector;
    }

    /**
    * separateIntoTerms
    * splits a query string into a vector of terms where terms are separated by "^"
    * note this function respects the ability to escape "^" [ex. "^^"]
    **/
    public List<String> separateIntoTerms(String queryString) {

        List<String> terms = Lists.newArrayList();

        while (queryString.length() > 0) {
            int seperatorIndex = queryString.indexOf(ParserConstants.QUERY_TERM_SEPERATOR);
        // A caret at index 0 is never read as an escape: it is consumed as a separator and yields
        // no term, so "^^a" gives just ["a"].
        if (seperatorIndex > 0 && seperatorIndex < queryString.length() -1 ) {
                // skip escaped "^^" sequences
                while (seperatorIndex < queryString.length() - 1 && queryString.charAt(seperatorIndex+1) == '^') {
                    // If no caret follows, this is -1 and the loop then checks index 0, which
                    // cannot be a caret here, so it stops. Example: "a^^b^c" skips to index 4 and
                    // yields "a^b", then "c".
                    seperatorIndex = queryString.indexOf('^', seperatorIndex+2);
        }
            }

            if (seperatorIndex == -1) {
                // there's no seperator
                seperatorIndex = queryString.length();
            }

            if (seperatorIndex > 0) {
                String unescapedQueryString = queryString.substring(0, seperatorIndex).replaceAll("\\^\\^", "\\^");
                terms.add(unescapedQueryString);
            }

            seperatorIndex++;

            // With no separator the index is one past the end; clamping lets substring return an
            // empty string, which ends the loop.
            if (seperatorIndex > queryString.length()) {
                seperatorIndex = queryString.length();
            }

            queryString = queryString.substring(seperatorIndex);
        }

        return terms;
    }

    public String getTableName() {
        return fTableName;
    }

    public void setTableName(String tableName) {
        this.fTableName = tableName;
    }

    public String getQueryString() {
        return fQueryString;
    }

    public void setQueryString(String queryString) {
        this.fQueryString = queryString;
    }
}
