/*
 * Checks that the Statistic menu keeps at most one selection dialog. Choosing the menu again
 * returns the same dialog, and after a window-closing event it opens a new one.
 */
package ixnelin.daistatistic.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.awt.event.WindowEvent;

import org.junit.Test;

import ixnelin.daistatistic.StatisticDialog;

public class ProgramTest {

  @Test
  public void statisticMenuOpensOneDialogAndANewOneAfterClosing() throws Exception {
    StatisticDialog dialog = Game.dialog();
    assertEquals("Statistic selection Window", dialog.getTitle());

    Game.chooseStatisticMenu();
    assertEquals(1, Game.open(StatisticDialog.class).size());
    assertSame(dialog, Game.dialog());

    Game.onEdt(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
    // The closing event must dispose the dialog so that Game.open no longer counts it.
    assertFalse(dialog.isDisplayable());
    Game.chooseStatisticMenu();
    assertEquals(1, Game.open(StatisticDialog.class).size());
    assertNotSame(dialog, Game.dialog());
  }
}
