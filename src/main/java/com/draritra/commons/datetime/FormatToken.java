package com.draritra.commons.datetime;

/**
 * Simple class to represent either a constant or a formatting character
 *
 */
class FormatToken {
    private int fToken;
    private int fPosition;
    private char fChar;

    FormatToken(int token, int position) {
        fToken = token;
        fPosition = position;
    }

    /**
     * Literal tokens use code P_LITERAL; position comes first here but second in the other
     * constructor.
     */
    FormatToken(int position, char ch) {
        fToken = DatePattern.P_LITERAL;
        fPosition = position;
        fChar = ch;
    }

    int getPosition() {
        return fPosition;
    }

    int getToken() {
        return fToken;
    }

    char getChar() {
        return fChar;
    }
}
