/*
 * Checks JobState lookup by its choice string. The match is exact and case-sensitive, and unknown
 * or null input gives null. It also checks that terminal() lists the choices of the done states in
 * the order they are declared.
 */
package com.draritra.edgeencryption.jobs;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class JobStateTest {

  @Test
  void findsStatesByChoiceAndKnowsTheTerminalOnes() {
    assertEquals(JobState.CANCEL_REQUESTED, JobState.fromChoice("cancel_requested"));
    assertNull(JobState.fromChoice("Canceled"));
    assertNull(JobState.fromChoice(null));
    assertFalse(JobState.CANCEL_REQUESTED.isDone());
    assertEquals(Arrays.stream(JobState.values()).filter(JobState::isDone).map(JobState::choice).collect(Collectors.toList()),
        JobState.terminal());
  }
}
