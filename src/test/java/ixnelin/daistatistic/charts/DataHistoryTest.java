/*
 * Checks the values behind the charts. A cycle without a row becomes 0. The test also covers the
 * summary texts, the Maximum absolute value field, the choice of second player and the Min/Max
 * Ball distance filter.
 */
package ixnelin.daistatistic.charts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Choice;
import java.awt.TextField;

import org.junit.After;
import org.junit.Test;

import ixnelin.daistatistic.StatisticDialog;

public class DataHistoryTest {

  @After
  public void removeGame() throws Exception {
    Game.remove();
  }

  @Test
  public void staminaChartShowsEveryCycleAndItsSummary() throws Exception {
    Game.insert(0, 3, 101, 0, 8000);
    Game.insert(1, 3, 101, 0, 7950);
    // There is no row for cycle 2, so the series has 0 there.
    Game.insert(3, 3, 101, 0, 7900);
    Game.insert(4, 3, 101, 0, 7850);
    StatisticDialog.setPlayerOfSelector(3);
    Game.clickCell(0, 0);

    OutputFrame frame = Game.chartFrame();
    assertEquals("Stamina Analyzer Player 3 (left)", frame.jfc.getTitle().getText());
    assertArrayEquals(new double[] {8000, 7950, 0, 7900, 7850}, Game.series(0), 0);
    // The 0 counts: (8000 + 7950 + 0 + 7900 + 7850) / 5 = 31700 / 5 = 6340.
    assertEquals("  Average: 6340.0", frame.textFieldAverage.getText());
    // This is the population variance: the squared deviations from 6340 sum to 50257000, and
    // dividing by 5 gives 10051400.
    assertEquals("  Varianz: 1.00514E7 Standard deviation: " + Math.sqrt(10051400),
        frame.textFieldInfo1.getText());
    // Four of the five values are not 0, which gives 80%.
    assertEquals("  Filled Cycles 80.0%", frame.textFieldInfo2.getText());

    ((TextField) Game.part(3, 1)).setText("7960");
    // With Maximum absolute value set to 7960, only 8000 exceeds it after the refresh, so it
    // becomes 0.
    Game.refresh();
    assertArrayEquals(new double[] {0, 7950, 0, 7900, 7850}, Game.series(0), 0);
  }

  @Test
  public void secondPlayerChartsShowTheChosenPlayersRows() throws Exception {
    // Type 500 rows are inserted against second players 2 and 4, plus one type 503 row against
    // player 4.
    Game.insert(0, 3, 500, 2, 1.5);
    Game.insert(1, 3, 500, 2, 2.5);
    Game.insert(0, 3, 500, 4, 9);
    Game.insert(1, 3, 503, 4, 7);
    StatisticDialog.setPlayerOfSelector(3);
    Choice opponent = (Choice) Game.part(2, 1);

    // Index 1 picks second player 2, as the expected title shows. Index 3, used below, picks
    // player 4.
    opponent.select(1);
    Game.clickCell(11, 0);
    assertEquals("Position difference of Opponent 2", Game.chartFrame().jfc.getTitle().getText());
    assertArrayEquals(new double[] {1.5, 2.5}, Game.series(0), 0);

    opponent.select(3);
    Game.refresh();
    // Cycle 1 has no type 500 row against player 4, so it is 0.
    assertArrayEquals(new double[] {9, 0}, Game.series(0), 0);
    // Cell 12,1 shows the type 503 row for the same second player 4.
    Game.clickCell(12, 1);
    assertArrayEquals(new double[] {0, 7}, Game.series(0), 0);
  }

  @Test
  public void cyclesOutsideTheBallDistanceAreZero() throws Exception {
    for (int cycle = 0; cycle < 4; cycle++) {
      Game.insert(cycle, 3, 101, 0, 10 * (cycle + 1));
    }
    Game.insert(0, 3, 301, 0, 5);
    Game.insert(1, 3, 301, 0, 25);
    // Distance 5 is below Min 6 and 25 is above Max 10, so cycles 0 and 1 become 0. Cycle 2 has no
    // distance row and keeps 30, and 8 lies inside the range, so cycle 3 keeps 40.
    Game.insert(3, 3, 301, 0, 8);
    ((TextField) Game.part(1, 1)).setText("6");
    ((TextField) Game.part(1, 2)).setText("10");
    StatisticDialog.setPlayerOfSelector(3);
    Game.clickCell(0, 0);

    assertArrayEquals(new double[] {0, 0, 30, 40}, Game.series(0), 0);
  }
}
