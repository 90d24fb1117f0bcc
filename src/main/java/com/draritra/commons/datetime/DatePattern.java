/*
 * Compiles a date pattern string into an array of FormatTokens that DateParser walks in both
 * directions. A single left-to-right scan groups runs of the same field letter greedily, records
 * each token's starting offset in the pattern, and turns every other character into a literal.
 * Those offsets later index straight into the input being parsed, so patterns describe fixed-width
 * layouts only.
 */
package com.draritra.commons.datetime;

import java.util.ArrayList;

/**
 * Parses a given pattern and breaks it into a list of operations
 */
class DatePattern {
    /**
     * Token codes switched on by DateParser; each field code stands for one field letter at one
     * run length.
     */
    final static int P_yyyy       = 1;
    final static int P_yy         = 2;
    final static int P_y          = 3;


    final static int P_MM         = 4;
    final static int P_M          = 5;

    final static int P_mm         = 6;
    final static int P_m          = 7;

    final static int P_dd         = 8;
    final static int P_d          = 9;

    final static int P_ss         = 10;
    final static int P_s          = 11;

    final static int P_hh         = 12;
    final static int P_h          = 13;

    final static int P_HH         = 14;
    final static int P_H          = 15;

    /**
     * Literal code, outside the 1 to 15 range used by field tokens.
     */
    final static int P_LITERAL    = 100;

    /**
     * Tokens in pattern order, filled once by the constructor and handed out by getPattern as the
     * same array.
     */
    private FormatToken[] fPattern;
    /**
     * Pattern length in characters, used by DateParser as the output buffer capacity.
     */
    private int fLength;

    DatePattern(String pattern) {
        parse(pattern);

        fLength = pattern.length();
    }

    private void parse(String s) {

        // padded so that look-ahead up to three characters never runs past the end
        char[] padded = new char[s.length() + 3];
        char[] chars = s.toCharArray();

        System.arraycopy(chars, 0, padded, 0, chars.length);


        int pos = 0;
        char ch;
        ArrayList<FormatToken> tokens = new ArrayList<>();
        // Bounded by the unpadded length, so padding slots never become tokens.
        while (pos < chars.length) {
            ch = padded[pos];
            switch (ch) {
                case 'y':
                    // Runs match greedily: "yyyy" is one four-digit token, "yyy" becomes yy then
                    // y, and "yyyyy" becomes yyyy then y.
                    if (padded[pos + 1] == 'y' && padded[pos + 2] == 'y' && padded[pos + 3] == 'y') {
                        tokens.add(new FormatToken(P_yyyy, pos));
                        pos += 4;
                    } else {
                        if (padded[pos + 1] == 'y') {
                            tokens.add(new FormatToken(P_yy, pos));
                            pos += 2;
                        } else {
                            tokens.add(new FormatToken(P_y, pos));
                            pos += 1;
                        }
                    }
                    break;
                case 'M':
                    // Case matters: M is month, m is minute, h is the 12-hour field and H the
                    // 24-hour one; longer runs split into pairs, e.g. "MMM" gives MM then M.
                    if (padded[pos + 1] == 'M') {
                        tokens.add(new FormatToken(P_MM, pos));
                        pos += 2;
                    } else {
                        tokens.add(new FormatToken(P_M, pos));
                        pos += 1;
                    }
                    break;
                case 'm':
                    if (padded[pos + 1] == 'm') {
                        tokens.add(new FormatToken(P_mm, pos));
                        pos += 2;
                    } else {
                        tokens.add(new FormatToken(P_m, pos));
                        pos += 1;
                    }
                    break;
                case 'd':
                    if (padded[pos + 1] == 'd') {
                        tokens.add(new FormatToken(P_dd, pos));
                        pos += 2;
                    } else {
                        tokens.add(new FormatToken(P_d, pos));
                        pos += 1;
                    }
                    break;
                case 's':
                    if (padded[pos + 1] == 's') {
                        tokens.add(new FormatToken(P_ss, pos));
                        pos += 2;
                    } else {
                        tokens.add(new FormatToken(P_s, pos));
                        pos += 1;
                    }
                    break;
                case 'h':
                    if (padded[pos + 1] == 'h') {
                        tokens.add(new FormatToken(P_hh, pos));
                        pos += 2;
                    } else {
                        tokens.add(new FormatToken(P_h, pos));
                        pos += 1;
                    }
                    break;
                case 'H':
                    if (padded[pos + 1] == 'H') {
                        tokens.add(new FormatToken(P_HH, pos));
                        pos += 2;
                    } else {
                        tokens.add(new FormatToken(P_H, pos));
                        pos += 1;
                    }
                    break;

                default:
                    // Any other character, including unsupported letters, becomes a literal
                    // holding that character at its offset, e.g. "yyyy-MM-dd" yields yyyy at 0,
                    // '-' at 4, MM at 5, '-' at 7 and dd at 8.
                    tokens.add(new FormatToken(pos, ch));
                    pos++;
            }
        }

        fPattern = new FormatToken[tokens.size()];
        fPattern = tokens.toArray(fPattern);
    }

    final FormatToken[] getPattern() {
        return fPattern;
    }
    final int getLength() {
        return fLength;
    }
}
