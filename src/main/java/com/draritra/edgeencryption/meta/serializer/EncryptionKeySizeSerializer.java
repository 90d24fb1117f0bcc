package com.draritra.edgeencryption.meta.serializer;

import com.draritra.edgeencryption.meta.generated.EncryptionTypeWrapper.EncryptionType.KeySize;

/** Utility to de-serialize {@link KeySize} */
public class EncryptionKeySizeSerializer {

  private static final String KEY_SIZE_128 = "128";
  private static final String KEY_SIZE_256 = "256";

  /**
   * De-serialize the encryption key size.
   *
   * @param keySizeString the encryption key size
   * @return the enum equivalent of the key size
   */
  public static KeySize deserialize(String keySizeString) {
    switch (keySizeString) {
      case KEY_SIZE_128:
        return KeySize.BITS_128;
      case KEY_SIZE_256:
        return KeySize.BITS_256;
      default:
        throw new IllegalArgumentException("Unknown key size : " + keySizeString);
    }
  }
}
