/*
 * Checks zero-padding of hex and decimal text: widths are minimums, so -1 gives eight hex digits
 * and longer input stays whole.
 */
package com.glide.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CoreStringUtilTest {

  @Test
  void padsHexAndIntegers() {
    assertEquals("00ff", CoreStringUtil.hexFormat(255, 4));
    assertEquals("ffffffff", CoreStringUtil.hexFormat(-1, 4));
    assertEquals("abcde", CoreStringUtil.padHex("abcde", 2));
    assertEquals("007", CoreStringUtil.padInt(7, 3));
  }
}
