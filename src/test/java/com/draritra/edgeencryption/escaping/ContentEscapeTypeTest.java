/*
 * Tests ContentEscapeType as a bit set: each type with value n stands for bit 1 << n in an integer
 * escape value. It checks adding a type to such an integer, converting between the integer and an
 * array of flags for the known types, and looking up a type by its value.
 */
package com.draritra.edgeencryption.escaping;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ContentEscapeTypeTest {

  @Test
  void addsEscapeBits() {
    // HTML has value 3 and so bit 8: 2 | 8 = 10, and adding HTML again to 10 still gives 10.
    // SKIP_XML_ESCAPE has bit 1, so adding it to 0 gives 1.
    assertEquals(10, ContentEscapeType.getNewEscapeTypeValue(2, ContentEscapeType.HTML));
    assertEquals(10, ContentEscapeType.getNewEscapeTypeValue(10, ContentEscapeType.HTML));
    assertEquals(1, ContentEscapeType.getNewEscapeTypeValue(0, ContentEscapeType.SKIP_XML_ESCAPE));
  }

  @Test
  void keepsOnlyTheBitsOfKnownTypes() {
    // 21 is binary 10101. Only four flags exist, so bits 0 and 2 are kept and bit 4 (16) is
    // dropped, which leaves 5.
    assertArrayEquals(new boolean[] {true, false, true, false}, ContentEscapeType.toBooleanArray(21));
    assertEquals(5, ContentEscapeType.toInteger(ContentEscapeType.toBooleanArray(21)));
  }

  @Test
  void findsTypeByValue() {
    assertEquals(ContentEscapeType.HTML, ContentEscapeType.getContentEscapeType(3));
    // A value that has no type, such as 4 or -1, gives null rather than an exception.
    assertNull(ContentEscapeType.getContentEscapeType(4));
    assertNull(ContentEscapeType.getContentEscapeType(-1));
  }
}
