/*
 * Checks EdgeEncryptionPatternUtil against a tokenization pattern given as an array of regex
 * pieces. It covers the pattern's length, its use of disallowed characters, whether the pieces
 * compile and whether a pattern matches a sample. One shared instance serves all tests, with a
 * fixed list of a dot and an empty string as the disallowed values.
 */
package com.draritra.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class EdgeEncryptionPatternUtilTest {
  private final EdgeEncryptionPatternUtil fUtil = new EdgeEncryptionPatternUtil();
  private static final String[] DISALLOWED = {".", ""};

  @Test
  void checksTokenizationPatterns() {
    String[] pattern = {"\\p{Alpha}", "\\d", "\\p{Upper}"};

    assertTrue(fUtil.isPatternLongEnough(3, pattern));
    assertFalse(fUtil.isPatternLongEnough(4, pattern));
    assertTrue(fUtil.isPatternAllowed(DISALLOWED, pattern));
    assertTrue(fUtil.doesPatternCompile(pattern));
    assertTrue(fUtil.doesPatternMatchSample("\\p{Alpha}\\d\\p{Upper}", "a1B"));
  }

  @Test
  void refusesLetterOnlyPatternsAndUnescapedDisallowedCharacters() {
    assertFalse(fUtil.isPatternAllowed(DISALLOWED, new String[] {"\\p{Alnum}", "\\p{Lower}"}));
    assertFalse(fUtil.isPatternAllowed(DISALLOWED, new String[] {}));
    assertFalse(fUtil.isPatternAllowed(DISALLOWED, new String[] {"\\d", "."}));
    assertFalse(fUtil.isPatternCharAllowed(DISALLOWED, "\\d+"));
    assertTrue(fUtil.isPatternCharAllowed(DISALLOWED, "a\\."));
    // The regex text here is a, an escaped backslash, then a bare dot, so the dot counts as
    // unescaped and is refused, unlike a\. just above.
    assertFalse(fUtil.isPatternCharAllowed(DISALLOWED, "a\\\\."));
    assertTrue(fUtil.isPatternCharAllowed(DISALLOWED, "\\.\\."));
  }

  @Test
  void checksSamplesAndCompilation() {
    assertFalse(fUtil.doesPatternCompile(new String[] {"\\d", "[a-"}));
    assertFalse(fUtil.doesPatternMatchSample("\\d", "1a"));
    assertFalse(fUtil.doesPatternMatchSample("[", "1"));
    assertTrue(fUtil.isSampleAllAlpha("abc"));
    assertFalse(fUtil.isSampleAllAlpha("ab1"));
  }
}
