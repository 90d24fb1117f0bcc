/*
 * Describes how one stat monitor runs for one proxy: whether it is active, its start delay and its
 * repeat interval. The Gson names are the constants declared beside the table name. Key and proxy
 * are final and have no setters, and the other fields are also set only by the constructor.
 * Equality and hashing cover all five fields.
 */
package com.draritra.edgeencryption.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EdgeStatMonitorConfig
{
	// Table fields definitions
	public static final String EDGE_STAT_MONITOR_TABLENAME = "sys_edge_stat_monitor";
	public static final String EDGE_STAT_MONITOR_KEY = "edge_stat_monitor_key";
	public static final String EDGE_STAT_PROXY = "proxy";
	public static final String EDGE_STAT_ACTIVE = "active";
	public static final String EDGE_STAT_START_DELAY = "monitor_start_delay";
	public static final String EDGE_STAT_REPEAT_INTERVAL = "monitor_repeat_interval";

	//Field details
	@Expose @SerializedName(value=EDGE_STAT_MONITOR_KEY)
	private final String fMonitorKey;
	@Expose @SerializedName(value=EDGE_STAT_PROXY)
	private final String fProxy;
	@Expose @SerializedName(value=EDGE_STAT_ACTIVE)
	private boolean fActive = true;
	@Expose @SerializedName(value=EDGE_STAT_START_DELAY)
	private int fStartDelay;
	@Expose @SerializedName(value=EDGE_STAT_REPEAT_INTERVAL)
	private int fRepeatInterval;

	/**
	 * The repeat interval comes before the start delay here, the reverse of the field order. Both
	 * are int, so swapped arguments still compile and silently store the wrong timings.
	 */
	public EdgeStatMonitorConfig(String monitorKey, String proxy, boolean active, int repeatInterval, int startDelay) {
		fMonitorKey = monitorKey;
		fProxy = proxy;
		fActive = active;
		fRepeatInterval = repeatInterval;
		fStartDelay = startDelay;
	}

	public String getMonitorKey() {
		return fMonitorKey;
	}

	public String getProxy() {
		return fProxy;
	}

	public boolean isActive() {
		return fActive;
	}

	public int getStartDelay() {
		return fStartDelay;
	}

	public int getRepeatInterval() {
		return fRepeatInterval;
	}

	@Override
	public String toString() {
		return "EdgeStatMonitorConfig{" +
				"fMonitorKey='" + fMonitorKey + '\'' +
				", fProxy='" + fProxy + '\'' +
				", fActive=" + fActive +
				", fStartDelay=" + fStartDelay +
				", fRepeatInterval=" + fRepeatInterval +
				'}';
	}

	/**
	 * Two configs for the same monitor and proxy are unequal if only the active flag or one timing
	 * differs. A null key or proxy in this object throws NullPointerException.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		EdgeStatMonitorConfig that = (EdgeStatMonitorConfig) o;

		if (fActive != that.fActive) return false;
		if (fStartDelay != that.fStartDelay) return false;
		if (fRepeatInterval != that.fRepeatInterval) return false;
		if (!fMonitorKey.equals(that.fMonitorKey)) return false;
		return fProxy.equals(that.fProxy);
	}

	/**
	 * Folds the same five fields as equals with multiplier 31, and active adds 1 or 0, so equal
	 * configs always hash alike.
	 */
	@Override
	public int hashCode() {
		int result = fMonitorKey.hashCode();
		result = 31 * result + fProxy.hashCode();
		result = 31 * result + (fActive ? 1 : 0);
		result = 31 * result + fStartDelay;
		result = 31 * result + fRepeatInterval;
		return result;
	}
}
