package ixnelin.daistatistic;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import ixnelin.IxneLin;
import ixnelin.daistatistic.charts.DataHistory;

/**
 * Holds the main window and tells which players the logged game has.
 */
public class Register {

  /**
   * Null until the IxneLin constructor runs.
   */
  public static IxneLin ixneLin;

  /**
   * Returns null when the player has no rows in the statistic table.
   */
  public static PlayerBean getPlayerBeanWithPlayerNumber(int playerNumber) {
    // Uses the single connection of DataHistory and only checks that a row exists. A database
    // error is printed and also gives null.
    try (PreparedStatement statement = DataHistory.getConnection().prepareStatement(
        "SELECT 1 FROM statistic WHERE player = ? LIMIT 1")) {
      statement.setInt(1, playerNumber);
      if (statement.executeQuery().next()) {
        return new PlayerBean(playerNumber);
      }
    } catch (SQLException ex) {
      ex.printStackTrace();
    }
    return null;
  }
}
