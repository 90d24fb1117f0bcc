/*
 * Fixed set of data kinds: plain string, journal, URL, date-time and date.
 */
package com.draritra.edgeencryption.meta;

public enum EdgeDataType {
    STRING,
    JOURNAL,
    URL,
    DATETIME,
    DATE
}
