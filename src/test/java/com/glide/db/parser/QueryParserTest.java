/*
 * Covers two stages of encoded query parsing. QueryStringParser splits a query string on ^ into
 * terms, and QueryTermParser reads one term, given a table name, into prefix flags, field,
 * operator and value. The parser helper sets the query string before the terms are read.
 */
package com.glide.db.parser;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.*;

class QueryParserTest {

  private static QueryStringParser parser(String query) {
    QueryStringParser parser = new QueryStringParser();
    parser.setQueryString(query);
    return parser;
  }

  @Test
  void splitsEncodedQueryIntoTerms() {
    // A doubled ^^ stays in its term as one literal ^. Inner terms lose their surrounding spaces,
    // yet the last term keeps its trailing space and tab, and OR stays on its term.
    assertEquals(Arrays.asList("active=true", "short_descriptionLIKEa^b", "ORpriority=1 \t"),
        parser("active=true^  short_descriptionLIKEa^^b  ^ORpriority=1 \t").getTermVector());
    assertEquals(Collections.singletonList("a"), parser("^^a").getTermVector());
    assertEquals(Collections.emptyList(), parser("").getTermVector());
  }

  @Test
  void parsesFieldOperatorAndValue() {
    // GOTO, NQ and OR are stacked before the field, and each sets its own flag before the field
    // name is read.
    QueryTermParser term = new QueryTermParser("incident", "GOTONQORpriority>=2");

    assertTrue(term.isGoTo());
    assertTrue(term.isNewQuery());
    assertTrue(term.isOr());
    assertEquals("priority", term.getField());
    assertEquals(">=", term.getOp());
    assertEquals("2", term.getValue());
  }

  @Test
  void recognisesMarkers() {
    assertTrue(new QueryTermParser("t", " EQ ").isEndQuery());
    assertTrue(new QueryTermParser("t", "SUBQUERYsys_id,caller_id,sys_user").isSubQuery());
    assertTrue(new QueryTermParser("t", "ENDSUBQUERY").isEndSubQuery());
    assertTrue(new QueryTermParser("t", "RLQUERYtask.parent,>=1").isRelatedListQuery());
    assertTrue(new QueryTermParser("t", "ENDRLQUERY").isEndRelatedListQuery());
    assertEquals("JOIN", new QueryTermParser("t", "JOINincident.sys_id=task.parent").getOp());

    QueryTermParser orderBy = new QueryTermParser("t", "ORDERBYnumber");
    assertFalse(orderBy.isOr());
    assertEquals("ORDERBY", orderBy.getOp());
    assertEquals("number", orderBy.getValue());
    assertNull(new QueryTermParser("t", "nothing here").getOp());

    QueryTermParser excluding = new QueryTermParser("t", "nameEXCLUDINGabc");
    assertEquals("EXCLUDING", excluding.getOp());
    assertEquals("name", excluding.getField());
  }
}
