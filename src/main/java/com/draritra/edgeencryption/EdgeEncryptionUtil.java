package com.draritra.edgeencryption;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;

import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_END_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_START_TAG;

public class EdgeEncryptionUtil {
  static final Pattern IS_ENCRYPTED_STR_PATTERN =
      Pattern.compile(Pattern.quote(ENCRYPTION_START_TAG) + "[^" + Pattern.quote(ENCRYPTION_START_TAG)
          + Pattern.quote(ENCRYPTION_END_TAG) + "]*" + Pattern.quote(ENCRYPTION_END_TAG));

  static final Pattern CONTAINS_ENCRYPTED_STR_PATTERN =
      Pattern.compile(Pattern.quote(ENCRYPTION_START_TAG) + "[^" + Pattern.quote(ENCRYPTION_START_TAG) + "]*?"
          + Pattern.quote(ENCRYPTION_END_TAG));

  /**
   * Checks whether the given string as a whole is an edge encrypted string
   * @param data the string to check
   * @return true if the given string is an edge encrypted string
   */
  public static boolean isEncryptedString(String data) {
    if (data == null || data.length() == 0)  {
      return false;
    }

    Matcher m = IS_ENCRYPTED_STR_PATTERN.matcher(data);

    return m.matches() && data.lastIndexOf(ENCRYPTION_START_TAG) == 0 &&
        data.indexOf(ENCRYPTION_END_TAG) == (data.length() - ENCRYPTION_END_TAG.length());
  }

  /**
   * Checks if the given string contains edge encrypted data
   * @param data the string to check
   * @return true if the given string contains edge encrypted data
   */
  public static boolean containsEncryptedString(String data) {
    if (data == null || data.length() == 0)  {
      return false;
    }

    Matcher m = CONTAINS_ENCRYPTED_STR_PATTERN.matcher(data);

    return m.find() || m.matches();
  }

  /**
   * Get EdgeEncryptedObjects for a given string.
   * @see EdgeEncryptedObjects
   * @param data the string to parse
   * @return the encrypted sub-strings of the given string
   */
  public static EdgeEncryptedObjects getEdgeEncryptedObjects(String data) {
    return new EdgeEncryptedObjects(data);
  }

  /**
   * @param data edge encrypted string or base64 encoded data
   * @return Given data as byte array
   */
  public static byte[] getEdgeEncryptedDataAsBytes(String data) {
    if (data == null) {
      return new byte[0];
    }

    if (isEncryptedString(data)) {
      return data.getBytes(StandardCharsets.UTF_8);
    }

    return new Base64().decode(data.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Remove non persisted field information
   * @param encryptedString the edge encrypted string
   * @return Given edge encrypted string with non-persisted fields removed
   */
  public static String stripNonPersistedMetadata(String encryptedString) {
    try {
      EdgeEncryptedObject edgeEncryptedObject =
          new EdgeEncryptedObject(encryptedString);

      edgeEncryptedObject.getMetadata().clearNonPersistedMetadata();

      return edgeEncryptedObject.toString();
    } catch (Exception e) {
      return encryptedString;
    }
  }
}
