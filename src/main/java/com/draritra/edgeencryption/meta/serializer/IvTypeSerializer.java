package com.draritra.edgeencryption.meta.serializer;

import com.draritra.edgeencryption.meta.generated.EncryptionTypeWrapper.EncryptionType.IvType;

/** Utility to de-serialize {@link IvType} */
public class IvTypeSerializer {

  private static final String IV_DYNAMIC = "dynamic";
  private static final String IV_FIXED = "fixed";
  private static final String IV_ORDER = "order";

  /**
   * De-serialize the encryption iv type
   *
   * @param ivTypeString the string iv type
   * @return the corresponding enum value of the iv type
   */
  public static IvType deserialize(String ivTypeString) {
    switch (ivTypeString) {
      case IV_DYNAMIC:
        return IvType.DYNAMIC;
      case IV_FIXED:
        return IvType.FIXED;
      case IV_ORDER:
        return IvType.ORDER;
      default:
        throw new IllegalArgumentException("Unknown IV type : " + ivTypeString);
    }
  }

}
