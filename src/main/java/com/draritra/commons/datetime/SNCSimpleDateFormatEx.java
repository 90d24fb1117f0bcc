/*
 * A SimpleDateFormat subclass that picks one of three behaviours once, in the constructor. The
 * exact internal pattern is formatted and parsed through a DateParser. Patterns containing w or D
 * get week-based handling: the year follows the week, w is the week of year, and D is the weekday
 * numbered from the provider calendar's first day. Every other pattern is left to
 * SimpleDateFormat. Extended parsing walks the pattern with two instance cursors that are reset at
 * the start of each parse, so one parse must finish before another begins on the same instance.
 */
package com.draritra.commons.datetime;

import com.glide.util.CoreStringUtil;

import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class SNCSimpleDateFormatEx extends SimpleDateFormat {
    private static final long serialVersionUID = 1L;

    /**
     * Type codes stored in fType; only the constructor assigns them.
     */
    private static final int TYPE_INTERNAL  = 0;
    private static final int TYPE_EXTENDED  = 1;
    private static final int TYPE_DEFAULT   = 2;

    public static final String INTERNAL_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    // Stand in for y, w and D in the extended pattern; they occur in no month or weekday name.
    private static final String YEAR_MARK = "\uE000";
    private static final String WEEK_MARK = "\uE001";
    private static final String DAY_MARK = "\uE002";

    /**
     * Supplies the week rules (first day of week and minimal days in first week) for every
     * extended format and parse, and for the internal parser's calendar.
     */
    private final ICalendarProvider fCalendarProvider;

    /**
     * Cursors into the pattern and the input during parseExtended; ParseExceptionEx reports
     * fStringPos as the error offset.
     */
    private int fFormatPos;
    private int fStringPos;
    private int fType;

    /**
     * Set only for the internal type and null otherwise, which setTimeZone checks before using it.
     */
    private DateParser fParser;

    @FunctionalInterface
    public interface ICalendarProvider {
        Calendar createNewCalendar();
    }

    public SNCSimpleDateFormatEx(String pattern, ICalendarProvider calendarProvider) {
        super(pattern);

        fCalendarProvider = calendarProvider;

        // Only an exact match counts as internal, so "yyyy-MM-dd" falls to the default type. Any w
        // or D makes the pattern extended, and here D means weekday rather than SimpleDateFormat's
        // day in year.
        if (INTERNAL_DATE_TIME_FORMAT.equals(pattern)) {
            fType = TYPE_INTERNAL;
            fParser = new DateParser(new DatePattern(pattern), createParserCalendar());
        } else if (pattern.indexOf("w") == -1 && pattern.indexOf("D") == -1)
            fType = TYPE_DEFAULT;
        else
            fType = TYPE_EXTENDED;
    }

    /**
     * A cleared calendar in the default zone with the provider's week rules; the parser's zone is
     * later kept in step by setTimeZone.
     */
    private Calendar createParserCalendar() {
        Calendar providerCalendar = fCalendarProvider.createNewCalendar();
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setMinimalDaysInFirstWeek(providerCalendar.getMinimalDaysInFirstWeek());
        cal.setFirstDayOfWeek(providerCalendar.getFirstDayOfWeek());
        return cal;
    }

    /**
     * @see java.text.DateFormat#setTimeZone(java.util.TimeZone)
     */
    @Override
    public void setTimeZone(TimeZone zone) {
        // Keeps the internal parser's zone equal to the formatter's, so both paths read fields in
        // the same zone.
        super.setTimeZone(zone);
        if (fParser != null) {
            fParser.setTimeZone(zone);
        }
    }

    public String formatEx(Date date) {
        if (fType == TYPE_INTERNAL) {
            return fParser.format(date);
        }
        // DateFormat.format(Date) still dispatches to the overridden three-argument format, so
        // extended patterns keep their week handling here.
        return super.format(date);
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo,
            FieldPosition pos) {
        if (fType == TYPE_EXTENDED) {
            toAppendTo.append(formatExtended(date, pos));
            return toAppendTo;
        } else if (fType == TYPE_INTERNAL) {
            fParser.format(date, toAppendTo);
            return toAppendTo;
        } else {
            return super.format(date, toAppendTo, pos);
        }
    }

    @Override
    public Date parse(String s) throws ParseException {
        // Null input yields null instead of an exception.
        if (s == null) {
            return null;
        }
        if (fType == TYPE_EXTENDED) {
            return parseExtended(s);
        } else if (fType == TYPE_INTERNAL && INTERNAL_DATE_TIME_FORMAT.length() == s.length()) {
            return parseInternal(s);
        } else
            return super.parse(s);
    }

    private Date parseInternal(String s) throws ParseException {
        return fParser.parse(s);
    }

    private String formatExtended(Date d, FieldPosition pos) {
        // y, w and D become quoted marks that print as they are, to be replaced below with
        // week-based values; the pattern is restored right after.
        String origPattern = toPattern();
        String pattern = getExtendedPattern();
        applyPattern(pattern);
        StringBuffer apply = new StringBuffer();
        // super.format reaches SimpleDateFormat's own code, not this class's override, so there is
        // no recursion; the quoted marks are copied into the output unchanged.
        super.format(d, apply, pos);
        applyPattern(origPattern);

        Calendar temp = fCalendarProvider.createNewCalendar();
        temp.setTimeZone(getTimeZone());
        temp.setTime(d);

        // Converts Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7) to 1..7 counted from the first
        // day. With Monday (2) as the first day, Monday gives (7+2-1)%7 = 1 and Sunday gives
        // (7+1-1)%7 = 0, which becomes 7.
        int dayOfWeek = (7 + temp.get(Calendar.DAY_OF_WEEK) -
                (temp.getFirstDayOfWeek() - 1)) % 7;

        if (dayOfWeek == 0)
            dayOfWeek = 7;

        int weekInYear = temp.get(Calendar.WEEK_OF_YEAR);
        int month = temp.get(Calendar.MONTH);
        int year = temp.get(Calendar.YEAR);

        // Late-December days that fall in week 1 belong to the next week-year, and early-January
        // days in week 52 or 53 belong to the previous one. Every y mark prints this adjusted
        // year.
        if (weekInYear == 1 && month == Calendar.DECEMBER)
            year += 1;

        if (weekInYear >= 52 && month == Calendar.JANUARY)
            year -= 1;

        String s = apply.toString();
        // The longest runs are replaced first, so two-mark replacements cannot eat part of a
        // four-mark run. A single y prints year % 100 with no padding, so year 2007 prints as 7.
        s = s.replaceAll(YEAR_MARK.repeat(4), CoreStringUtil.padInt(year, 4));
        s = s.replaceAll(YEAR_MARK.repeat(2), CoreStringUtil.padInt(year % 100, 2));
        s = s.replaceAll(YEAR_MARK, String.valueOf(year % 100));
        s = s.replaceAll(WEEK_MARK.repeat(2), CoreStringUtil.padInt(weekInYear, 2));
        s = s.replaceAll(WEEK_MARK, String.valueOf(weekInYear));
        s = s.replaceAll(DAY_MARK, String.valueOf(dayOfWeek));

        return s;
    }

    private Date parseExtended(String s) throws ParseException {
        if (s == null || s.isEmpty()) {
            // Empty input returns the current time rather than failing.
            return new Date();
        }
        Calendar providerCalendar = fCalendarProvider.createNewCalendar();
        // Cleared, so any field the pattern lacks keeps its cleared default. It uses the
        // formatter's zone and the provider's week rules.
        Calendar cal = Calendar.getInstance(getTimeZone());
        cal.clear();
        cal.setMinimalDaysInFirstWeek(providerCalendar.getMinimalDaysInFirstWeek());
        cal.setFirstDayOfWeek(providerCalendar.getFirstDayOfWeek());
        fFormatPos = 0;
        fStringPos = 0;
        int weekInYear = -1;
        int dayOfWeek = -1;

        String format = toPattern();
        String token;
        // A token is a run of one repeated character. Runs not named below must appear verbatim in
        // the input.
        while ((token = getNextToken(format)) != null) {
            if ("yyyy".equals(token))
                cal.set(Calendar.YEAR, getTokenValue(s, 4, 4));
            else if ("yy".equals(token) || "y".equals(token)) {
                // Two digits (one or two for y, which is formatted as the year modulo 100) map to
                // 1900 plus the value, moved a century forward if before the two-digit-year start;
                // only fields parsed earlier take part in that comparison.
                int yr = getTokenValue(s, token.length(), 2) + 1900;
                cal.set(Calendar.YEAR, yr);
                // Example: "30" gives 1930, and becomes 2030 if that falls before the
                // two-digit-year start.
                if (cal.getTime().compareTo(get2DigitYearStart()) < 0)
                    cal.set(Calendar.YEAR, yr + 100);
            } else if ("MM".equals(token))
                cal.set(Calendar.MONTH, getTokenValue(s, 2, 2) - 1);
            else if ("M".equals(token))
                cal.set(Calendar.MONTH, getTokenValue(s, 1, 2) - 1);
            else if ("dd".equals(token))
                cal.set(Calendar.DATE, getTokenValue(s, 2, 2));
            else if ("d".equals(token))
                cal.set(Calendar.DATE, getTokenValue(s, 1, 2));
            else if ("hh".equals(token))
                cal.set(Calendar.HOUR, getTokenValue(s, 2, 2));
            else if ("h".equals(token))
                cal.set(Calendar.HOUR, getTokenValue(s, 1, 2));
            else if ("HH".equals(token))
                cal.set(Calendar.HOUR_OF_DAY, getTokenValue(s, 2, 2));
            else if ("H".equals(token))
                cal.set(Calendar.HOUR_OF_DAY, getTokenValue(s, 1, 2));
            else if ("mm".equals(token))
                cal.set(Calendar.MINUTE, getTokenValue(s, 2, 2));
            else if ("m".equals(token))
                cal.set(Calendar.MINUTE, getTokenValue(s, 1, 2));
            else if ("ss".equals(token))
                cal.set(Calendar.SECOND, getTokenValue(s, 2, 2));
            else if ("s".equals(token))
                cal.set(Calendar.SECOND, getTokenValue(s, 1, 2));
            else if ("a".equals(token)) {
                // Only the first letter, in either case, is examined. It shifts the hour that has
                // already been parsed, so a must follow the hour field in the pattern.
                char ampm = s.charAt(fStringPos);
                if (ampm == 'A')
                    ampm = 'a';
                if (ampm == 'P')
                    ampm = 'p';
                if (ampm != 'a' && ampm != 'p')
                    throw new ParseExceptionEx(s);
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                if (ampm == 'p' && hour < 12)
                    cal.add(Calendar.HOUR, 12);
                else if (ampm == 'a' && hour == 12)
                    cal.add(Calendar.HOUR, -12);
            } else if ("ww".equals(token))
                weekInYear = getTokenValue(s, 2, 2);
            else if ("w".equals(token))
                weekInYear = getTokenValue(s, 1, 2);
            else if ("D".equals(token)) {
                // The inverse of the formatting numbering. With Monday (2) as the first day, digit
                // 1 gives (7+1+1)%7 = 2, which is MONDAY, and digit 6 gives 0, which becomes 7,
                // SATURDAY.
                dayOfWeek = (7 + getTokenValue(s, 1, 1) +
                    providerCalendar.getFirstDayOfWeek() - 1) % 7;
                if (dayOfWeek == 0)
                    dayOfWeek = 7;
            } else {
                if (fStringPos >= s.length() ||
                    !token.equals(s.substring(fStringPos, fStringPos + token.length())))
                        throw new ParseExceptionEx(s);
                fStringPos += token.length();
            }
        }

        // Week and weekday are set after every other field, so the calendar resolves the date from
        // them rather than from any month or day already set.
        if (dayOfWeek != -1)
            cal.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        if (weekInYear != -1)
            cal.set(Calendar.WEEK_OF_YEAR, weekInYear);

        return cal.getTime();
    }

    private String getExtendedPattern() {
        String pattern = toPattern();
        // ww is checked first so that a two-letter week prints padded; otherwise every w becomes a
        // single mark.
        if (pattern.indexOf("ww") != -1)
            pattern = pattern.replaceAll("ww", "'" + WEEK_MARK.repeat(2) + "'");
        else
            pattern = pattern.replaceAll("w", "'" + WEEK_MARK + "'");

        pattern = pattern.replaceAll("D", "'" + DAY_MARK + "'");

        if (pattern.indexOf("yyyy") != -1)
            pattern = pattern.replaceAll("yyyy", "'" + YEAR_MARK.repeat(4) + "'");
        else if (pattern.indexOf("yy") != -1)
            pattern = pattern.replaceAll("yy", "'" + YEAR_MARK.repeat(2) + "'");
        else
            pattern = pattern.replaceAll("y", "'" + YEAR_MARK + "'");

        // Without this, the '' between two quoted marks would print as a literal apostrophe. For
        // example, ww next to D would otherwise leave one between the week and day values.
        pattern = pattern.replaceAll("''", ""); // merges adjacent quoted sections

        return pattern;
    }

    /**
     * Advances fFormatPos past the whole run it returns; returns null once the pattern is used up.
     */
    private String getNextToken(String format) {
        if (fFormatPos >= format.length())
            return null;

        StringBuffer token = new StringBuffer();
        char ch = format.charAt(fFormatPos++);
        token.append(ch);

        while (fFormatPos < format.length() && format.charAt(fFormatPos) == ch) {
            fFormatPos++;
            token.append(ch);
        }

        return token.toString();
    }

    /**
     * Reads at most maxLen digits and stops at the first non-digit, advancing fStringPos past the
     * digits it reads. For example, "7/" with bounds 1 and 2 returns 7 and leaves the cursor on
     * '/'. Fewer than minLen digits throws.
     */
    private int getTokenValue(String s, int minLen, int maxLen)
        throws ParseException {
        if (fStringPos >= s.length())
            throw new ParseExceptionEx(s);

        int val = 0;
        int chCnt;
        for (chCnt = 0; chCnt < maxLen && fStringPos < s.length(); chCnt++) {
            char ch = s.charAt(fStringPos);
            if (ch < '0' || ch > '9')
                break;
            else {
                val = val * 10 + (ch - '0');
                fStringPos++;
            }
        }

        if (chCnt < minLen)
            throw new ParseExceptionEx(s);

        return val;
    }

    /**
     * An inner class, so its message and error offset come from the enclosing instance's pattern
     * and current fStringPos.
     */
    class ParseExceptionEx extends ParseException {
        private static final long serialVersionUID = 1L;

        public ParseExceptionEx(String s) {
            super("Invalid character: " + s + " for format " + toPattern(),
                fStringPos);
        }
    }
}
