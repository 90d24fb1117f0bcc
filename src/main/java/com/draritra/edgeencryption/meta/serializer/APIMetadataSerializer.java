/*
 * Turns a URL-safe Base64 string of protobuf bytes into a DATE or DATETIME metadata message,
 * picked by the spec's API type; empty input, any other type, or any decode or parse failure
 * yields null.
 */
package com.draritra.edgeencryption.meta.serializer;

import com.google.protobuf.GeneratedMessage;
import com.draritra.edgeencryption.meta.api.generated.DateApiMetadataWrapper.DateApiMetadata;
import com.draritra.edgeencryption.meta.api.generated.DateTimeApiMetadataWrapper.DateTimeApiMetadata;
import com.draritra.edgeencryption.meta.generated.ApiSpecWrapper.ApiSpec;
import com.draritra.util.StringUtil;

import java.util.Base64;

/* Utility to de-serialize generated API metadata */
public class APIMetadataSerializer {

  /**
   * URL-safe alphabet, so input must have been written by a URL-safe encoder; standard "+" or "/"
   * characters make decode throw.
   */
  private static Base64.Decoder BASE64_DECODER = Base64.getUrlDecoder();

  /**
   * De-serialize the api metadata
   *
   * @param apiSpec specification for the api metadata object
   * @param apiMetadata api metadata string
   * @return api metadata object
   */
  public static GeneratedMessage deserialize(ApiSpec apiSpec, String apiMetadata) {
    if (StringUtil.nil(apiMetadata)) return null;

    GeneratedMessage protobufMetadata;
    ApiSpec.ApiType apiType = apiSpec.getApiType();

    try {
      switch (apiType) {
        case DATE:
          protobufMetadata =
                  DateApiMetadata.parseFrom(BASE64_DECODER.decode(apiMetadata));
          break;
        case DATETIME:
          protobufMetadata =
                  DateTimeApiMetadata.parseFrom(
                          BASE64_DECODER.decode(apiMetadata));
          break;
        // STRING and every other type carry no metadata object.
        case STRING:
        default:
          return null;
      }
    } catch (Exception e) {
      // Catches bad Base64 (IllegalArgumentException) and protobuf parse errors alike, so callers
      // cannot tell corrupt metadata from absent metadata.
      return null;
    }

    return protobufMetadata;
  }

}
