/*
 * Checks how GlideMavenArtifactVersion splits a version string into major, minor, incremental and
 * build numbers, a qualifier and a track. It also checks how versions are ordered and compared.
 * Each test builds instances through the version helper and checks the parsed fields, the string
 * form, equality, hashing and ordering.
 */
package com.draritra.maven;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.jupiter.api.Assertions.*;

class GlideMavenArtifactVersionTest {

  private static GlideMavenArtifactVersion version(String text) {
    return new GlideMavenArtifactVersion(text);
  }

  @Test
  void parsesVersionParts() {
    GlideMavenArtifactVersion version = version("1.2.3.4-rc-1");

    assertEquals(1, version.getMajorVersion());
    assertEquals(2, version.getMinorVersion());
    assertEquals(3, version.getIncrementalVersion());
    assertEquals(4, version.getBuildNumber());
    assertEquals("rc-1", version.getQualifier());
    assertEquals("master", version.getTrack());
    assertEquals("1.2.3.4-rc-1", version.toString());
    // The expected string is normalised: the leading zero of 01 is dropped, the empty part between
    // the dots is skipped, and a bare trailing dash leaves no qualifier.
    assertEquals("1.2", version("01..2-").toString());
  }

  @Test
  void readsTheTrackFromANonNumericSecondPart() {
    GlideMavenArtifactVersion version = version("7.madrid.3");

    assertEquals("madrid", version.getTrack());
    assertEquals(0, version.getMinorVersion());
    assertEquals(3, version.getIncrementalVersion());
    assertEquals("", version.getQualifier());
  }

  @Test
  void comparesPartByPart() {
    assertEquals(version("1"), version("1.0"));
    // Four inputs give a set of two, so neither trailing zero parts nor the case of a qualifier
    // may change equals or hashCode.
    assertEquals(2, new HashSet<>(Arrays.asList(version("1"), version("1.0"), version("1-RC"), version("1.0-rc"))).size());
    assertTrue(version("1.10").compareTo(version("1.9")) > 0);
    assertTrue(version("1-rc").compareTo(version("1")) < 0);
    assertTrue(version("1-sp").compareTo(version("1")) > 0);
    assertTrue(version("1-SNAPSHOT").compareTo(version("1-alpha")) < 0);
    assertTrue(version("1-final").compareTo(version("1-ga")) > 0);
    assertTrue(version("1.x").compareTo(version("1.0")) < 0);
  }

  @Test
  void ignoresTracksWhenAsked() {
    assertNotEquals(0, version("1.foo.2").compareTo(version("1.bar.2")));
    assertEquals(0, version("1.foo.2").compareToIgnoreTrack(version("1.bar.2")));
    assertTrue(version("1.foo.2").compareToIgnoreTrack(version("1.bar.3")) < 0);
    assertTrue(version("1.foo.2-rc").compareToIgnoreTrack(version("1.bar.2")) < 0);
  }
}
