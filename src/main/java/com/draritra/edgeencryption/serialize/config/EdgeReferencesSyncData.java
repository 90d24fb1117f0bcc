/*
 * Hashed sync payload that lists references, each a ReferenceSerializable, under the JSON key
 * refs.
 */
package com.draritra.edgeencryption.serialize.config;

import com.google.gson.annotations.SerializedName;
import com.draritra.edgeencryption.serialize.AParsedSyncData;

import java.util.List;

public class EdgeReferencesSyncData extends AParsedSyncData {

    /**
     * Null until it is set or until parsed JSON contains refs. The getter returns this list
     * itself, not a copy.
     */
    @SerializedName("refs")
    private List<ReferenceSerializable> fReferenceSerializableList;

    public List<ReferenceSerializable> getReferenceSerializableList() {
        return fReferenceSerializableList;
    }

    public void setReferenceSerializableList(List<ReferenceSerializable> referenceSerializableList) {
        fReferenceSerializableList = referenceSerializableList;
    }
}
