/*
 * Tests EdgeDateUtil on values built by EdgeEncryptedObject. It covers adding datetime, date and
 * time-zone metadata to a value, reading date and datetime validity from the value's ApiSpec type
 * together with its API metadata, and formatting an OffsetDateTime for Glide. Every value comes
 * from the value helper with the same key alias, IV type and sample cipher text, so only the API
 * type and the API metadata change between cases.
 */
package com.draritra.commons.datetime;

import com.draritra.edgeencryption.EdgeEncryptedObject;
import com.draritra.edgeencryption.meta.EncryptionKeyInformation;
import com.draritra.edgeencryption.meta.Metadata;
import com.draritra.edgeencryption.meta.api.generated.DateApiMetadataWrapper.DateApiMetadata;
import com.draritra.edgeencryption.meta.api.generated.DateTimeApiMetadataWrapper.DateTimeApiMetadata;
import com.draritra.edgeencryption.meta.generated.ApiSpecWrapper.ApiSpec;
import com.draritra.edgeencryption.meta.generated.ApiSpecWrapper.ApiSpec.ApiType;
import com.draritra.edgeencryption.meta.generated.NonPersistentDataWrapper.NonPersistentData;
import com.draritra.edgeencryption.meta.serializer.EncryptionTypeSerializer;
import com.google.protobuf.GeneratedMessage;
import org.junit.jupiter.api.Test;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import static org.junit.jupiter.api.Assertions.*;

class EdgeDateUtilTest {

  /**
   * A null apiType leaves the ApiSpec null, so the value carries no API type at all. apiMetadata
   * is passed on unchanged and may also be null.
   */
  private static String value(ApiType apiType, GeneratedMessage apiMetadata) {
    ApiSpec apiSpec = apiType == null ? null : ApiSpec.newBuilder().setApiType(apiType).build();
    Metadata metadata = new Metadata(null, new EncryptionKeyInformation("key"),
        EncryptionTypeSerializer.deserialize("AES/CBC/PKCS5Padding,128,dynamic"), false, null, null, null, apiSpec, apiMetadata);
    return new EdgeEncryptedObject(metadata, "AAECAwQFBgcICQoLDA0ODw==c2FtcGxl").toString();
  }

  @Test
  void addsDateMetadataToAValue() {
    // The prepared string is parsed back through EdgeEncryptedObject, so the assertions check the
    // metadata the string carries, not the arguments passed in.
    String prepared = EdgeDateUtil.prepareEncryptedDateTimeForEdgeProxy(value(null, null),
        EdgeDateUtil.INTERNAL_DATETIME_FORMAT, EdgeDateUtil.INTERNAL_DATE_FORMAT, TimeZone.getTimeZone("Europe/Paris"));

    NonPersistentData data = new EdgeEncryptedObject(prepared).getMetadata().getNonPersistentData().get();
    assertEquals("yyyy-MM-dd HH:mm:ss", data.getDateTimeFormat());
    assertEquals("yyyy-MM-dd", data.getDateFormat());
    assertEquals("Europe/Paris", data.getTimeZone());
    // A string that is not an encrypted value comes back unchanged, even when the datetime format
    // is empty.
    assertEquals("plain", EdgeDateUtil.prepareEncryptedDateTimeForEdgeProxy("plain", "", "yyyy", TimeZone.getDefault()));
    // an empty date format is refused, and the value comes back unchanged
    assertEquals(value(null, null), EdgeDateUtil.prepareEncryptedDateTimeForEdgeProxy(value(null, null), "x", "", TimeZone.getDefault()));
  }

  @Test
  void readsDateValidityFromApiSpecAndMetadata() {
    String validDate = value(ApiType.DATE, DateApiMetadata.newBuilder().setIsValid(true).build());
    String validDateTime = value(ApiType.DATETIME, DateTimeApiMetadata.newBuilder().setIsValid(true).build());

    // Validity needs a matching API type. DATE metadata answers only isValidDate, and DATETIME
    // metadata answers only isValidDateTime.
    assertTrue(EdgeDateUtil.isValidDate(validDate));
    assertFalse(EdgeDateUtil.isValidDateTime(validDate));
    assertTrue(EdgeDateUtil.isValidDateTime(validDateTime));
    assertFalse(EdgeDateUtil.isValidDate(validDateTime));
    assertFalse(EdgeDateUtil.isValidDate(value(ApiType.DATE, DateApiMetadata.newBuilder().setIsValid(false).build())));
    // A DATE type with no API metadata counts as invalid. The empty string gives false rather than
    // an error, while non-empty plain text throws IllegalArgumentException.
    assertFalse(EdgeDateUtil.isValidDate(value(ApiType.DATE, null)));
    assertFalse(EdgeDateUtil.isValidDateTime(value(null, null)));
    assertFalse(EdgeDateUtil.isValidDate(""));
    assertThrows(IllegalArgumentException.class, () -> EdgeDateUtil.isValidDateTime("plain"));
  }

  @Test
  void formatsForGlide() {
    // The 10_000_000 nanoseconds print as .010 milliseconds, and the UTC offset prints as +0000.
    assertEquals("2024-05-06T07:08:09.010+0000",
        EdgeDateUtil.formatDateForGlide(OffsetDateTime.of(2024, 5, 6, 7, 8, 9, 10_000_000, ZoneOffset.UTC)));
  }
}
