package com.glide.util;

public class CoreStringUtil {
    /**
     * Format an integer in hex padded with 0's to the desired width.
     */
    public static String hexFormat(int value, int width)
    {
        // Digits are lowercase; negative values come out as 8-digit two's complement, e.g. -1
        // gives "ffffffff".
        String s = Integer.toHexString(value);
        return padHex(s, width);
    }

    /**
     * Pad out a hex representation of an integer with 0s to a certain width.
     */
    public static String padHex(String s, int width)
    {
        StringBuffer tmpBuffer = new StringBuffer();
        padHex(s, width, tmpBuffer);
        return tmpBuffer.toString();
    }
    /**
     * Pad out a hex representation of an integer with 0s to a certain width.
     */
    public static void padHex(String s, int width, StringBuffer sb)
    {
        // pad with 0
        if (s.length() < width) {
            // Never truncates: a string already at or over width is appended unchanged.
            // hexFormat(255, 4) gives "00ff".
            for (int j=0; j < (width - s.length()); j++) {
                sb.append('0');
            }
        }

        sb.append(s);
    }

    /**
     * Append an integer in hex padded with 0's to the desired width.
     */
    public static void hexFormat(int value, int width, StringBuffer sb)
    {
        String s = Integer.toHexString(value);
        padHex(s, width, sb);
    }

    /**
     * Pad an integer with zeroes.
     */
    public static String padInt(int val, int len)
    {
        // Zeros are prepended to the decimal string, e.g. padInt(7, 3) gives "007".
        String s = String.valueOf(val);
        return padHex(s,len);
    }

}
