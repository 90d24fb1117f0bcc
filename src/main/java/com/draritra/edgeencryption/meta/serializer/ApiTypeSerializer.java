package com.draritra.edgeencryption.meta.serializer;

import com.draritra.edgeencryption.meta.EdgeDataType;
import com.draritra.edgeencryption.meta.generated.ApiSpecWrapper.ApiSpec;
import com.draritra.edgeencryption.meta.generated.ApiSpecWrapper.ApiSpec.ApiType;

/** Utility to de-serialize API type */
public class ApiTypeSerializer {

  /**
   * De-serialize the {@link EdgeDataType} enum to {@link ApiType} to be
   * used in the {@link ApiSpec}
   *
   * @param edgeDataType enum
   * @return converted, protobuf enum
   */
  public static ApiType deserialize(EdgeDataType edgeDataType) {
    switch (edgeDataType) {
      case STRING:
      case JOURNAL:
        return ApiType.STRING;
      case DATE:
        return ApiType.DATE;
      case DATETIME:
        return ApiType.DATETIME;
      case URL:
        return ApiType.URL;
      default:
        throw new IllegalArgumentException("Unknown data type " + edgeDataType);
    }
  }

}
