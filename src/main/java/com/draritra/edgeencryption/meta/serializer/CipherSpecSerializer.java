package com.draritra.edgeencryption.meta.serializer;

import com.draritra.edgeencryption.meta.generated.EncryptionTypeWrapper.EncryptionType.CipherSpec;

/** Utility to de-serialize {@link CipherSpec} */
public class CipherSpecSerializer {

  private static final String AES_CBC_PCK5 = "AES/CBC/PKCS5Padding";

  /**
   * Deserialize a cipher spec from a string.
   *
   * @param cipherSpec the string cipher spec
   * @return an enum value representing the cipher spec
   */
  public static CipherSpec deserialize(String cipherSpec) {
    switch (cipherSpec) {
      case AES_CBC_PCK5:
        return CipherSpec.AES_CBC_PKCS5;
      default:
        throw new IllegalArgumentException("Unknown cipher : " + cipherSpec);
    }
  }

  /**
   * Serialize an enum value of the cipher spec to a string
   *
   * @param cipherSpec encapsulating data
   * @return string representation of the cipher spec
   */
  public static String serialize(CipherSpec cipherSpec) {
    switch (cipherSpec) {
      case AES_CBC_PKCS5:
        return AES_CBC_PCK5;
      default:
        throw new IllegalArgumentException("Unknown cipher : " + cipherSpec);
    }
  }
}
