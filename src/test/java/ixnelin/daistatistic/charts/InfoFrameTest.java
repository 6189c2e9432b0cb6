/*
 * Checks the Positions Statistics cell. The first click opens an InfoFrame with two lines, and
 * Save writes them to a text file. A second click reuses the open frame, and after the frame is
 * closed a click opens a new one.
 */
package ixnelin.daistatistic.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.awt.Choice;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import ixnelin.daistatistic.StatisticDialog;

public class InfoFrameTest {

  @Test
  public void positionsStatisticsSavesItsLinesAndReopensAfterClosing() throws Exception {
    StatisticDialog.setPlayerOfSelector(3);
    ((Choice) Game.part(2, 1)).select(0);
    // The file name is built from player 3 and second player 1, which is Choice index 0.
    File file = new File("Positions Statistics of Player3 to other 1.txt");
    file.delete();
    Game.clickCell(11, 2);
    InfoFrame infoFrame = Game.open(InfoFrame.class).get(0);
    String[] lines = infoFrame.textArea.getText().split("\n");
    assertEquals(2, lines.length);

    Game.choose(Game.firstMenuItem(infoFrame));
    // readAllLines returns a third, empty entry, so the file ends with one more line break after
    // the two lines.
    assertEquals(Arrays.asList(lines[0], lines[1], ""), Files.readAllLines(file.toPath()));
    file.delete();

    Game.clickCell(11, 2);
    assertSame(infoFrame, Game.open(InfoFrame.class).get(0));
    // Closing runs the frame's window listener, which notifies StatisticDialog and disposes the
    // frame.
    Game.onEdt(() -> infoFrame.dispatchEvent(new WindowEvent(infoFrame,
        WindowEvent.WINDOW_CLOSING)));
    Game.clickCell(11, 2);
    assertEquals(1, Game.open(InfoFrame.class).size());
    assertNotSame(infoFrame, Game.open(InfoFrame.class).get(0));
  }
}
