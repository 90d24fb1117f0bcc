package com.draritra.edgeencryption.meta.serializer;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.draritra.edgeencryption.meta.EncryptionKeyInformation;
import com.draritra.edgeencryption.meta.Metadata;
import com.draritra.edgeencryption.meta.MetadataParsingException;
import com.draritra.edgeencryption.meta.generated.ApiSpecWrapper.ApiSpec;
import com.draritra.edgeencryption.meta.generated.ApiSpecWrapper.ApiSpec.ApiType;
import com.draritra.edgeencryption.meta.generated.EncryptionTypeWrapper.EncryptionType;
import com.draritra.edgeencryption.meta.generated.NonPersistentDataWrapper.NonPersistentData;
import com.draritra.util.StringUtil;

import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.API_METADATA_START_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.API_SPEC_START_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.CLOUDEDGE_DEFAULT_CIPHER;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.CONTENT_ESCAPE_TYPE_START_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.EDGE_DEFAULT_KEY_SIZE;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_IS_B64_START_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_KEY_ALIAS_START_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_KEY_VERSION_START_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_MAX_CHARS_START_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_METADATA_END_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_METADATA_FIELD_END;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_TYPE_START_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.NON_PERSISTENT_START_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ORDER_TOKEN_TERMINATOR;

/** Utility to serialize and deserialize {@link Metadata} */
public class MetadataSerializer {

  private static Base64.Encoder BASE64_ENCODER = Base64.getUrlEncoder();
  private static Base64.Decoder BASE64_DECODER = Base64.getUrlDecoder();

  // Groups: 1 order token, 2 key alias, 3 key version, 4 encryption type, 5 base64 flag,
  // 6 max chars, 7 content escape type, 8 api spec, 9 api metadata, 10 non persistent data
  private static final Pattern METADATA_PATTERN = Pattern.compile(
      "(?:([^" + Pattern.quote(ENCRYPTION_KEY_ALIAS_START_TAG) + "]*)" + Pattern.quote(ORDER_TOKEN_TERMINATOR) + ")?"
          + field(ENCRYPTION_KEY_ALIAS_START_TAG) + optionalField(ENCRYPTION_KEY_VERSION_START_TAG)
          + field(ENCRYPTION_TYPE_START_TAG) + field(ENCRYPTION_IS_B64_START_TAG)
          + optionalField(ENCRYPTION_MAX_CHARS_START_TAG) + optionalField(CONTENT_ESCAPE_TYPE_START_TAG)
          + optionalField(API_SPEC_START_TAG) + optionalField(API_METADATA_START_TAG)
          + optionalField(NON_PERSISTENT_START_TAG) + Pattern.quote(ENCRYPTION_METADATA_END_TAG));

  /* A field's start tag, its text as a group, and the field end */
  private static String field(String startTag) {
    return Pattern.quote(startTag) + "([^" + Pattern.quote(ENCRYPTION_METADATA_FIELD_END) + "]*)"
        + Pattern.quote(ENCRYPTION_METADATA_FIELD_END);
  }

  private static String optionalField(String startTag) {
    return "(?:" + field(startTag) + ")?";
  }

  /**
   * Serializes a {@link Metadata}
   *
   * @param metadata to serialize
   * @return serialized metadata
   */
  public static String serialize(Metadata metadata) {
    if (metadata == null) return "";

    StringBuilder sb = new StringBuilder();

    if (metadata.isOrdered()) {
      String orderTokenString = metadata.getOrderToken()
              .orElse("");

      sb.append(orderTokenString);
      if (!orderTokenString.endsWith(ORDER_TOKEN_TERMINATOR)) {
        sb.append(ORDER_TOKEN_TERMINATOR);
      }
    }

    // append the encryption key alias and version if present
    sb.append(ENCRYPTION_KEY_ALIAS_START_TAG);
    sb.append(metadata.getKeyInformation().getKeyAlias());
    sb.append(ENCRYPTION_METADATA_FIELD_END);

    metadata.getKeyInformation().getKeyVersion().ifPresent((version)-> {
      sb.append(ENCRYPTION_KEY_VERSION_START_TAG);
      sb.append(version);
      sb.append(ENCRYPTION_METADATA_FIELD_END);
    });

    // append the encryption type
    sb.append(ENCRYPTION_TYPE_START_TAG);
    if (metadata.isEncodedMetadata()) {
      sb.append(new String(BASE64_ENCODER.encode(metadata.getEncryptionType().toByteArray())));
    } else if (metadata.getApiSpec().isPresent()) {

      ApiSpec apiSpec = metadata.getApiSpec().get();

      if (apiSpec.getApiType() == ApiType.STRING || apiSpec.getApiType() == ApiType.URL) {
        sb.append(metadata.getEncryptionType().getIvType().toString().toLowerCase());
      } else {
        sb.append(new String(BASE64_ENCODER.encode(metadata.getEncryptionType().toByteArray())));
      }

    } else {
      sb.append(metadata.getEncryptionType().getIvType().toString().toLowerCase());
    }

    sb.append(ENCRYPTION_METADATA_FIELD_END);
    sb.append(ENCRYPTION_IS_B64_START_TAG);

    sb.append(metadata.isBase64Encoded() ? "1" : "0");
    sb.append(ENCRYPTION_METADATA_FIELD_END);

    // append transport escape type
    if (metadata.getContentEscapeType() != 0) {
      sb.append(CONTENT_ESCAPE_TYPE_START_TAG);
      sb.append(metadata.getContentEscapeType());
      sb.append(ENCRYPTION_METADATA_FIELD_END);
    }

    // append api spec
    metadata.getApiSpec().ifPresent((apiSpec)-> {
      if (apiSpec.getApiType() != ApiType.STRING && apiSpec.getApiType() != ApiType.URL) {
        sb.append(API_SPEC_START_TAG);
        sb.append(new String(BASE64_ENCODER.encode(apiSpec.toByteArray())));
        sb.append(ENCRYPTION_METADATA_FIELD_END);
      }
    });

    // append api metadata
    metadata.getApiMetadata().ifPresent((apiMetadata)-> {
      sb.append(API_METADATA_START_TAG);
      sb.append(new String(BASE64_ENCODER.encode(apiMetadata.toByteArray())));
      sb.append(ENCRYPTION_METADATA_FIELD_END);
    });

    // append non persistent data
    metadata.getNonPersistentData().ifPresent((npData)-> {
      sb.append(NON_PERSISTENT_START_TAG);
      sb.append(new String(BASE64_ENCODER.encode(npData.toByteArray())));
      sb.append(ENCRYPTION_METADATA_FIELD_END);
    });

    sb.append(ENCRYPTION_METADATA_END_TAG);
    return sb.toString();
  }

  /**
   * Parse an encrypted metadata to metadata
   *
   * @param rawMetadata the serialized metadata
   * @return de-serialized form of the metadata
   */
  public static Metadata deserialize(String rawMetadata) {
    if (StringUtil.nil(rawMetadata)) {
      throw new MetadataParsingException("Invalid metadata string: \"" + rawMetadata + "\"");
    }

    Matcher metadataMatcher = METADATA_PATTERN.matcher(rawMetadata);

    if (!metadataMatcher.matches()) {
      throw new MetadataParsingException("Invalid metadata string: \"" + rawMetadata + "\"");
    }

    // get the order token if set
    String orderToken = metadataMatcher.group(1);
    EncryptionKeyInformation keyInformation = parseEncryptionKeyInfo(metadataMatcher.group(2), metadataMatcher.group(3));

    // Transformation is segment four
    EncryptionType encryptionType = parseEncryptionType(metadataMatcher.group(4));
    boolean base64Encoded = parseBase64Encoded(metadataMatcher.group(5));

    // handle 6 if exists
    Integer maxChars = parseInteger(metadataMatcher.group(6));

    // handle 7 if exists
    Integer contentEscapeType = parseInteger(metadataMatcher.group(7));

    // API Spec is segment 8
    ApiSpec apiSpec = parseApiSpec(metadataMatcher.group(8));

    // API metadata is segment 9
    GeneratedMessage apiMetaData = parseApiMetaData(metadataMatcher.group(9), apiSpec);

    // handle segment #10
    NonPersistentData nonPersistentData = parseNonPersistentData(metadataMatcher.group(10));

    return new Metadata(
        orderToken, keyInformation, encryptionType, base64Encoded, contentEscapeType, maxChars, nonPersistentData, apiSpec, apiMetaData);
  }

  /*
   * Parse the information about the encryption key alias and its version
   *
   * @param cloudEncrypterStr the alias of the encryption key
   * @param cloudEncrypterVersionString the string version
   * @return encryption key information
   */
  private static EncryptionKeyInformation parseEncryptionKeyInfo(String cloudEncrypterStr,
      String cloudEncrypterVersionString) {
    Integer cloudEncrypterVersion = null;
    try {
      cloudEncrypterVersion = Integer.parseInt(cloudEncrypterVersionString);
    } catch (Exception e) {
      // nothing to do if there is no version
    }

    return new EncryptionKeyInformation(cloudEncrypterStr, cloudEncrypterVersion);
  }

  /*
   * Parse the api metadata string into its own object
   *
   * @param apiMetadataString metadata string, generated with protobuf
   * @param apiSpec spec defining the type of metadata contained in the string
   */
  private static GeneratedMessage parseApiMetaData(String apiMetadataString, ApiSpec apiSpec) {
    return APIMetadataSerializer.deserialize(apiSpec, apiMetadataString);
  }

  /*
   * Parse API specifications from metadata string
   *
   * @param apiSpecString the serialized api spec
   * @return api spec deserialized
   */
  private static ApiSpec parseApiSpec(String apiSpecString) {
    if (StringUtil.nil(apiSpecString)) {
      return null;
    }

    ApiSpec apiSpec;

    try {
      apiSpec = ApiSpec.parseFrom(BASE64_DECODER.decode(apiSpecString));
    } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
      apiSpec = ApiSpec.getDefaultInstance();
    }

    return apiSpec;
  }

  /*
   * Parses NPD information from metadata
   *
   * @param nonPersistentDataString metadata string
   * @return deserialized NPD from metadata
   */
  private static NonPersistentData parseNonPersistentData(String nonPersistentDataString) {
    if (StringUtil.nil(nonPersistentDataString)) {
      return null;
    }

    NonPersistentData nonPersistentData;

    try {
      nonPersistentData = NonPersistentData.parseFrom(BASE64_DECODER.decode(nonPersistentDataString));
    } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
      nonPersistentData = NonPersistentData.getDefaultInstance();
    }

    return nonPersistentData;
  }

  /*
   * Parse the String value to an integer
   *
   * @param val value to convert
   * @return value converted, or null
   */
  private static Integer parseInteger(String val) {
    try {
      return Integer.parseInt(val);
    } catch (Exception e) {
      return null;
    }
  }

  /*
   * Parse the information about the encryption type from the metadata
   *
   * @param encTypeString the serialized string, either base64 or old format
   * @return information about the encryption type
   */
  private static EncryptionType parseEncryptionType(String encTypeString) {
    if (StringUtil.nil(encTypeString)) {
      return EncryptionType.getDefaultInstance();
    }

    EncryptionType encType;

    // try with base64 encoded
    try {
      encType = EncryptionType.parseFrom(BASE64_DECODER.decode(encTypeString));
    } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
      encType = getEncTypeFromLegacySyntax(encTypeString);
    }

    return encType;
  }

  /*
   * Parses the information for the encryption type from the metadata
   *
   * @param encModeString the serialized string from the older format of the metadata
   * @return the encryption type information
   */
  private static EncryptionType getEncTypeFromLegacySyntax(String encModeString) {
    EncryptionType.Builder builder = EncryptionType.newBuilder();
    builder.setIvType(IvTypeSerializer.deserialize(encModeString));
    builder.setCipherSpec(CipherSpecSerializer.deserialize(CLOUDEDGE_DEFAULT_CIPHER));
    builder.setKeySize(EncryptionKeySizeSerializer.deserialize(String.valueOf(EDGE_DEFAULT_KEY_SIZE)));

    return builder.build();
  }

  /*
   * Parses the base64 encoded flag
   *
   * @param isB64EncString serialized flag, expecting 1 or 0
   * @return whether the metadata represents encoded content
   */
  private static boolean parseBase64Encoded(String isB64EncString) {
    if (!"1".equals(isB64EncString) && !"0".equals(isB64EncString)) {
      throw new MetadataParsingException("Metadata has invalid base64 flag value: " + isB64EncString);
    }

    return "1".equals(isB64EncString);
  }
}
