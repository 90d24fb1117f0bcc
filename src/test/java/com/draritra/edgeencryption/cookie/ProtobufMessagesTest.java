/*
 * Round-trips two generated protobuf messages, EdgeEncryptionCookie and ApiSpec, through their
 * byte form. It checks that fields are kept, that presence is tracked, and what default is read
 * when a field is unset.
 */
package com.draritra.edgeencryption.cookie;

import com.draritra.edgeencryption.cookie.EdgeEncryptionCookieWrapper.EdgeEncryptionCookie;
import com.draritra.edgeencryption.meta.generated.ApiSpecWrapper.ApiSpec;
import com.google.protobuf.InvalidProtocolBufferException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ProtobufMessagesTest {

  @Test
  void writesAndParsesTheCookie() throws InvalidProtocolBufferException {
    // dateFormat is set to the empty string so that hasDateFormat can show presence is tracked
    // apart from the value.
    EdgeEncryptionCookie cookie = EdgeEncryptionCookie.newBuilder().setUserTimeZone("Europe/Paris")
        .setDateTimeFormat("dd/MM/yyyy HH:mm").setDateFormat("").build();

    EdgeEncryptionCookie read = EdgeEncryptionCookie.parseFrom(cookie.toByteArray());

    assertEquals(cookie, read);
    assertEquals("Europe/Paris", read.getUserTimeZone());
    assertTrue(read.hasDateFormat());
    // Parsing zero bytes leaves userTimeZone unset.
    assertFalse(EdgeEncryptionCookie.parseFrom(new byte[0]).hasUserTimeZone());
    assertTrue(read.toString().contains("dateTimeFormat: \"dd/MM/yyyy HH:mm\""));
  }

  @Test
  void writesAndParsesTheApiSpec() throws InvalidProtocolBufferException {
    ApiSpec spec = ApiSpec.newBuilder().setApiType(ApiSpec.ApiType.DATETIME).build();

    assertEquals(ApiSpec.ApiType.DATETIME, ApiSpec.parseFrom(spec.toByteArray()).getApiType());
    // With no bytes, apiType reads as STRING, the enum's default value.
    assertEquals(ApiSpec.ApiType.STRING, ApiSpec.parseFrom(new byte[0]).getApiType());
    // an unknown enum number is kept as an unknown field
    ApiSpec unknown = ApiSpec.parseFrom(new byte[] {8, 9});
    // The unrecognised number leaves hasApiType false, and serializing writes the original bytes
    // back out.
    assertFalse(unknown.hasApiType());
    assertArrayEquals(new byte[] {8, 9}, unknown.toByteArray());
  }
}
