package com.draritra.edgeencryption.stats;

/**
 * Each constant describes one stat monitor job. The constructor clamps the declared numbers, so
 * the getters can return values other than those written in the list.
 */
public enum EdgeStatDefinition
{
	// Format: NAME(<id>, <start delay>, <repeat interval or 0 for one shot>, <class for job>, <replace in queue>, <default value>, <preserve>)
	ERROR_CODE("edgeencryption_error_code", 2, 10, "EdgeErrorCodeCounterMonitor", false, "-1", false),
	PROXY_MEMORY_USAGE("proxy_memory_usage", 1, 30, "EdgeProxyMemoryUsageMonitor", false, "-1", false),
	PROXY_CPU_USAGE("proxy_cpu_usage", 0, 30, "EdgeProxyCPUsageMonitor", false, "-1", false),
	PROXY_DISK_USAGE("proxy_disk_usage", 5, 30, "EdgeProxyDiskUsageMonitor", false, "-1", false),
	/**
	 * PROXY_HOST_TYPE and PROXY_OS_VERSION are the only one-shot stats (interval 0), and the only
	 * ones marked preserve.
	 */
	PROXY_HOST_TYPE("proxy_host_type", 0, 0, "EdgeHostTypeMonitor", false, "-1", true),
	PROXY_LATENCY("proxy_latency", 4, 30, "EdgeLatencyMonitor", false, "-1", false),
	PROXY_OS_VERSION("proxy_os_version", 0, 0, "EdgeOSVersionMonitor", false, "-1", true),
	TIMING_METRIC_PROXY_REQUEST("timing_proxy_request", 1, 30, "EdgeProxyRequestTimingMonitor", false, "-1", false),
	TIMING_METRIC_RULES_TOTAL("timing_rules_total", 2, 30, "EdgeEncryptionRulesTimingMonitor", false, "-1", false),
	TIMING_METRIC_ROUND_TRIP("timing_round_trip", 3, 30, "EdgeRoundTripTimingMonitor", false, "-1", false),
	TIMING_METRIC_PROXY_RESPONSE("timing_proxy_response", 4, 30, "EdgeProxyResponseTimingMonitor", false, "-1", false),
	TIMING_METRIC_TOTAL_TIME("timing_total_time", 5, 30, "EdgeTotalMetricTimingMonitor", false, "-1", false),
	;

	private static final int DEFAULT_START_DELAY = 1;	// minimum start delay
	private static final int DEFAULT_RUN_INTERVAL = 0;	// run once

	private final String fID;
	private final int fInterval;
	private final int fStartDelay;
	private final String fClassForName;
	private final boolean fReplaceInQueue;
	private final boolean fPreserve;
	private final String fDefaultValue;

	/**
	 * Ctor for EdgeStatDefinition
	 *
	 * @param id The unique identifier for this monitor
	 * @param startDelay The start delay; values below the default use the default start delay
	 * @param repeatInterval The repeat interval; values below the default use the default repeat interval
	 * @param classForName Class name for the monitor class
	 * @param replaceInQueue True if this monitor should be replaced, false to add if missing
	 * @param defaultValue The default value for this stat
	 * @param preserve True if this stat value should be preserved, false to simply reset
     */
	EdgeStatDefinition(String id, int startDelay, int repeatInterval, String classForName, boolean replaceInQueue, String defaultValue, boolean preserve)
	{
		fID = id;
		// Start delays below 1 become 1. PROXY_CPU_USAGE, PROXY_HOST_TYPE and PROXY_OS_VERSION
		// declare 0 but report 1; ERROR_CODE keeps its 2.
		fStartDelay = Math.max(DEFAULT_START_DELAY, startDelay);
		// A negative interval becomes 0, which makes the stat a one-shot; 30 stays 30.
		fInterval = Math.max(DEFAULT_RUN_INTERVAL, repeatInterval);
		fClassForName = classForName;
		fReplaceInQueue = replaceInQueue;
		fDefaultValue = defaultValue;
		fPreserve = preserve;
	}

	public String getID()
	{
		return fID;
	}

	/**
	 * List the defaulted interval value for this stat.  Monitors periodically update stat values
	 *
	 * @return The default time interval
	 */
	public int getInterval()
	{
		return fInterval;
	}

	/**
	 * List the default value for this stat
	 *
	 * @return The default value
	 */
	public String getDefaultValue()
	{
		return fDefaultValue;
	}

	/**
	 * Replaceable stat monitors are replaced on the execution queue
	 *
	 * @return  true is this monitor should be replaced on the execution queue, false to leave in place
	 */
	public boolean isReplacementStat()
	{
		return fReplaceInQueue;
	}

	/**
	 * Should this stat value be preserved or simply reset
	 *
	 * @return true if value should be preserved, false to simply reset
     */
	public boolean isPreservable() {
		return fPreserve;
	}

	/**
	 * List the defaulted start delay value for this stat
	 *
	 * @return The default start delay
	 */
	public int getStartDelay()
	{
		return fStartDelay;
	}

	/**
	 * @return true is this stat is a scheduled job, false if it is a one-shot
     */
	public boolean isScheduledJob() {
		// Only a positive interval makes the stat repeat; after clamping, 0 is the only other
		// possible value.
		return fInterval > 0;
	}

	public String getClassForName() {
		return fClassForName;
	}
}
