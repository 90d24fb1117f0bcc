/*
 * Checks that SignatureUtils turns reflected methods and constructors into JVM descriptor strings
 * and parses descriptors back into Class objects. The nested Sample class has nested arrays and a
 * member interface type, which exercise repeated [ prefixes and the $ form of member class names.
 */
package com.draritra.util;

import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class SignatureUtilsTest {

  @Test
  void describesMethodsAndConstructors() throws NoSuchMethodException {
    assertEquals("(II)Ljava/lang/String;", SignatureUtils.getMethodSignature(String.class.getMethod("substring", int.class, int.class)));
    assertEquals("(Ljava/util/Map$Entry;[[I)Z",
        SignatureUtils.getMethodSignature(Sample.class.getDeclaredMethod("accept", Map.Entry.class, int[][].class)));
    assertEquals("([[CJ)V", SignatureUtils.getConstructorSignature(Sample.class.getDeclaredConstructor(char[][].class, long.class)));
  }

  @Test
  void parsesSignatureBackToClasses() {
    // parseSignature fills slot zero of this one-element array with the return type, which is read
    // after the call.
    Class<?>[] returnType = new Class<?>[1];

    assertArrayEquals(new Class<?>[] {int.class, Map.Entry.class, long[].class, String[].class},
        SignatureUtils.parseSignature("(ILjava/util/Map$Entry;[J[Ljava/lang/String;)Ljava/lang/String;", returnType));
    assertEquals(String.class, returnType[0]);
    assertArrayEquals(new Class<?>[] {boolean.class}, SignatureUtils.getParameterTypes("(Z)V"));
    assertArrayEquals(new Class<?>[] {int[][].class, String[][].class}, SignatureUtils.getParameterTypes("([[I[[Ljava/lang/String;)V"));
    // A null descriptor is expected to give an empty array rather than an exception.
    assertEquals(0, SignatureUtils.getParameterTypes(null).length);
  }

  @Test
  void rejectsUnknownClassesAndMissingParenthesis() {
    assertThrows(RuntimeException.class, () -> SignatureUtils.parseSignature("(Lno/such/Type;)V", null));
    assertThrows(RuntimeException.class, () -> SignatureUtils.parseSignature("(IV", null));
  }

  static class Sample {
    Sample(char[][] chars, long value) {
    }

    boolean accept(Map.Entry<?, ?> entry, int[][] values) {
      return true;
    }
  }
}
