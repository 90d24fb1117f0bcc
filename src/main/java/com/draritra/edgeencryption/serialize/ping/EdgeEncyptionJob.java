/*
 * One job record with ten string fields mapped to snake_case JSON keys, used by both the
 * assigned-job and job-status lists. The constructor sets only the id, state, message and times.
 * Job type, table, field, key and version come from setters or from Gson. All values, the times
 * included, stay as strings, so nothing is parsed or validated here.
 */
package com.draritra.edgeencryption.serialize.ping;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EdgeEncyptionJob implements Serializable {

    private static final long serialVersionUID = -2278370205704924202L;

    @SerializedName("id")
    private String fId;
    
    @SerializedName("job_type")
    private String fJobType;
    
    @SerializedName("table")
    private String fTable;
    
    @SerializedName("field")
    private String fField;
    
    /**
     * Kept exactly as received; this class never reads or transforms it.
     */
    @SerializedName("key")
    private String fKey;
    
    @SerializedName("version")
    private String fVersion;
    
    @SerializedName("state")
    private String fState;
    
    @SerializedName("message")
    private String fMessage;
    
    /**
     * Start and end times are plain strings, so comparing them or computing a duration means
     * parsing them first.
     */
    @SerializedName("start_time")
    private String fStartTime;
    
    @SerializedName("end_time")
    private String fEndTime;

    /**
     * A job built this way has null jobType, table, field, key and version until they are set.
     */
    public EdgeEncyptionJob(String id, String state, String message, String startTime, String endTime) {
        fId = id;
        fState = state;
        fMessage = message;
        fStartTime = startTime;
        fEndTime = endTime;
    }

    public String getId() {
        return fId;
    }

    public void setId(String id) {
        fId = id;
    }

    public String getJobType() {
        return fJobType;
    }

    public void setJobType(String jobType) {
        fJobType = jobType;
    }

    public String getTable() {
        return fTable;
    }

    public void setTable(String table) {
        fTable = table;
    }

    public String getField() {
        return fField;
    }

    public void setField(String field) {
        fField = field;
    }

    public String getKey() {
        return fKey;
    }

    public void setKey(String key) {
        fKey = key;
    }

    public String getVersion() {
        return fVersion;
    }

    public void setVersion(String version) {
        fVersion = version;
    }

    public String getState() {
        return fState;
    }

    public void setState(String state) {
        fState = state;
    }

    public String getMessage() {
        return fMessage;
    }

    public void setMessage(String message) {
        fMessage = message;
    }

    public String getStartTime() {
        return fStartTime;
    }

    public void setStartTime(String startTime) {
        fStartTime = startTime;
    }

    public String getEndTime() {
        return fEndTime;
    }

    public void setEndTime(String endTime) {
        fEndTime = endTime;
    }
}
