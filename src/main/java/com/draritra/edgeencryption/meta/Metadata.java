/*
 * Describes one encrypted value: key, encryption type, base64 flag, escape-type flags, length
 * limit, API spec and metadata, plus optional non-persistent data for date formats and content
 * transforms. toString hands the whole object to MetadataSerializer. Order-token accessors work
 * only when the encryption type's IV type is ORDER. Mutators rebuild the immutable protobuf
 * NonPersistentData rather than editing it.
 */
package com.draritra.edgeencryption.meta;

import com.google.protobuf.GeneratedMessage;
import com.draritra.edgeencryption.escaping.ContentEscapeType;
import com.draritra.edgeencryption.meta.api.generated.DateApiMetadataWrapper.DateApiMetadata;
import com.draritra.edgeencryption.meta.api.generated.DateTimeApiMetadataWrapper.DateTimeApiMetadata;
import com.draritra.edgeencryption.meta.generated.ApiSpecWrapper.ApiSpec;
import com.draritra.edgeencryption.meta.generated.EncryptionTypeWrapper.EncryptionType;
import com.draritra.edgeencryption.meta.generated.NonPersistentDataWrapper.NonPersistentData;
import com.draritra.edgeencryption.meta.serializer.MetadataSerializer;
import com.draritra.util.StringUtil;

import java.util.Objects;
import java.util.Optional;
import java.util.TimeZone;

import static com.draritra.edgeencryption.EdgeEncryptionSharedConstants.ORDER_TOKEN_TERMINATOR;

public class Metadata {

    private String fOrderToken;
    private final EncryptionKeyInformation fKeyInformation;
    private final EncryptionType fEncryptionType;
    private final boolean fIsBase64Encoded;
    /**
     * Bit set in which bit i marks the ContentEscapeType whose value is i; JSON (1) plus HTML (3)
     * gives 2 + 8 = 10.
     */
    private int fContentEscapeType;
    private final Integer fMaxChars;
    private NonPersistentData fNonPersistentData;
    private final ApiSpec fApiSpec;
    private final GeneratedMessage fApiMetadata;
    /**
     * Not set by the constructor, so it starts false until setEncodedMetadata is called.
     */
    private boolean fEncodedMetadata;

    public Metadata(String orderToken, EncryptionKeyInformation keyInformation, EncryptionType encryptionType, boolean base64Encoded,
                    Integer contentEscapeType, Integer maxChars, NonPersistentData nonPersistentData, ApiSpec apiSpec, GeneratedMessage apiMetadata) {
        fOrderToken = orderToken;
        fKeyInformation = keyInformation;
        fEncryptionType = encryptionType;
        fIsBase64Encoded = base64Encoded;
        // A null argument becomes 0, a set with no flags.
        fContentEscapeType = contentEscapeType == null ? ContentEscapeType.SKIP_XML_ESCAPE.getValue() : contentEscapeType;
        fMaxChars = maxChars;
        fNonPersistentData = nonPersistentData;
        fApiSpec = apiSpec;
        fApiMetadata = apiMetadata;
    }

    /**
     * Yields an empty string in unordered mode, otherwise the token followed by
     * ORDER_TOKEN_TERMINATOR.
     */
    public String getOrderTokenFieldValue() {
        if (!isOrdered()) {
            return "";
        }

        return fOrderToken + ORDER_TOKEN_TERMINATOR;
    }

    public boolean isOrdered() {
        // Calling equals on the ORDER constant makes a null IV type yield false; fEncryptionType
        // itself must not be null.
        return EncryptionType.IvType.ORDER.equals(fEncryptionType.getIvType());
    }

    public EncryptionKeyInformation getKeyInformation() {
        return fKeyInformation;
    }

    public EncryptionType getEncryptionType() {
        return fEncryptionType;
    }

    public boolean isBase64Encoded() {
        return fIsBase64Encoded;
    }

    /**
     * Adds one flag to the existing set: with 2 (JSON) stored, adding HTML sets bit 3 and stores
     * 10. Adding a flag already present leaves the value unchanged. Bits above the enum's range
     * are dropped during the conversion.
     */
    public void addContentTypeMetaData(ContentEscapeType contentEscapeType) {
        if (contentEscapeType == null) {
            throw new IllegalArgumentException("addContentTypeMetaData cannot be called with a null parameter");
        }
        fContentEscapeType = ContentEscapeType.getNewEscapeTypeValue(fContentEscapeType, contentEscapeType);
    }

    public void addDateTimeMetaData(String dateTimeFormat, String dateFormat, TimeZone timeZone) {
        // Only dateFormat is checked for emptiness; dateTimeFormat is passed straight to the
        // builder.
        if (StringUtil.nil(dateFormat)) {
            throw new IllegalArgumentException("addDateTimeMetaData cannot be called with empty format");
        }
        Objects.requireNonNull(timeZone, "Timezone provided to addDateTimeMetaData cannot be null");

        NonPersistentData.Builder builder;
        // Starting from the existing message keeps fields set earlier, such as the content
        // transform type.
        if (fNonPersistentData == null) {
            builder = NonPersistentData.newBuilder();
        } else {
            builder = fNonPersistentData.toBuilder();
        }

        builder.setDateTimeFormat(dateTimeFormat);
        builder.setDateFormat(dateFormat);
        // The zone is stored by its ID string, not as an object.
        builder.setTimeZone(timeZone.getID());

        fNonPersistentData = builder.build();
    }

    public void setEdgeContentTransformerType(int transformerType) {
        NonPersistentData.Builder builder;
        // Same copy-then-rebuild pattern as addDateTimeMetaData, so the date settings survive.
        if (fNonPersistentData == null) {
            builder = NonPersistentData.newBuilder();
        } else {
            builder = fNonPersistentData.toBuilder();
        }

        builder.setContentTransformType(transformerType);
        fNonPersistentData = builder.build();
    }

    public int getEdgeContentTransformerType() {
        // With no non-persistent data, the transform type is 0, the same as protobuf's default for
        // an unset int field.
        if (fNonPersistentData == null) {
            return 0;
        }
        return fNonPersistentData.getContentTransformType();
    }

    public Optional<NonPersistentData> getNonPersistentData() {
        return Optional.ofNullable(fNonPersistentData);
    }

    public Optional<Integer> getMaxChars() {
        return Optional.ofNullable(fMaxChars);
    }

    /**
     * Allowed only in ordered mode; otherwise it throws UnsupportedOperationException.
     */
    public void setOrderToken(String orderToken) {
        if (!isOrdered()) {
            throw new UnsupportedOperationException("Invalid call to setOrderToken for a non order-preserving encryption mode.");
        }
        fOrderToken = orderToken;
    }

    /**
     * Throws in unordered mode; in ordered mode the Optional is empty if no token was set.
     */
    public Optional<String> getOrderToken() {
        if (!isOrdered()) {
            throw new UnsupportedOperationException("Invalid call to getOrderToken for a non order-preserving encryption mode.");
        }

        return Optional.ofNullable(fOrderToken);
    }

    public Optional<ApiSpec> getApiSpec() { return Optional.ofNullable(fApiSpec); }

    public Optional<GeneratedMessage> getApiMetadata() { return Optional.ofNullable(fApiMetadata); }

    public Optional<DateApiMetadata> getDateApiMetadata() {
        // Absent API metadata gives the default instance, so callers get default values. A message
        // of another type gives an empty Optional.
        if (fApiMetadata == null) {
            return Optional.of(DateApiMetadata.getDefaultInstance());
        } else if (fApiMetadata instanceof DateApiMetadata) {
            return Optional.of((DateApiMetadata) fApiMetadata);
        }
        return Optional.empty();
    }

    public int getContentEscapeType() { return fContentEscapeType; }

    public Optional<DateTimeApiMetadata> getDateTimeApiMetadata() {
        // Follows the same three-way rule as getDateApiMetadata, for the date-time message type.
        if (fApiMetadata == null) {
            return Optional.of(DateTimeApiMetadata.getDefaultInstance());
        } else if (fApiMetadata instanceof DateTimeApiMetadata) {
            return Optional.of((DateTimeApiMetadata) fApiMetadata);
        }
        return Optional.empty();
    }

    public void setEncodedMetadata(boolean encodedMetadata) {
        fEncodedMetadata = encodedMetadata;
    }

    public boolean isEncodedMetadata() {
        return fEncodedMetadata;
    }

    @Override
    public String toString() {
        return MetadataSerializer.serialize(this);
    }

    /**
     * fContentEscapeType and fEncodedMetadata are left out, so objects differing only in these
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Metadata metadata = (Metadata) o;
        return fIsBase64Encoded == metadata.fIsBase64Encoded &&
                Objects.equals(fOrderToken, metadata.fOrderToken) &&
                Objects.equals(fKeyInformation, metadata.fKeyInformation) &&
                Objects.equals(fEncryptionType, metadata.fEncryptionType) &&
                Objects.equals(fMaxChars, metadata.fMaxChars) &&
                Objects.equals(fNonPersistentData, metadata.fNonPersistentData) &&
                Objects.equals(fApiSpec, metadata.fApiSpec) &&
                Objects.equals(fApiMetadata, metadata.fApiMetadata);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, keeping the two consistent.
        return Objects.hash(fOrderToken, fKeyInformation, fEncryptionType, fIsBase64Encoded, fMaxChars, fNonPersistentData, fApiSpec, fApiMetadata);
    }

    /**
     * Afterwards getNonPersistentData is empty and getEdgeContentTransformerType returns 0; later
     * setters start a fresh builder.
     */
    public void clearNonPersistedMetadata() {
        fNonPersistentData = null;
    }
}
