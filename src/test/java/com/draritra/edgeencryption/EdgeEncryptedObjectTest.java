/*
 * Tests the text form of an encrypted value: a start tag, the serialized metadata, the cipher
 * text, then an end tag. It checks writing and reading that form back, rejecting malformed input,
 * and finding values inside larger text with EdgeEncryptionUtil. It also covers rebuilding that
 * text after metadata edits, stripping non-persisted metadata, equality and ordering, and adding
 * escape and content-transform types. Values come from the metadata and value helpers, which fix
 * the cipher spec and key size and vary the IV type, order token and cipher text.
 */
package com.draritra.edgeencryption;

import com.draritra.commons.datetime.EdgeDateUtil;
import com.draritra.edgeencryption.escaping.ContentEscapeType;
import com.draritra.edgeencryption.meta.EdgeContentTransformMetaBuilder;
import com.draritra.edgeencryption.meta.EncryptionKeyInformation;
import com.draritra.edgeencryption.meta.Metadata;
import com.draritra.edgeencryption.meta.api.generated.DateTimeApiMetadataWrapper.DateTimeApiMetadata;
import com.draritra.edgeencryption.meta.generated.ApiSpecWrapper.ApiSpec;
import com.draritra.edgeencryption.meta.generated.NonPersistentDataWrapper.NonPersistentData;
import com.draritra.edgeencryption.meta.serializer.EncryptionTypeSerializer;
import com.draritra.edgeencryption.meta.serializer.MetadataSerializer;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.Optional;
import java.util.TimeZone;

import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_END_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_KEY_ALIAS_START_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_START_TAG;
import static org.junit.jupiter.api.Assertions.*;

class EdgeEncryptedObjectTest {
  // 24 characters of base64url IV, then base64url data
  static final String CIPHER_TEXT = "AAECAwQFBgcICQoLDA0ODw==c2FtcGxl";
  /**
   * This has the same layout as CIPHER_TEXT but a different IV and different data, so the equality
   * and ordering cases can tell the two apart.
   */
  static final String OTHER_CIPHER_TEXT = "DwAOAQ0CDAMLBAoFCQYIBw==b3RoZXI=";

  /**
   * ivType becomes the last comma-separated part of the encryption type text ("dynamic", "fixed"
   * or "order"). orderToken is null in every case except the order-IV ones.
   */
  static Metadata metadata(String ivType, String orderToken) {
    return new Metadata(orderToken, new EncryptionKeyInformation("key", 2),
        EncryptionTypeSerializer.deserialize("AES/CBC/PKCS5Padding,128," + ivType), true, null, null, null, null, null);
  }

  /**
   * Gives the string form of a value, which the tests then parse, search in or edit.
   */
  static String value(String ivType, String orderToken, String cipherText) {
    return new EdgeEncryptedObject(metadata(ivType, orderToken), cipherText).toString();
  }

  @Test
  void writesStartTagMetadataCipherTextEndTag() {
    Metadata metadata = metadata("dynamic", null);

    // The string form is exactly these four parts joined, with nothing between them.
    assertEquals(ENCRYPTION_START_TAG + MetadataSerializer.serialize(metadata) + CIPHER_TEXT + ENCRYPTION_END_TAG,
        new EdgeEncryptedObject(metadata, CIPHER_TEXT).toString());
  }

  @Test
  void readsBackEveryField() {
    Metadata metadata = new Metadata("token", new EncryptionKeyInformation("key", 7),
        EncryptionTypeSerializer.deserialize("AES/CBC/PKCS5Padding,256,order"), true, 10, null,
        NonPersistentData.newBuilder().setDateFormat("dd/MM/yyyy").setContentTransformType(1).build(),
        ApiSpec.newBuilder().setApiType(ApiSpec.ApiType.DATETIME).build(),
        DateTimeApiMetadata.newBuilder().setIsValid(true).build());

    // This is a full round trip: the value is written with toString and then read by the parsing
    // constructor.
    EdgeEncryptedObject read = new EdgeEncryptedObject(new EdgeEncryptedObject(metadata, CIPHER_TEXT).toString());

    // Metadata equality after the round trip covers the order token, the key information, the
    // escape type 10, the non-persistent data, the ApiSpec and the DATETIME API metadata.
    assertEquals(metadata, read.getMetadata());
    assertEquals(Optional.of("token"), read.getOrderToken());
    assertEquals(10, read.getMetadata().getContentEscapeType());
    assertEquals(CIPHER_TEXT, read.getCipherText());
  }

  @Test
  void rejectsWhatIsNotAValue() {
    String value = value("dynamic", null, CIPHER_TEXT);

    // Rejected inputs are: text with no start tag, characters before the start tag, an IV that is
    // not base64, data after the IV that is not base64, and an empty key alias.
    assertThrows(IllegalArgumentException.class, () -> new EdgeEncryptedObject("plain text"));
    assertThrows(IllegalArgumentException.class, () -> new EdgeEncryptedObject("x" + value));
    assertThrows(IllegalArgumentException.class,
        () -> new EdgeEncryptedObject(value("dynamic", null, "@@@@@@@@@@@@@@@@@@@@@@@@c2FtcGxl")));
    // the data after the IV is checked only for base64 values
    assertThrows(IllegalArgumentException.class,
        () -> new EdgeEncryptedObject(value("dynamic", null, "AAECAwQFBgcICQoLDA0ODw==@@")));
    assertThrows(IllegalArgumentException.class,
        () -> new EdgeEncryptedObject(value.replace(ENCRYPTION_KEY_ALIAS_START_TAG + "key", ENCRYPTION_KEY_ALIAS_START_TAG)));
  }

  @Test
  void recognisesValues() {
    String value = value("fixed", null, CIPHER_TEXT);

    // isEncryptedString accepts only a string that is exactly one value. A leading prefix, two
    // values joined together and null all give false.
    assertTrue(EdgeEncryptionUtil.isEncryptedString(value));
    assertFalse(EdgeEncryptionUtil.isEncryptedString("a " + value));
    assertFalse(EdgeEncryptionUtil.isEncryptedString(value + value));
    assertFalse(EdgeEncryptionUtil.isEncryptedString(null));
    // containsEncryptedString needs a complete value somewhere in the text; a start tag on its own
    // is not enough.
    assertTrue(EdgeEncryptionUtil.containsEncryptedString("a " + value + " b"));
    assertFalse(EdgeEncryptionUtil.containsEncryptedString("a " + ENCRYPTION_START_TAG + " b"));
    assertFalse(EdgeEncryptionUtil.containsEncryptedString(""));
  }

  @Test
  void walksTheValuesOfATextAndRebuildsIt() {
    String first = value("dynamic", null, CIPHER_TEXT);
    String second = value("dynamic", null, OTHER_CIPHER_TEXT);
    // The surrounding text "a ", " b " and " c" is kept, so objects.toString() can rebuild the
    // whole text from the edited values.
    EdgeEncryptedObjects objects = EdgeEncryptionUtil.getEdgeEncryptedObjects("a " + first + " b " + second + " c");

    int count = 0;
    for (EdgeEncryptedObject object : objects) {
      // Metadata edits made on the iterated objects show up in objects.toString(). Each pass adds
      // the HTML escape bit to one value.
      object.getMetadata().addContentTypeMetaData(ContentEscapeType.HTML);
      count++;
    }

    assertEquals(2, count);
    assertEquals("a " + withHtml(first) + " b " + withHtml(second) + " c", objects.toString());
    // contains still finds the unedited values after the HTML edit, because equality for these
    // dynamic-IV values rests on the cipher text rather than the metadata.
    assertTrue(objects.contains(new EdgeEncryptedObject(first)));
    assertTrue(objects.contains(new EdgeEncryptedObject(second)));
    // Calling toString a second time gives the same text, so rebuilding does not use up or change
    // the collection.
    assertEquals("a " + withHtml(first) + " b " + withHtml(second) + " c", objects.toString());
    Iterator<EdgeEncryptedObject> iterator = EdgeEncryptionUtil.getEdgeEncryptedObjects(first + second).iterator();
    // A second hasNext call must not move the iterator forward; next still returns the first
    // value.
    assertTrue(iterator.hasNext());
    assertTrue(iterator.hasNext());
    assertEquals(new EdgeEncryptedObject(first), iterator.next());
    assertTrue(EdgeEncryptionUtil.getEdgeEncryptedObjects(first + second).contains(new EdgeEncryptedObject(second)));
    assertFalse(EdgeEncryptionUtil.getEdgeEncryptedObjects(first).contains(new EdgeEncryptedObject(second)));
  }

  /**
   * Builds the expected text for a value with the HTML bit added. assertNotEquals makes sure the
   * bit really changes the serialized form; otherwise the rebuild check could pass without any
   * edit showing.
   */
  private static String withHtml(String value) {
    EdgeEncryptedObject object = new EdgeEncryptedObject(value);
    object.getMetadata().addContentTypeMetaData(ContentEscapeType.HTML);
    assertNotEquals(value, object.toString());
    return object.toString();
  }

  @Test
  void stripsNonPersistedMetadata() {
    String value = value("dynamic", null, CIPHER_TEXT);
    // withDates adds non-persisted date metadata, and stripNonPersistedMetadata must return
    // exactly the original value. Text that is not a value comes back unchanged.
    String withDates = withDates(value);

    assertNotEquals(value, withDates);
    assertEquals(value, EdgeEncryptionUtil.stripNonPersistedMetadata(withDates));
    assertEquals("not a value", EdgeEncryptionUtil.stripNonPersistedMetadata("not a value"));
  }

  @Test
  void givesValueBytes() {
    String value = value("dynamic", null, CIPHER_TEXT);

    // A value string is returned as its UTF-8 bytes, other text is decoded as base64, and null
    // gives an empty array.
    assertArrayEquals(value.getBytes(StandardCharsets.UTF_8), EdgeEncryptionUtil.getEdgeEncryptedDataAsBytes(value));
    assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8),
        EdgeEncryptionUtil.getEdgeEncryptedDataAsBytes(Base64.getEncoder().encodeToString("hello".getBytes(StandardCharsets.UTF_8))));
    assertEquals(0, EdgeEncryptionUtil.getEdgeEncryptedDataAsBytes(null).length);
  }

  @Test
  void ordersAndComparesByOrderTokenThenCipherText() {
    // Order-IV values compare by order token first. a uses OTHER_CIPHER_TEXT and b uses
    // CIPHER_TEXT, yet a sorts first because of token "a". sameTokenAsA equals a even though its
    // cipher text differs.
    EdgeEncryptedObject a = new EdgeEncryptedObject(value("order", "a", OTHER_CIPHER_TEXT));
    EdgeEncryptedObject b = new EdgeEncryptedObject(value("order", "b", CIPHER_TEXT));
    EdgeEncryptedObject sameTokenAsA = new EdgeEncryptedObject(value("order", "a", CIPHER_TEXT));

    assertTrue(a.compareTo(b) < 0);
    assertEquals(a, sameTokenAsA);
    assertEquals(a.hashCode(), sameTokenAsA.hashCode());
    assertEquals(0, a.compareTo(sameTokenAsA));

    EdgeEncryptedObject dynamic = new EdgeEncryptedObject(value("dynamic", null, CIPHER_TEXT));
    EdgeEncryptedObject sameCipherText = new EdgeEncryptedObject(value("fixed", null, CIPHER_TEXT));
    EdgeEncryptedObject otherCipherText = new EdgeEncryptedObject(value("dynamic", null, OTHER_CIPHER_TEXT));

    // Without order tokens, equality, hashCode and compareTo use the cipher text alone, so the
    // dynamic and fixed IV types make no difference.
    assertEquals(dynamic, sameCipherText);
    assertEquals(dynamic.hashCode(), sameCipherText.hashCode());
    assertEquals(0, dynamic.compareTo(sameCipherText));
    assertNotEquals(dynamic, otherCipherText);
    // CIPHER_TEXT starts with "AAE" and OTHER_CIPHER_TEXT with "DwA". 'A' sorts before 'D', so
    // dynamic compares below otherCipherText.
    assertTrue(dynamic.compareTo(otherCipherText) < 0);
    // an ordered value against a non-ordered one falls back to the cipher text
    assertEquals(b, dynamic);
  }

  @Test
  void addsContentTransformType() {
    String withDates = withDates(value("dynamic", null, CIPHER_TEXT));

    // The content-transform type is written into a value that already carries date metadata. The
    // read-back checks show that the date format survives.
    String transformed = EdgeContentTransformMetaBuilder.addEdgeContentTransformerType(withDates,
        EdgeContentTransformMetaBuilder.REPLACE_NEW_LINE_TO_BR_TAG);

    Metadata read = new EdgeEncryptedObject(transformed).getMetadata();
    assertEquals(1, read.getEdgeContentTransformerType());
    assertEquals("yyyy-MM-dd", read.getNonPersistentData().get().getDateFormat());
    // A string that is not a value comes back unchanged.
    assertEquals("plain", EdgeContentTransformMetaBuilder.addEdgeContentTransformerType("plain", 1));
  }

  @Test
  void writesEscapeBitsIntoAValue() {
    // Adding JSON and then HTML gives 2 + 8 = 10. Adding HTML a second time sets no new bit, so
    // the result stays 10 after the round trip.
    EdgeEncryptedObject object = new EdgeEncryptedObject(value("dynamic", null, CIPHER_TEXT));
    object.getMetadata().addContentTypeMetaData(ContentEscapeType.JSON);
    object.getMetadata().addContentTypeMetaData(ContentEscapeType.HTML);
    object.getMetadata().addContentTypeMetaData(ContentEscapeType.HTML);

    assertEquals(10, new EdgeEncryptedObject(object.toString()).getMetadata().getContentEscapeType());
    // A null escape type is refused with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> object.getMetadata().addContentTypeMetaData(null));
  }

  /**
   * Uses a fixed UTC zone so the added metadata is the same on every machine.
   */
  private static String withDates(String value) {
    return EdgeDateUtil.prepareEncryptedDateTimeForEdgeProxy(value, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd",
        TimeZone.getTimeZone("UTC"));
  }
}
