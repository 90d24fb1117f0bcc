/*
 * Tests MetadataSerializer and the serializers for its parts. The encryption type is written as
 * legacy text (the IV type between tags) unless the metadata has a DATE API spec or is marked
 * encoded; in those cases another form is used that keeps the full type. STRING and URL API specs
 * are left out. Malformed metadata and bad encryption type text must be rejected with the expected
 * exception types.
 */
package com.draritra.edgeencryption.meta.serializer;

import com.draritra.edgeencryption.meta.EdgeDataType;
import com.draritra.edgeencryption.meta.EncryptionKeyInformation;
import com.draritra.edgeencryption.meta.Metadata;
import com.draritra.edgeencryption.meta.MetadataParsingException;
import com.draritra.edgeencryption.meta.api.generated.DateApiMetadataWrapper.DateApiMetadata;
import com.draritra.edgeencryption.meta.generated.ApiSpecWrapper.ApiSpec;
import com.draritra.edgeencryption.meta.generated.ApiSpecWrapper.ApiSpec.ApiType;
import com.draritra.edgeencryption.meta.generated.EncryptionTypeWrapper.EncryptionType;
import org.junit.jupiter.api.Test;

import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.API_SPEC_START_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_IS_B64_START_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_METADATA_FIELD_END;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_TYPE_START_TAG;
import static org.junit.jupiter.api.Assertions.*;

class MetadataSerializerTest {

  /**
   * Builds metadata with a fixed key alias and no order token, escape type or API metadata. Only
   * the encryption type text and the ApiSpec vary.
   */
  private static Metadata metadata(String encryptionType, ApiSpec apiSpec) {
    return new Metadata(null, new EncryptionKeyInformation("key"), EncryptionTypeSerializer.deserialize(encryptionType),
        false, null, null, null, apiSpec, null);
  }

  @Test
  void writesAndReadsTheLegacyEncryptionType() {
    // Covers every IV type the text form accepts.
    for (String ivType : new String[] {"dynamic", "fixed", "order"}) {
      Metadata metadata = metadata("AES/CBC/PKCS5Padding,128," + ivType, null);

      String serialized = MetadataSerializer.serialize(metadata);

      // The legacy form writes the IV type in lower case between ENCRYPTION_TYPE_START_TAG and the
      // field end. The serialized string is given as the failure message.
      assertTrue(serialized.contains(ENCRYPTION_TYPE_START_TAG + ivType + ENCRYPTION_METADATA_FIELD_END), serialized);
      assertEquals(metadata.getEncryptionType(), MetadataSerializer.deserialize(serialized).getEncryptionType());
    }
  }

  @Test
  void writesTheEncryptionTypeAsProtobufForDatesAndEncodedMetadata() {
    // A DATE ApiSpec with API metadata and the encoded-metadata flag are the two cases under test.
    ApiSpec date = ApiSpec.newBuilder().setApiType(ApiType.DATE).build();
    Metadata dateMetadata = new Metadata(null, new EncryptionKeyInformation("key"),
        EncryptionTypeSerializer.deserialize("AES/CBC/PKCS5Padding,256,fixed"), false, null, null, null, date,
        DateApiMetadata.newBuilder().setIsValid(true).build());
    Metadata encoded = metadata("AES/CBC/PKCS5Padding,256,dynamic", null);
    encoded.setEncodedMetadata(true);

    for (Metadata metadata : new Metadata[] {dateMetadata, encoded}) {
      String serialized = MetadataSerializer.serialize(metadata);

      // In these cases the readable IV type text must not appear. Full equality of the read-back
      // Metadata and a 256-bit key size show that no part of the type is lost.
      assertFalse(serialized.contains(ENCRYPTION_TYPE_START_TAG + metadata.getEncryptionType().getIvType().toString().toLowerCase()));
      Metadata read = MetadataSerializer.deserialize(serialized);
      assertEquals(metadata, read);
      assertEquals(EncryptionType.KeySize.BITS_256, read.getEncryptionType().getKeySize());
    }
  }

  @Test
  void leavesOutStringAndUrlApiSpecs() {
    // A URL ApiSpec is dropped on writing: no API spec tag is written, the legacy text type is
    // kept, and the spec reads back as absent.
    Metadata metadata = metadata("AES/CBC/PKCS5Padding,128,dynamic", ApiSpec.newBuilder().setApiType(ApiType.URL).build());

    String serialized = MetadataSerializer.serialize(metadata);

    assertFalse(serialized.contains(API_SPEC_START_TAG));
    assertTrue(serialized.contains(ENCRYPTION_TYPE_START_TAG + "dynamic"));
    assertFalse(MetadataSerializer.deserialize(serialized).getApiSpec().isPresent());
  }

  @Test
  void rejectsABadBase64FlagAndMalformedMetadata() {
    String serialized = MetadataSerializer.serialize(metadata("AES/CBC/PKCS5Padding,128,dynamic", null));
    // Changes the base64 flag from "0" to "2", a value the parser does not accept. The message
    // must name the bad value.
    String badFlag = serialized.replace(ENCRYPTION_IS_B64_START_TAG + "0", ENCRYPTION_IS_B64_START_TAG + "2");

    MetadataParsingException e = assertThrows(MetadataParsingException.class, () -> MetadataSerializer.deserialize(badFlag));
    assertEquals("Metadata has invalid base64 flag value: 2", e.getMessage());
    // Comma-separated text without tags, and the empty string, raise MetadataParsingException. An
    // unknown IV type inside otherwise valid metadata raises IllegalArgumentException instead.
    assertThrows(MetadataParsingException.class, () -> MetadataSerializer.deserialize("key,dynamic,1"));
    assertThrows(MetadataParsingException.class, () -> MetadataSerializer.deserialize(""));
    assertThrows(IllegalArgumentException.class,
        () -> MetadataSerializer.deserialize(serialized.replace("dynamic", "random")));
  }

  @Test
  void deserializesEncryptionTypeText() {
    // The text has three parts: cipher spec, key size in bits and IV type. The cipher spec
    // serializes back to the same text it was read from.
    EncryptionType type = EncryptionTypeSerializer.deserialize("AES/CBC/PKCS5Padding,256,order");

    assertEquals(EncryptionType.CipherSpec.AES_CBC_PKCS5, type.getCipherSpec());
    assertEquals(EncryptionType.KeySize.BITS_256, type.getKeySize());
    assertEquals(EncryptionType.IvType.ORDER, type.getIvType());
    assertEquals("AES/CBC/PKCS5Padding", CipherSpecSerializer.serialize(type.getCipherSpec()));
  }

  @Test
  void rejectsUnknownPartsAndWrongPartCounts() {
    // Rejected inputs are an unknown cipher, the unsupported key size 192, an unknown IV type, two
    // parts, four parts and empty text.
    String[] bad = {"DES/CBC/PKCS5Padding,128,dynamic", "AES/CBC/PKCS5Padding,192,dynamic",
        "AES/CBC/PKCS5Padding,128,random", "AES/CBC/PKCS5Padding,128", "AES/CBC/PKCS5Padding,128,order,x", ""};
    for (String text : bad) {
      assertThrows(IllegalArgumentException.class, () -> EncryptionTypeSerializer.deserialize(text), text);
    }
  }

  @Test
  void mapsDataTypesToApiTypes() {
    assertEquals(ApiType.STRING, ApiTypeSerializer.deserialize(EdgeDataType.STRING));
    // JOURNAL has no API type of its own and maps to STRING.
    assertEquals(ApiType.STRING, ApiTypeSerializer.deserialize(EdgeDataType.JOURNAL));
    assertEquals(ApiType.URL, ApiTypeSerializer.deserialize(EdgeDataType.URL));
    assertEquals(ApiType.DATE, ApiTypeSerializer.deserialize(EdgeDataType.DATE));
    assertEquals(ApiType.DATETIME, ApiTypeSerializer.deserialize(EdgeDataType.DATETIME));
  }
}
