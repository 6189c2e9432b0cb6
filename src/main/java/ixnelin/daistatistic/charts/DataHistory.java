package ixnelin.daistatistic.charts;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import ixnelin.daistatistic.StatisticDialog;
import ixnelin.db.DatabaseConfig;

/**
 * The logged values of the game, read from the table statistic of the database named in
 * database.config. Every array has one value per cycle, index = cycle, from 0 to the last cycle of
 * the game; a cycle without a row is 0.
 */
public class DataHistory {

  /**
   * Opened once and then shared by every query here, by Register and by the test helper.
   */
  private static Connection connection = null;

  /**
   * The one connection, opened on first use.
   */
  public static Connection getConnection() throws SQLException {
    if (connection == null) {
      DatabaseConfig config = DatabaseConfig.getInstance();
      connection = DriverManager.getConnection("jdbc:mariadb://" + config.getSqlHost() + "/"
          + config.getSqlDB(), config.getSqlUser(), config.getSqlPassword());
    }
    return connection;
  }

  private static int cycleCount() throws SQLException {
    // Cycles start at 0, so the count is the largest cycle plus 1: cycles 0 to 4 give 5. An empty
    // table gives 0 through COALESCE, so every array is empty.
    try (ResultSet rs = getConnection().createStatement().executeQuery(
        "SELECT COALESCE(MAX(cycle) + 1, 0) FROM statistic")) {
      rs.next();
      return rs.getInt(1);
    }
  }

  public static double[] getCycleArray() {
    try {
      // The x values are the cycle numbers 0 to n-1, the same as the indexes of perform's arrays.
      double[] cycles = new double[cycleCount()];
      for (int i = 0; i < cycles.length; i++) {
        cycles[i] = i;
      }
      return cycles;
    } catch (SQLException ex) {
      ex.printStackTrace();
      // After a database error the chart gets no points.
      return new double[0];
    }
  }

  public static double[] perform(int playerNumber, int type) {
    return performWithSecondPlayer(playerNumber, type, 0);
  }

  /**
   * Cycles in which the player's distance to the ball (type 301) lies outside the dialog's Min/Max
   * Ball distance are set to 0.
   */
  public static double[] performWithSecondPlayer(int playerNumber, int type, int secondPlayer) {
    try {
      // Sized by the largest cycle of the whole table, not of this player, so the arrays of all
      // players and types line up.
      double[] values = new double[cycleCount()];
      try (PreparedStatement statement = getConnection().prepareStatement(
          "SELECT cycle, value FROM statistic WHERE player = ? AND type = ? AND second_player = ?")) {
        statement.setInt(1, playerNumber);
        statement.setInt(2, type);
        statement.setInt(3, secondPlayer);
        ResultSet rs = statement.executeQuery();
        while (rs.next()) {
          // If several rows share a cycle, the last one read wins.
          values[rs.getInt(1)] = rs.getDouble(2);
        }
      }
      // Read on every call, so Refresh picks up edited Min and Max fields.
      double minDistance = StatisticDialog.getMinDistanceTextField();
      double maxDistance = StatisticDialog.getMaxDistanceTextField();
      try (PreparedStatement statement = getConnection().prepareStatement(
          "SELECT cycle, value FROM statistic WHERE player = ? AND type = 301 AND second_player = 0")) {
        statement.setInt(1, playerNumber);
        ResultSet rs = statement.executeQuery();
        while (rs.next()) {
          if ((rs.getDouble(2) < minDistance) || (rs.getDouble(2) > maxDistance)) {
            values[rs.getInt(1)] = 0;
          }
        }
      }
      return values;
    } catch (SQLException ex) {
      ex.printStackTrace();
      return new double[0];
    }
  }

  public static double calculateAverage(double[] values) {
    double sum = 0;
    for (int i = 0; i < values.length; i++) {
      sum += values[i];
    }
    // Zero entries count too: 8000, 7950, 0, 7900, 7850 average 6340. An empty array gives NaN
    // (0/0).
    return sum / values.length;
  }

  /**
   * The population variance.
   */
  public static double calculateVarianz(double[] values) {
    double average = calculateAverage(values);
    double sum = 0;
    for (int i = 0; i < values.length; i++) {
      sum += (values[i] - average) * (values[i] - average);
    }
    // Divides by n, not n-1. An empty array gives NaN.
    return sum / values.length;
  }

  public static double calculateStandardDeviation(double[] values) {
    return Math.sqrt(calculateVarianz(values));
  }

  /**
   * Percent of the values that are not 0.
   */
  public static double calculateFilledValues(double[] values) {
    double filled = 0;
    for (int i = 0; i < values.length; i++) {
      if (values[i] != 0) {
        filled++;
      }
    }
    // Four non-zero values out of 5 give 80.0. An empty array gives NaN.
    return (filled * 100) / values.length;
  }
}
