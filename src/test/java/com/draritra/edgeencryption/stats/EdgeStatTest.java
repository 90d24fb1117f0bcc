/*
 * Checks EdgeStat and EdgeStatMonitorConfig JSON through a Gson that writes only fields marked
 * @Expose. It also checks equality by key, the empty-string default for a null value, and the
 * fixed settings of a few EdgeStatDefinition entries.
 */
package com.draritra.edgeencryption.stats;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.junit.jupiter.api.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class EdgeStatTest {
  private final Gson fGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

  @Test
  void writesStatsThroughExposedFields() {
    // Duration is set after construction. The JSON holds key, value, duration and timestamp in
    // that order.
    EdgeStat stat = new EdgeStat(EdgeStatDefinition.PROXY_LATENCY.getID(), "12", 5L);
    stat.setDuration(3);

    assertEquals("{\"edge_stat_key\":\"proxy_latency\",\"edge_stat_value\":\"12\",\"edge_stat_duration\":3,"
        + "\"edge_stat_time_stamp\":5}", fGson.toJson(stat));
    EdgeStat read = fGson.fromJson(fGson.toJson(stat), EdgeStat.class);
    assertEquals("12", read.getValue());
    assertEquals(5L, read.getTimeStamp());
  }

  @Test
  void identifiesStatsByKey() {
    // Two stats with the same key but different values and timestamps collapse into one set entry,
    // so equality and hashing go by key alone.
    Set<EdgeStat> stats = new HashSet<>();
    stats.add(new EdgeStat("k", "1", 1L));
    stats.add(new EdgeStat("k", "2", 2L));

    assertEquals(1, stats.size());
    assertNotEquals(new EdgeStat("k", "1"), new EdgeStat("other", "1"));
    // A null value reads back as the empty string.
    assertEquals("", new EdgeStat("k", null).getValue());
  }

  @Test
  void clampsStatDefinitions() {
    // These are the expected start delays, interval and flags of individual definitions.
    assertEquals(1, EdgeStatDefinition.PROXY_CPU_USAGE.getStartDelay());
    assertEquals(2, EdgeStatDefinition.ERROR_CODE.getStartDelay());
    assertEquals(10, EdgeStatDefinition.ERROR_CODE.getInterval());
    assertTrue(EdgeStatDefinition.ERROR_CODE.isScheduledJob());
    assertFalse(EdgeStatDefinition.PROXY_HOST_TYPE.isScheduledJob());
    assertTrue(EdgeStatDefinition.PROXY_OS_VERSION.isPreservable());
  }

  @Test
  void writesMonitorConfigThroughExposedFields() {
    // The fourth argument becomes monitor_repeat_interval (30) and the fifth becomes
    // monitor_start_delay (4). Swapping them gives a config that is not equal.
    EdgeStatMonitorConfig config = new EdgeStatMonitorConfig("proxy_latency", "proxy1", false, 30, 4);

    String json = fGson.toJson(config);

    assertEquals("{\"edge_stat_monitor_key\":\"proxy_latency\",\"proxy\":\"proxy1\",\"active\":false,"
        + "\"monitor_start_delay\":4,\"monitor_repeat_interval\":30}", json);
    assertEquals(config, fGson.fromJson(json, EdgeStatMonitorConfig.class));
    assertNotEquals(config, new EdgeStatMonitorConfig("proxy_latency", "proxy1", false, 4, 30));
  }
}
