/*
 * Converts between Date values and strings laid out by a DatePattern, with one Calendar shared by
 * both directions. parse walks the pattern's tokens, reads each numeric field as a fixed-width run
 * of digits at the token's offset in the pattern, sets it on the calendar and returns the
 * calendar's time. format loads a Date into the calendar and writes each token's field as exactly
 * as many digits as the token has letters, copying literal characters. Because the calendar
 * carries state between calls, fields the pattern lacks keep earlier values, and setTimeZone
 * applies to every later parse and format.
 */
package com.draritra.commons.datetime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Parses (and formats) dates for a specific format.
 * <p/>
 * Format is:
 * <ul>
 * <li>yy  - Year (2 digit)
 * <li>yyyy  - Year (4 digit)
 * <li>MM  - Month
 * <li>dd  - Day
 * <li>hh  - Hours
 * <li>mm  - Minutes
 * <li>ss  - Seconds
 * </ul>
 */
class DateParser {
    /**
     * Token offsets are positions in the pattern and are used directly as positions in the parsed
     * input, so input must line up with the pattern character for character.
     */
    private final DatePattern fPattern;
    /**
     * Working calendar mutated by parse, format and setTimeZone, so calls on one instance must not
     * overlap.
     */
    private final Calendar fCal;

    /**
     * The Calendar reference is stored, not copied, so the caller's calendar is the one changed by
     * every later call.
     */
    DateParser(DatePattern pattern, Calendar cal) {
        fPattern = pattern;
        fCal = cal;
    }
    void setTimeZone(TimeZone tz) {
        fCal.setTimeZone(tz);
    }


    Date parse(String s) throws ParseException {
        // No token can set milliseconds, so they are cleared here; otherwise the result would
        // carry whatever the calendar last held.
        fCal.set(Calendar.MILLISECOND, 0);
        // Literal tokens match no case in this switch, so separators in the input are skipped by
        // position and never checked.
        for (int i = 0; i < fPattern.getPattern().length; i++) {
            FormatToken ft = fPattern.getPattern()[i];

            switch (ft.getToken()) {
                case DatePattern.P_yyyy: {
                    int yyyy = getTokenValue(s, ft.getPosition(), 4);
                    fCal.set(Calendar.YEAR, yyyy);
                    break;
                }
                case DatePattern.P_yy: {
                    // Two-digit years pivot at 1950: "85" gives 1985, while "07" gives 1907, which
                    // is below 1950 and becomes 2007.
                    int yy = 1900 + getTokenValue(s, ft.getPosition(), 2);
                    if (yy < 1950) {
                        yy += 100;
                    }
                    fCal.set(Calendar.YEAR, yy);
                    break;
                }
                case DatePattern.P_y: {
                    int y = getTokenValue(s, ft.getPosition(), 1);

                    fCal.set(Calendar.YEAR, y);
                    break;
                }

                case DatePattern.P_MM: {
                    int MM = getTokenValue(s, ft.getPosition(), 2);

                    // Calendar months count from zero, so input "05" (May) is stored as 4; format
                    // adds the 1 back.
                    fCal.set(Calendar.MONTH, MM - 1);
                    break;
                }

                case DatePattern.P_M: {
                    int M = getTokenValue(s, ft.getPosition(), 1);

                    fCal.set(Calendar.MONTH, M - 1);
                    break;
                }

                case DatePattern.P_mm: {
                    int mm = getTokenValue(s, ft.getPosition(), 2);

                    fCal.set(Calendar.MINUTE, mm);
                    break;
                }
                case DatePattern.P_m: {
                    int m = getTokenValue(s, ft.getPosition(), 1);

                    fCal.set(Calendar.MINUTE, m);
                    break;
                }
                case DatePattern.P_dd: {
                    int dd = getTokenValue(s, ft.getPosition(), 2);

                    fCal.set(Calendar.DAY_OF_MONTH, dd);
                    break;
                }
                case DatePattern.P_d: {
                    int d = getTokenValue(s, ft.getPosition(), 1);

                    fCal.set(Calendar.DAY_OF_MONTH, d);
                    break;
                }

                case DatePattern.P_ss: {
                    int ss = getTokenValue(s, ft.getPosition(), 2);

                    fCal.set(Calendar.SECOND, ss);
                    break;
                }
                case DatePattern.P_s: {
                    int ss = getTokenValue(s, ft.getPosition(), 1);

                    fCal.set(Calendar.SECOND, ss);
                    break;
                }
                case DatePattern.P_hh: {
                    int hh = getTokenValue(s, ft.getPosition(), 2);

                    // HOUR is the 12-hour field; AM/PM is not set here, so it keeps the calendar's
                    // current value.
                    fCal.set(Calendar.HOUR, hh);
                    break;
                }
                case DatePattern.P_h: {
                    int h = getTokenValue(s, ft.getPosition(), 1);

                    fCal.set(Calendar.HOUR, h);
                    break;
                }
                case DatePattern.P_HH: {
                    int HH = getTokenValue(s, ft.getPosition(), 2);

                    fCal.set(Calendar.HOUR_OF_DAY, HH);
                    break;
                }
                case DatePattern.P_H: {
                    int H = getTokenValue(s, ft.getPosition(), 1);

                    fCal.set(Calendar.HOUR_OF_DAY, H);
                    break;
                }
            }
        }

        // Builds the Date from the calendar's whole state, including fields set by earlier calls
        // that this pattern does not cover.
        return fCal.getTime();
    }

    String format(Date d) {
        // Every token writes exactly as many characters as it spans in the pattern, so the
        // result's length always equals the pattern length.
        StringBuffer sb = new StringBuffer(fPattern.getLength());
        format(d, sb);
        return sb.toString();
    }

    void format(Date d, StringBuffer sb) {
        // The caller's buffer may already hold text; output is appended after it.
        sb.ensureCapacity(fPattern.getLength());
        // Loading the date first lets each case read its field in the calendar's current time
        // zone.
        fCal.setTime(d);

        for (int i = 0; i < fPattern.getPattern().length; i++) {
            FormatToken ft = fPattern.getPattern()[i];

            switch (ft.getToken()) {
                case DatePattern.P_yyyy: {
                    int yyyy = fCal.get(Calendar.YEAR);
                    writeInt(sb, 4, yyyy);
                    break;
                }
                case DatePattern.P_yy: {
                    // Keeps the last two digits, e.g. 2007 % 100 = 7, which writeInt pads to "07".
                    int yy = fCal.get(Calendar.YEAR) % 100;
                    writeInt(sb, 2, yy);
                    break;
                }
                case DatePattern.P_y: {
                    // writeInt then keeps only the lowest digit: 2024 % 1000 = 24, written as "4".
                    int y = fCal.get(Calendar.YEAR) % 1000;
                    writeInt(sb, 1, y);
                    break;
                }

                case DatePattern.P_MM: {
                    int MM = fCal.get(Calendar.MONTH) + 1;
                    writeInt(sb, 2, MM);
                    break;
                }
                case DatePattern.P_M: {
                    int M = fCal.get(Calendar.MONTH) + 1;
                    writeInt(sb, 1, M);
                    break;
                }

                case DatePattern.P_mm: {
                    int mm = fCal.get(Calendar.MINUTE);
                    writeInt(sb, 2, mm);
                    break;
                }
                case DatePattern.P_m: {
                    int m = fCal.get(Calendar.MINUTE);
                    writeInt(sb, 1, m);
                    break;
                }

                case DatePattern.P_dd: {
                    int dd = fCal.get(Calendar.DAY_OF_MONTH);
                    writeInt(sb, 2, dd);
                    break;
                }
                case DatePattern.P_d: {
                    int d1 = fCal.get(Calendar.DAY_OF_MONTH);
                    writeInt(sb, 1, d1);
                    break;
                }

                case DatePattern.P_ss: {
                    int ss = fCal.get(Calendar.SECOND);
                    writeInt(sb, 2, ss);
                    break;
                }
                case DatePattern.P_s: {
                    int s1 = fCal.get(Calendar.SECOND);
                    writeInt(sb, 1, s1);
                    break;
                }
                case DatePattern.P_hh: {
                    int hh = fCal.get(Calendar.HOUR);
                    writeInt(sb, 2, hh);
                    break;
                }
                case DatePattern.P_h: {
                    int h = fCal.get(Calendar.HOUR);
                    writeInt(sb, 1, h);
                    break;
                }
                case DatePattern.P_HH: {
                    int HH = fCal.get(Calendar.HOUR_OF_DAY);
                    writeInt(sb, 2, HH);
                    break;
                }
                case DatePattern.P_H: {
                    int H = fCal.get(Calendar.HOUR_OF_DAY);
                    writeInt(sb, 1, H);
                    break;
                }
                // Appends the pattern character unchanged; as the last case it needs no break.
                case DatePattern.P_LITERAL: {
                    sb.append(ft.getChar());
                }
            }
        }
    }

    /**
     * Appends exactly chars digits, most significant first, taking digit i as (toWrite mod 10^i) /
     * 10^(i-1); shorter values get leading zeros and longer ones lose their high digits. Example:
     * chars 2 and toWrite 7 give "0" then "7"; chars 2 and toWrite 123 give "23".
     */
    private void writeInt(StringBuffer sb, int chars, int toWrite) {
        for (int i = chars; i > 0; i--) {
            int digit = 0;
            switch (i) {
                case 1:
                    digit = toWrite % 10;
                    break;
                case 2:
                    digit = (toWrite % 100) / 10;
                    break;
                case 3:
                    digit = (toWrite % 1000) / 100;
                    break;
                case 4:
                    digit = (toWrite % 10000) / 1000;
                    break;
                // Pattern tokens only ask for widths 1, 2 and 4, so this floating-point branch is
                // reached only by other callers of this method.
                default:
                    digit = (int)((toWrite % Math.pow(10, i)) / Math.pow(10, (i - 1)));
            }
            char c = (char) (digit + '0');
            sb.append(c);
        }
    }

    /**
     * Reads exactly len decimal digits starting at pos and returns their value, e.g. s
     * "2024-05-17", pos 5, len 2 gives 5. Throws ParseException carrying the failing offset if pos
     * is at or past the end, a non-digit appears, or the string ends first.
     */
    private int getTokenValue(String s, int pos, int len) throws ParseException {
        if (pos >= s.length()) {
            throw new ParseException(s, pos);
        }
        int val = 0;
        int chCnt = 0;
        // Also stopping at the string end keeps charAt in range; the count check below then
        // reports the shortfall.
        while (chCnt < len && pos < s.length()) {
            char ch = s.charAt(pos);
            if (ch >= '0' && ch <= '9') {
                val = val * 10 + (ch - '0');
            } else {
                throw new ParseException(s, pos);
            }
            pos++;
            chCnt++;
        }

        // A field cut short by the end of input, such as "2024-5" read as MM at offset 5, fails
        // with offset 6.
        if (chCnt < len) {
            throw new ParseException(s, pos);
        }
        return val;
    }

}
