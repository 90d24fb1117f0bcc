/*
 * Holds one named stat reading: a key, a string value, a duration and an epoch-millisecond time
 * stamp, which Gson writes and reads under the edge_stat_* names declared here. Equality and
 * hashing use the key alone, so two readings with the same key but different values are equal and
 * collide in hash-based collections.
 */
package com.draritra.edgeencryption.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draritra.util.StringUtil;

import java.time.Instant;

public class EdgeStat
{
	public static final String EDGE_STAT_KEY = "edge_stat_key";
	public static final String EDGE_STAT_VALUE = "edge_stat_value";
	public static final String EDGE_STAT_DURATION = "edge_stat_duration";
	public static final String EDGE_STAT_TIME_STAMP = "edge_stat_time_stamp";
	public static final String PAYLOAD_TIMING_STAT_KEY = "payload_timing_stat_key";
	public static final String PAYLOAD_SIZE_STAT_KEY = "payload_size_stat_key";

	@Expose @SerializedName(value = EDGE_STAT_KEY)
	private final String fKey;
	@Expose @SerializedName(value = EDGE_STAT_VALUE)
	private String fValue;
	@Expose @SerializedName(value = EDGE_STAT_DURATION)
	private long fDuration;
	@Expose @SerializedName(value = EDGE_STAT_TIME_STAMP)
	private final long fTimeStamp;

	/**
	 * Stamps the reading with the current wall-clock time, so the time stamp is fixed when the
	 * object is built and cannot change later.
	 */
	public EdgeStat(String key, String value)
	{
		this(key, value, Instant.now().toEpochMilli());
	}

	public EdgeStat(String key, String value, long timeStamp) 
	{
		this.fKey = key;
		this.fValue = (StringUtil.nil(value) ? "" : value);
		fTimeStamp = timeStamp;
	}

	public String getValue()
	{
		return fValue;
	}

	public void setValue(String value) {
		// A null value is stored as an empty string, so after this call getValue and both string
		// forms never show "null".
		this.fValue = (value == null ? "" : value);
	}

	public String getKey() {
		return fKey;
	}

	/**
	 * Only the key is compared, matching hashCode; a null key throws NullPointerException here.
	 */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof EdgeStat))
			return false;
		EdgeStat otherEdgeStat = (EdgeStat)other;

		return this.fKey.equals(otherEdgeStat.fKey);
	}

	@Override
	public int hashCode() {
		return fKey.hashCode();
	}

	public long getDuration() {
		return fDuration;
	}

	public void setDuration(long duration) {
		fDuration = duration;
	}

	public long getTimeStamp() {
		return fTimeStamp;
	}

	/**
	 * Comma-joined key, value and time stamp; for example, key "a", value "5" and stamp 1000 give
	 * "a,5,1000". The duration is left out.
	 */
	@Override
	public String toString()
	{
		return fKey + "," + fValue + "," + fTimeStamp;
	}

	public String getNameValue()
	{
		return fKey + ":" + fValue;
	}
}
