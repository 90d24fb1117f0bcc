package com.draritra.util;

public class StringUtil {

    /**
     * True for null or the empty string, as SignatureUtils.isNil.
     */
    public static boolean nil(String s) {
        return ((s == null) || (s.length() == 0));
    }
}
