/*
 * Holds a reason code and a free-text message. Gson maps them to the JSON keys reason and message,
 * and the class can also go through Java serialization.
 */
package com.draritra.edgeencryption.serialize;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EdgeMessage implements Serializable {

    private static final long serialVersionUID = -5551992253442973907L;

    /**
     * Gson writes and reads an enum constant by its name, so renaming INSTANCE_UPGRADE changes the
     * value on the wire.
     */
    public enum EdgeMessageReason {
        INSTANCE_UPGRADE
    };

    @SerializedName("reason")
    protected EdgeMessageReason fReason;

    @SerializedName("message")
    private String fMessage;

    public EdgeMessage(EdgeMessageReason reason, String message) {
        fReason = reason;
        fMessage = message;
    }

    /**
     * Static accessor for the serialization version constant, so it works without an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public EdgeMessageReason getReason() {
        return fReason;
    }

    public void setReason(EdgeMessageReason reason) {
        fReason = reason;
    }

    public String getMessage() {
        return fMessage;
    }

    public void setMessage(String message) {
        fMessage = message;
    }
}
