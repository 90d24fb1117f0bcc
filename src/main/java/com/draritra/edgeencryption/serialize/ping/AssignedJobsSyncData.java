/*
 * Hashed sync payload that carries a list of EdgeEncyptionJob entries read from the JSON key jobs.
 */
package com.draritra.edgeencryption.serialize.ping;

import com.google.gson.annotations.SerializedName;
import com.draritra.edgeencryption.serialize.AParsedSyncData;

import java.io.Serializable;
import java.util.List;

public class AssignedJobsSyncData extends AParsedSyncData implements Serializable {

    private static final long serialVersionUID = -6125809268210636703L;

    /**
     * A payload without jobs leaves this list null, so check it before iterating.
     */
    @SerializedName("jobs")
    private List<EdgeEncyptionJob> fAssignedJobs = null;

    public List<EdgeEncyptionJob> getAssignedJobs() {
        return fAssignedJobs;
    }

    public void setAssignedJobs(List<EdgeEncyptionJob> assignedJobs) {
        fAssignedJobs = assignedJobs;
    }
}
