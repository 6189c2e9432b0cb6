/*
 * Exercises DatabaseConfig against the database.config file one directory up. store and load
 * round-trip a changed database name. Missing detect keys, or a missing file, leave the detect
 * flags false. Each test saves the file's bytes first and writes them back in finally, so the file
 * is restored even when an assertion fails.
 */
package ixnelin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

public class DatabaseConfigTest {

  @Test
  public void storeWritesASetValueThatTheNextLoadReads() throws Exception {
    Path file = Paths.get("../database.config");
    byte[] shipped = Files.readAllBytes(file);
    try {
      DatabaseConfig config = new DatabaseConfig();
      config.load();
      // Expects the file to name localhost as host and to leave team detection off.
      assertEquals("localhost", config.getSqlHost());
      assertFalse(config.isDetectTeams());

      config.setSqlDB("otherGame");
      config.store();
      DatabaseConfig reloaded = new DatabaseConfig();
      reloaded.load();
      assertEquals("otherGame", reloaded.getSqlDB());
      // A key that was not changed must survive the store.
      assertEquals(config.getSqlUser(), reloaded.getSqlUser());
    } finally {
      Files.write(file, shipped);
    }
  }

  @Test
  public void loadWithoutDetectKeysOrWithoutTheFileLeavesTheFlagsFalse() throws Exception {
    Path file = Paths.get("../database.config");
    byte[] shipped = Files.readAllBytes(file);
    try {
      Files.write(file, "Host=localhost\nDB=ixnelin\n".getBytes());
      DatabaseConfig withoutKeys = new DatabaseConfig();
      withoutKeys.load();
      assertFalse(withoutKeys.isDetectPlaying());
      assertFalse(withoutKeys.isDetectTeams());

      // With the file gone, load leaves the host null instead of throwing.
      Files.delete(file);
      DatabaseConfig withoutFile = new DatabaseConfig();
      withoutFile.load();
      assertNull(withoutFile.getSqlHost());
      assertFalse(withoutFile.isDetectTeams());
    } finally {
      Files.write(file, shipped);
    }
  }
}
