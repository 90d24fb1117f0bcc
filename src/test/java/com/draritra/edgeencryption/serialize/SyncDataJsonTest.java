/*
 * Checks how Gson maps the sync payload classes to JSON. It covers assigned and current jobs, the
 * IP blacklist, table references, the certificate, the CSR, tokenization patterns, messages and
 * stat responses, including their JSON key names and the defaults for missing or unknown input.
 */
package com.draritra.edgeencryption.serialize;

import com.draritra.edgeencryption.serialize.config.EdgeReferencesSyncData;
import com.draritra.edgeencryption.serialize.ping.AssignedJobsSyncData;
import com.draritra.edgeencryption.serialize.ping.AuthenticationCSR;
import com.draritra.edgeencryption.serialize.ping.CurrentJobsSyncData;
import com.draritra.edgeencryption.serialize.ping.EdgeEncyptionJob;
import com.draritra.edgeencryption.serialize.ping.EdgeIpBlacklistSyncData;
import com.draritra.edgeencryption.serialize.ping.SignedCertSyncData;
import com.draritra.edgeencryption.serialize.ping.TokenizationPattern;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.*;

class SyncDataJsonTest {
  /**
   * The pattern keeps milliseconds and the zone offset for Date fields such as the one in the CSR.
   */
  private final Gson fGson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();

  @Test
  void readsAssignedJobs() {
    // Snake-case keys such as job_type and start_time fill the job's fields, and the "jobs" array
    // becomes getAssignedJobs.
    AssignedJobsSyncData data = fGson.fromJson("{\"hash\":\"h1\",\"jobs\":[{\"id\":\"j1\",\"job_type\":\"mass_encrypt\","
        + "\"table\":\"incident\",\"field\":\"description\",\"key\":\"k\",\"version\":\"2\",\"state\":\"waiting\","
        + "\"message\":\"m\",\"start_time\":\"s\",\"end_time\":\"e\"}]}", AssignedJobsSyncData.class);

    assertEquals("h1", data.getHash());
    EdgeEncyptionJob job = data.getAssignedJobs().get(0);
    assertEquals(Arrays.asList("j1", "mass_encrypt", "incident", "description", "k", "2", "waiting", "m", "s", "e"),
        Arrays.asList(job.getId(), job.getJobType(), job.getTable(), job.getField(), job.getKey(), job.getVersion(),
            job.getState(), job.getMessage(), job.getStartTime(), job.getEndTime()));
  }

  @Test
  void writesCurrentJobsUnderStatuses() {
    CurrentJobsSyncData data = new CurrentJobsSyncData();
    // The job list is written under the key "statuses", each entry with snake-case keys such as
    // end_time.
    data.setCurrentJobs(Collections.singletonList(new EdgeEncyptionJob("j1", "complete", "done", "s", "e")));

    JsonObject json = fGson.toJsonTree(data).getAsJsonObject();

    assertEquals("complete", json.getAsJsonArray("statuses").get(0).getAsJsonObject().get("state").getAsString());
    assertEquals("e", json.getAsJsonArray("statuses").get(0).getAsJsonObject().get("end_time").getAsString());
  }

  @Test
  void readsConfigurationPayloads() {
    // The string "TRUE" reads as active, and the "list" array becomes getBlacklistedIps.
    EdgeIpBlacklistSyncData blacklist = fGson.fromJson("{\"list\":[{\"ip\":\"192.0.2.1\",\"active\":\"TRUE\","
        + "\"signature\":\"sig\",\"sys_id\":\"id\",\"proxy_guid\":\"g\"}]}", EdgeIpBlacklistSyncData.class);
    EdgeReferencesSyncData references = fGson.fromJson("{\"hash\":\"h\",\"refs\":[{\"reference_table\":\"sys_user\","
        + "\"table_name\":\"incident\",\"element_name\":\"caller_id\"}]}", EdgeReferencesSyncData.class);

    assertTrue(blacklist.getBlacklistedIps().get(0).isActive());
    assertEquals("192.0.2.1", blacklist.getBlacklistedIps().get(0).getIpAddress());
    assertEquals("g", blacklist.getBlacklistedIps().get(0).getProxyGuid());
    assertEquals("sys_user", references.getReferenceSerializableList().get(0).getReferenceTable());
    assertEquals("caller_id", references.getReferenceSerializableList().get(0).getElementName());
  }

  @Test
  void roundTripsProxyPayloads() {
    SignedCertSyncData cert = new SignedCertSyncData();
    cert.setCert("-----BEGIN CERTIFICATE-----");
    // The Date has 123 milliseconds, which survive the round trip only because the Gson pattern
    // includes SSS.
    AuthenticationCSR csr = new AuthenticationCSR("proxy1", "1.0", "db", new byte[] {1, 2, 3}, new Date(1700000000123L));
    TokenizationPattern pattern = new TokenizationPattern("ssn", Arrays.asList("\\d", "\\d"), true);

    assertEquals(cert, fGson.fromJson(fGson.toJson(cert), SignedCertSyncData.class));
    assertEquals(csr, fGson.fromJson(fGson.toJson(csr), AuthenticationCSR.class));
    assertEquals(pattern, fGson.fromJson(fGson.toJson(pattern), TokenizationPattern.class));
    JsonObject csrJson = fGson.toJsonTree(csr).getAsJsonObject();
    // The CSR uses hyphenated keys, and its byte array is written as a JSON array with one number
    // per byte.
    assertEquals("proxy1", csrJson.get("proxy-name").getAsString());
    assertEquals(3, csrJson.getAsJsonArray("proxy-csr").size());
    // A pattern whose JSON has no advanced key reads advanced as false.
    assertFalse(fGson.fromJson("{\"name\":\"n\"}", TokenizationPattern.class).getAdvanced());
  }

  @Test
  void writesMessagesAndStatResponses() {
    EdgeMessage message = fGson.fromJson(fGson.toJson(new EdgeMessage(EdgeMessage.EdgeMessageReason.INSTANCE_UPGRADE, "upgrade")),
        EdgeMessage.class);
    EdgeStatResponse response = fGson.fromJson("{\"message\":\"ok\",\"statusCode\":\"200\"}", EdgeStatResponse.class);

    assertEquals(EdgeMessage.EdgeMessageReason.INSTANCE_UPGRADE, message.getReason());
    assertEquals("upgrade", message.getMessage());
    // A reason name that matches no enum constant reads as null rather than failing.
    assertNull(fGson.fromJson("{\"reason\":\"OTHER\"}", EdgeMessage.class).getReason());
    assertEquals("200", response.getStatusCode());
    // Serializing writes exactly the two fields, in this order.
    assertEquals("{\"message\":\"ok\",\"statusCode\":\"200\"}", fGson.toJson(response));
  }
}
