/*
 * Abstract base for sync payloads that carry a hash string, which Gson maps to the JSON key hash.
 */
package com.draritra.edgeencryption.serialize;

import com.google.gson.annotations.SerializedName;

public abstract class AParsedSyncData extends ASyncData {

    @SerializedName("hash")
    private String fHash;

    public String getHash() {
        return fHash;
    }

    public void setHash(String hash) {
        fHash = hash;
    }
}
