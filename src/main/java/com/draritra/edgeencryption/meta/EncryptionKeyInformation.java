/*
 * Immutable value pairing a required key alias with an optional version. Equality and hashing use
 * both fields, so the same alias with and without a version counts as two different keys.
 */
package com.draritra.edgeencryption.meta;

import com.draritra.util.StringUtil;

import java.util.Objects;
import java.util.Optional;

public class EncryptionKeyInformation {
    private final String fKeyAlias;
    private final Integer fKeyVersion;

    public EncryptionKeyInformation(String keyAlias) {
        this(keyAlias, null);
    }
    /**
     * The alias is rejected with IllegalArgumentException when StringUtil.nil flags it; a null
     * version means unversioned.
     */
    public EncryptionKeyInformation(String keyAlias, Integer keyVersion) {
        if (StringUtil.nil(keyAlias)) {
            throw new IllegalArgumentException("Key alias cannot be null or empty");
        }
        fKeyAlias = keyAlias;
        fKeyVersion = keyVersion;
    }

    public String getKeyAlias() {
        return fKeyAlias;
    }
    /**
     * An unversioned key gives an empty Optional rather than null.
     */
    public Optional<Integer> getKeyVersion() {
        return Optional.ofNullable(fKeyVersion);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EncryptionKeyInformation that = (EncryptionKeyInformation) o;
        return Objects.equals(fKeyAlias, that.fKeyAlias) && Objects.equals(fKeyVersion, that.fKeyVersion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fKeyAlias, fKeyVersion);
    }
}
