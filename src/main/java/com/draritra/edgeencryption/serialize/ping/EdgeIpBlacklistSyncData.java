/*
 * Hashed sync payload that carries IP blacklist entries under the JSON key list.
 */
package com.draritra.edgeencryption.serialize.ping;

import com.google.gson.annotations.SerializedName;
import com.draritra.edgeencryption.serialize.AParsedSyncData;

import java.io.Serializable;
import java.util.List;

public class EdgeIpBlacklistSyncData extends AParsedSyncData implements Serializable {

    private static final long serialVersionUID = 2035576773066794146L;

    /**
     * Null until it is set or until parsed JSON contains list. The getter returns the list itself,
     * so edits made through it change this payload.
     */
    @SerializedName("list")
    private List<EdgeIpBlacklist> fBlacklistedIps;

    public List<EdgeIpBlacklist> getBlacklistedIps() {
        return fBlacklistedIps;
    }

    public void setBlacklistedIps(List<EdgeIpBlacklist> blacklistedIps) {
        fBlacklistedIps = blacklistedIps;
    }
}
