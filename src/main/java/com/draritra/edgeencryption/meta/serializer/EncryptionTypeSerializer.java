package com.draritra.edgeencryption.meta.serializer;

import com.draritra.edgeencryption.meta.generated.EncryptionTypeWrapper.EncryptionType;
import com.draritra.util.StringUtil;

/** Utility to de-serialize {@link EncryptionType} */
public class EncryptionTypeSerializer {

  /**
   * De-serialize the encryption type, which encapsulates specs for the encryption
   *
   * @param encryptionTypeString the encryption type string
   * @return the de-serialized type
   */
  public static EncryptionType deserialize(String encryptionTypeString) {
    if (StringUtil.nil(encryptionTypeString))
      throw new IllegalArgumentException("Cannot de-serialize an empty string to an EncryptionType");

    // parse the information
    String[] parts = encryptionTypeString.split(",");
    if (parts.length != 3) {
      throw new IllegalArgumentException("Expected 3 parts in cipher but found " + parts.length);
    }

    // parse cipher, key size and iv type
    EncryptionType.Builder builder = EncryptionType.newBuilder();
    builder.setCipherSpec(CipherSpecSerializer.deserialize(parts[0]));
    builder.setKeySize(EncryptionKeySizeSerializer.deserialize(parts[1]));
    builder.setIvType(IvTypeSerializer.deserialize(parts[2]));

    return builder.build();
  }

}
