/*
 * Splits an edge encrypted string into deserialized metadata and cipher text, or wraps the two
 * when given directly, and writes them back as start tag, metadata, cipher text and end tag. The
 * string constructor first checks the whole string with EdgeEncryptionUtil.isEncryptedString. It
 * then cuts out the metadata between the start tag and the metadata end tag, and the cipher text
 * between the metadata end tag and the end tag. Last, it checks the cipher text's Base64 form,
 * which needs the metadata already set. Ordering, equality and hashing use the order token when
 * the metadata is ordered, otherwise the cipher text.
 */
package com.draritra.edgeencryption;

import com.draritra.edgeencryption.meta.Metadata;
import com.draritra.edgeencryption.meta.generated.EncryptionTypeWrapper;
import com.draritra.edgeencryption.meta.serializer.MetadataSerializer;

import java.util.Arrays;
import java.util.Base64;
import java.util.Optional;

import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_END_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_METADATA_END_TAG;
import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ENCRYPTION_START_TAG;

/**
 * Object holding the metadata and cipher text of an encrypted string and providing convenience
 * methods to access the metadata fields.
 */
public class EdgeEncryptedObject implements Comparable<EdgeEncryptedObject> {

  private final Metadata fMetadata;
  private final String fCipherText;

  /**
   * Construct an EdgeEncryptedObject from a edge encrypted string. Will throw an
   * IllegalArgumentException if the string cannot be de-serialized.
   */
  public EdgeEncryptedObject(String edgeEncryptedString) {
    if (!EdgeEncryptionUtil.isEncryptedString(edgeEncryptedString)) {
      throw new IllegalArgumentException(
          String.format("Could not initialize EdgeEncryptedObject. The provided string '%s' was not"
              + " a valid edge encrypted string", edgeEncryptedString));
    }

    // The metadata end tag that field extraction drops is added back by getMetadataString before
    // deserializing.
    fMetadata = MetadataSerializer.deserialize(getMetadataString(edgeEncryptedString));
    fCipherText = getCipherTextString(edgeEncryptedString);

    // Must come after fMetadata is assigned, since sanityCheck reads isBase64Encoded from it.
    if (!sanityCheck(fCipherText)) {
      throw new IllegalArgumentException(
          String.format("The cipher text '%s'looks like it is corrupted", fCipherText));
    }
  }

  /**
   * Create an EdgeEncryptedObject from a metadata and cipher text.
   */
  public EdgeEncryptedObject(Metadata metadata, String cipherText) {
    // No tag, emptiness or Base64 checks run here, so this accepts values the string constructor
    // would reject.
    fMetadata = metadata;
    fCipherText = cipherText;
  }

  private String getMetadataString(String edgeEncryptedString) {
    String metadataString = getEdgeEncryptedField(edgeEncryptedString, ENCRYPTION_START_TAG, ENCRYPTION_METADATA_END_TAG);

    // For example, a start tag directly followed by the metadata end tag yields an empty field,
    // which is rejected before deserializing.
    if (metadataString.isEmpty()) {
      throw new IllegalArgumentException("Metadata cannot be empty! Invalid edge encryption string");
    }

    // Puts back the terminator that getEdgeEncryptedField leaves out, so the deserializer sees the
    // metadata with its end tag.
    return metadataString + ENCRYPTION_METADATA_END_TAG;
  }

  private String getCipherTextString(String edgeEncryptedString) {
    return getEdgeEncryptedField(edgeEncryptedString, ENCRYPTION_METADATA_END_TAG, ENCRYPTION_END_TAG);
  }

  /**
   * Returns false rather than throwing, so the constructor can report any decoding failure as its
   * own IllegalArgumentException.
   */
  private boolean sanityCheck(String cipherText) {
    Base64.Decoder decoder = Base64.getUrlDecoder();

    try {
      // the first 24 characters hold the encoded IV
      byte[] cipherTextBytes = cipherText.getBytes();
      // If the text is shorter than 24 bytes, the copy is padded with zero bytes, which the
      // URL-safe decoder rejects as illegal characters.
      byte[] encodedIV = Arrays.copyOfRange(cipherTextBytes, 0, 24);
      decoder.decode(encodedIV);

      if (fMetadata.isBase64Encoded()) {
        // The bytes after the IV are decoded only when the metadata marks the payload as Base64.
        byte[] data = Arrays.copyOfRange(cipherTextBytes, 24, cipherTextBytes.length);
        decoder.decode(data);
      }
    } catch (Exception e) {
      return false;
    }

    return true;
  }

  /**
   * Takes the first occurrence of the start tag and looks for the end tag only after it, returning
   * the text strictly between them; for start tag S and end tag E in "xSabcEy" the result is
   * "abc".
   */
  private String getEdgeEncryptedField(String edgeEncryptedString, String fieldStartTag, String endTag) {
    int fieldStartTagIndex = edgeEncryptedString.indexOf(fieldStartTag);

    if (fieldStartTagIndex < 0) {
      throw new IllegalArgumentException(String.format("Invalid edge encryption string " +
          "(couldn't find tag %s)", fieldStartTag));
    }

    fieldStartTagIndex += fieldStartTag.length();

    int fieldEndTagIndex = edgeEncryptedString.indexOf(endTag, fieldStartTagIndex);

    if (fieldEndTagIndex < 0) {
      throw new IllegalArgumentException(String.format("Invalid edge encryption string " +
          "(couldn't find end tag for tag %s)", fieldStartTag));
    }

    return edgeEncryptedString.substring(fieldStartTagIndex, fieldEndTagIndex);
  }

  public Optional<String> getOrderToken() {
    // A token counts only when the metadata marks the object as ordered, so an unordered object
    // compares by cipher text.
    return fMetadata.isOrdered() ? fMetadata.getOrderToken() : Optional.empty();
  }

  public Metadata getMetadata() {
    return fMetadata;
  }

  public String getCipherText() {
    return fCipherText;
  }

  public EncryptionTypeWrapper.EncryptionType getEncryptionType() {
    return fMetadata.getEncryptionType();
  }

  @Override
  public String toString() {
    return ENCRYPTION_START_TAG + fMetadata + fCipherText + ENCRYPTION_END_TAG;
  }

  @Override
  public int compareTo(EdgeEncryptedObject obj) {
    Optional<String> thisToken = getOrderToken();
    Optional<String> thatToken = obj.getOrderToken();

    // Tokens decide only when both sides have one; if either lacks a token, both fall back to
    // comparing cipher text.
    if (thisToken.isPresent() && thatToken.isPresent()) {
      return thisToken.get().compareTo(thatToken.get());
    }

    return fCipherText.compareTo(obj.getCipherText());
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof EdgeEncryptedObject)) {
      return false;
    }

    Optional<String> thisToken = getOrderToken();
    EdgeEncryptedObject that = (EdgeEncryptedObject) obj;
    Optional<String> thatToken = that.getOrderToken();

    if (thisToken.isPresent() && thatToken.isPresent()) {
      return thisToken.get().equals(thatToken.get());
    }

    return fCipherText.equals(that.getCipherText());
  }

  @Override
  public int hashCode() {
    // Uses the order token's hash when getOrderToken yields one, else the cipher text's hash.
    return getOrderToken().map(String::hashCode).orElse(fCipherText.hashCode());
  }
}
