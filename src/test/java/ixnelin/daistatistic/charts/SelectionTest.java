/*
 * Clicks cells of the selection table and checks the chart each one shows. It covers the title per
 * cell, the numbering of right-team players, and the summaries for view angle, ball possession and
 * passes.
 */
package ixnelin.daistatistic.charts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Choice;
import java.awt.event.ItemEvent;

import org.junit.After;
import org.junit.Test;

import ixnelin.daistatistic.StatisticDialog;

public class SelectionTest {

  @After
  public void removeGame() throws Exception {
    Game.remove();
  }

  private static String title() {
    return Game.chartFrame().jfc.getTitle().getText();
  }

  @Test
  public void tableCellsDrawTheirCharts() throws Exception {
    // A single stamina row gives the game a cycle count of 1.
    Game.insert(0, 3, 101, 0, 1);
    StatisticDialog.setPlayerOfSelector(3);
    Object[][] cells = {{0, 1, "View Quality Analyzer Player 3 (left)"},
        {4, 2, "Ball Speed(t)-(t-1) of Player 3 (left)"},
        {8, 0, "Ball Possession (radius)"},
        {10, 0, "Distance Ball to Goal of Player 3 (left)"},
        {12, 0, "Speed difference of  Player3 (left) to Opponent 1"},
        {12, 2, "Speed difference of  Player3 (left) to Opponent 1"}};
    for (Object[] cell : cells) {
      Game.clickCell((Integer) cell[0], (Integer) cell[1]);
      assertEquals(cell[2], title());
    }
    assertEquals("No chart", ((javax.swing.JTable) Game.part(4, 0)).getValueAt(12, 2));
  }

  @Test
  public void rightTeamPlayerIsNumberedAfterTheLeftTeam() throws Exception {
    // Player 3 of the right team is stored as player 14, that is 11 + 3.
    Game.insert(0, 14, 101, 0, 5000);
    Game.insert(1, 14, 101, 0, 4000);
    Choice player = (Choice) Game.part(0, 0);
    player.select("Player 3 (right)");
    // Choice.select fires no item event, so the ITEM_STATE_CHANGED event is dispatched by hand to
    // reach the listener.
    Game.onEdt(() -> player.dispatchEvent(new ItemEvent(player, ItemEvent.ITEM_STATE_CHANGED,
        player.getSelectedItem(), ItemEvent.SELECTED)));
    Game.clickCell(0, 0);

    assertEquals("Stamina Analyzer Player 3 (right)", title());
    assertArrayEquals(new double[] {5000, 4000}, Game.series(0), 0);
  }

  @Test
  public void viewAnglePossessionAndPassSummaries() throws Exception {
    double[] viewAngles = {45, 90, 45, 60, 45, 90, 45, 60};
    double[] possession = {0, 1, 0, 0, -1, 0, 0, 0};
    double[] passes = {0, 7, 7, 0, 4, 4, 9, 0};
    for (int cycle = 0; cycle < 8; cycle++) {
      Game.insert(cycle, 3, 102, 0, viewAngles[cycle]);
      Game.insert(cycle, 3, 110, 0, possession[cycle]);
      Game.insert(cycle, 3, 302, 0, passes[cycle]);
    }
    StatisticDialog.setPlayerOfSelector(3);
    OutputFrame frame = Game.chartFrame();

    Game.clickCell(1, 0);
    // Of the 8 view angles, 45 occurs four times, 90 twice and 60 twice: 50%, 25%, and 25% other.
    assertEquals("  45 degree: 50.0% 90 degree: 25.0% other: 25.0%",
        frame.textFieldInfo1.getText());
    Game.clickCell(8, 1);
    // Possession keeps the last nonzero value: 1 from cycle 1 to 3, then -1 from cycle 4 on.
    assertArrayEquals(new double[] {0, 1, 1, 1, -1, -1, -1, -1}, Game.series(0), 0);
    // The shares are out of the 7 nonzero cycles: 3 with 1, 4 with -1 and none free.
    assertEquals("  Ball Possession: Dai: " + (100 * 3.0 / 7) + " Enemy: " + (100 * 4.0 / 7)
        + " Free: 0.0", frame.textFieldInfo1.getText());
    Game.clickCell(8, 2);
    // From the pass values 0, 7, 7, 0, 4, 4, 9, 0 the expected count is 2, with one successful
    // pass and one failed.
    assertEquals("  Pass quota: count 2 successful: 1 (50%) failed: 1",
        frame.textFieldInfo1.getText());
  }
}
