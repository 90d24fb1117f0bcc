/*
 * One IP blacklist entry: the address, an active flag held as text, a signature, a sys_id and a
 * proxy_guid. Every field is read through a getter, and all fields except the IP are final.
 */
package com.draritra.edgeencryption.serialize.ping;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EdgeIpBlacklist implements Serializable {

    private static final long serialVersionUID = -2693430339860901678L;

    @SerializedName("ip")
    private String fIpAddress;

    /**
     * Holds the raw JSON text; isActive turns it into a boolean.
     */
    @SerializedName("active")
    private final String fActive;

    @SerializedName("signature")
    private final String fSignature;

    @SerializedName("sys_id")
    private final String fSysId;

    @SerializedName("proxy_guid")
    private final String fProxyGuid;

    public EdgeIpBlacklist(String ipAddress, String active, String signature, String sysId, String proxyGuid) {
        fIpAddress = ipAddress;
        fActive = active;
        fSignature = signature;
        fSysId = sysId;
        fProxyGuid = proxyGuid;
    }

    public String getActive() {
        return fActive;
    }

    /**
     * Boolean.valueOf gives true only for the text true in any letter case. Null, an empty string,
     * or other text such as 1 or yes all give false.
     */
    public boolean isActive() {
        return Boolean.valueOf(fActive);
    }

    public String getSignature() {
        return fSignature;
    }

    public String getSysId() {
        return fSysId;
    }

    public String getIpAddress() {
        return fIpAddress;
    }

    public String getProxyGuid() {
        return fProxyGuid;
    }
}
