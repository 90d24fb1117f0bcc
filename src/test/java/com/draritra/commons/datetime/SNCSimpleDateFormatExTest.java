/*
 * Tests SNCSimpleDateFormatEx with a UTC calendar whose weeks start on Monday and whose first week
 * needs four days. It checks the internal datetime format, week-based patterns including the year
 * rollover at the end of December, plain SimpleDateFormat patterns, and the ParseException raised
 * for malformed input.
 */
package com.draritra.commons.datetime;

import org.junit.jupiter.api.Test;

import java.text.ParseException;
import java.time.Instant;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.jupiter.api.Assertions.*;

class SNCSimpleDateFormatExTest {
  private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
  private static final Date MAY_8 = Date.from(Instant.parse("2024-05-08T07:08:09Z"));

  /**
   * Each format gets its own calendar supplier. The format's own zone is also set to UTC, so the
   * expected strings line up with the Instant values written in Z.
   */
  private static SNCSimpleDateFormatEx format(String pattern) {
    SNCSimpleDateFormatEx format = new SNCSimpleDateFormatEx(pattern, () -> {
      Calendar calendar = Calendar.getInstance(UTC);
      calendar.setFirstDayOfWeek(Calendar.MONDAY);
      calendar.setMinimalDaysInFirstWeek(4);
      return calendar;
    });
    format.setTimeZone(UTC);
    return format;
  }

  @Test
  void formatsAndParsesTheInternalFormat() throws ParseException {
    SNCSimpleDateFormatEx format = format(SNCSimpleDateFormatEx.INTERNAL_DATE_TIME_FORMAT);

    assertEquals("2024-05-08 07:08:09", format.format(MAY_8));
    // For the internal pattern, formatEx must give the same text as format.
    assertEquals("2024-05-08 07:08:09", format.formatEx(MAY_8));
    assertEquals(MAY_8, format.parse("2024-05-08 07:08:09"));
  }

  @Test
  void formatsAndParsesWeekBasedPatterns() throws ParseException {
    SNCSimpleDateFormatEx format = format("yyyy-ww-D");

    // Wednesday of ISO week 19, counted from Monday
    assertEquals("2024-19-3", format.format(MAY_8));
    assertEquals(Date.from(Instant.parse("2024-05-08T00:00:00Z")), format.parse("2024-19-3"));
    // a late December day in week 1 belongs to the next year
    Date december30 = Date.from(Instant.parse("2024-12-30T00:00:00Z"));
    // 2024-12-30 is a Monday in week 1 of 2025, so the year field prints 2025 and D prints 1.
    // Parsing the string back must return the same instant.
    assertEquals("2025-01-1", format.format(december30));
    assertEquals(december30, format.parse("2025-01-1"));
    // month names keep their letters; y is read as a two-digit year; 12 AM is midnight
    assertEquals("May 2024 3, Dec 2025 1", format("MMM yyyy D").format(MAY_8) + ", " + format("MMM yyyy D").format(december30));
    assertEquals(Date.from(Instant.parse("2024-05-08T00:30:00Z")), format("y-ww-D hh:mm a").parse("24-19-3 12:30 AM"));
  }

  @Test
  void formatsAndParsesOtherPatternsAsSimpleDateFormat() throws ParseException {
    SNCSimpleDateFormatEx format = format("dd/MM/yyyy");

    assertEquals("08/05/2024", format.format(MAY_8));
    assertEquals(Date.from(Instant.parse("2024-05-08T00:00:00Z")), format.parse("08/05/2024"));
  }

  @Test
  void rejectsANonDigit() {
    // A letter inside a numeric field and a wrong separator must both raise ParseException rather
    // than be parsed leniently.
    assertThrows(ParseException.class, () -> format(SNCSimpleDateFormatEx.INTERNAL_DATE_TIME_FORMAT).parse("2024-0x-08 07:08:09"));
    assertThrows(ParseException.class, () -> format("yyyy-ww-D").parse("2024-x1-3"));
    assertThrows(ParseException.class, () -> format("yyyy-ww-D").parse("2024/19/3"));
  }
}
