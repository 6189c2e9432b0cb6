/*
 * Exercises the chart window through Game. Each test inserts rows, clicks a table cell and checks
 * the resulting OutputFrame: clicking a point moves the scene player, the JPEG export matches the
 * window, and the holes chart draws eleven series. Game.remove deletes the rows after each test.
 */
package ixnelin.daistatistic.charts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.XYItemEntity;
import org.junit.After;
import org.junit.Test;

import ixnelin.daistatistic.Register;
import ixnelin.daistatistic.StatisticDialog;

public class ChartWindowTest {

  @After
  public void removeGame() throws Exception {
    Game.remove();
  }

  @Test
  public void clickOnAChartPointSkipsToItsCycle() throws Exception {
    // Stamina rows at cycles 1200 and 1500 give 1501 points whose x values are 0 to 1500, so item
    // index 1200 is also cycle 1200.
    Game.insert(1200, 3, 101, 0, 200);
    Game.insert(1500, 3, 101, 0, 100);
    StatisticDialog.setPlayerOfSelector(3);
    Game.clickCell(0, 0);
    OutputFrame frame = Game.chartFrame();

    Game.onEdt(() -> {
      // Painting synchronously fills the rendering info with the item entities whose screen areas
      // are searched below.
      frame.chartPanel.paintImmediately(frame.chartPanel.getBounds());
      for (Object entity : frame.chartPanel.getChartRenderingInfo().getEntityCollection()
          .getEntities()) {
        if ((entity instanceof XYItemEntity) && ((XYItemEntity) entity).getItem() == 1200) {
          Rectangle point = ((ChartEntity) entity).getArea().getBounds();
          // Presses at the centre of the point's area, as a user's click would.
          frame.chartPanel.dispatchEvent(new MouseEvent(frame.chartPanel,
              MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
              InputEvent.BUTTON1_DOWN_MASK, (int) point.getCenterX(), (int) point.getCenterY(),
              1, false, MouseEvent.BUTTON1));
        }
      }
    });
    // The scene label and the frame's horizontal scrollbar must both move to the clicked cycle.
    assertEquals("Cycle 1200", Register.ixneLin.getScenePlayer().getText());
    assertEquals(1200, frame.scrollHor.getValue());
  }

  @Test
  public void saveChartWritesAJpegOfTheChart() throws Exception {
    Game.insert(0, 3, 303, 0, 4);
    Game.insert(1, 3, 304, 0, 6);
    StatisticDialog.setPlayerOfSelector(3);
    // Row 10, column 1 is "Distance to Enemy/Teammate"; rows of types 303 and 304 are inserted for
    // it.
    Game.clickCell(10, 1);
    assertEquals(2, Game.chartFrame().jfc.getXYPlot().getDataset().getSeriesCount());
    // The slash in the chart name appears as a dash in the file name.
    File file = new File("Distance to Enemy-Teammate of Player 3.jpg");
    file.delete();

    Game.choose(Game.firstMenuItem(Game.chartFrame()));
    BufferedImage image = ImageIO.read(file);
    // The image is expected to have the full width and height of the frame.
    assertEquals(Game.chartFrame().getWidth(), image.getWidth());
    assertEquals(Game.chartFrame().getHeight(), image.getHeight());
    file.delete();
  }

  @Test
  public void holesOfAllPlayersStacksElevenSeries() throws Exception {
    // Only players 1 and 11 have holes rows, so the other nine series are 0.
    Game.insert(0, 1, 401, 0, 1);
    Game.insert(1, 11, 401, 0, 2);
    StatisticDialog.setPlayerOfSelector(3);
    Game.clickCell(9, 1);

    OutputFrame frame = Game.chartFrame();
    assertEquals(11, frame.jfc.getXYPlot().getDataset().getSeriesCount());
    assertArrayEquals(new double[] {1, 0}, Game.series(0), 0);
    // Raw values 0 and 2 appear as 20 and 22. Each series is raised by 2 per player number above
    // 1, so player 11 is offset by 20.
    assertArrayEquals(new double[] {20, 22}, Game.series(10), 0);
    // There are 3 holes in total (1 + 2), found in 2 cycles, out of 22 = 11 players × 2 cycles.
    assertEquals("  Total number of holes: 3.0 in 22.0 cycles. Holes in 2.0 cycles",
        frame.textFieldInfo1.getText());
    // The expected text uses the same double expression, 2/22·100, so its digits match exactly.
    assertEquals("  Holes in " + ((2.0 / 22.0) * 100) + "% of overall cycles.",
        frame.textFieldInfo2.getText());
  }
}
