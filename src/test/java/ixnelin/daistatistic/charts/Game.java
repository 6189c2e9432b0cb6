/*
 * Test helper that starts the program at most once per JVM, because Register.ixneLin is set only
 * by the first start. It finds open windows through Frame.getFrames and sends mouse and action
 * events through invokeAndWait, so each call returns after the handler has run. insert records the
 * key of each row so that remove deletes exactly those rows and resets the dialog fields that the
 * tests change.
 */
package ixnelin.daistatistic.charts;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import ixnelin.IxneLin;
import ixnelin.daistatistic.Register;
import ixnelin.daistatistic.StatisticDialog;

/**
 * Test helper: starts the program once, works its windows as a user does and inserts the rows of
 * a game, which remove() deletes again.
 */
class Game {

  /**
   * Holds the keys (cycle, player, type, second_player) of rows inserted since the last remove.
   * The value is not needed to delete a row.
   */
  private static List<int[]> inserted = new ArrayList<int[]>();

  static void insert(int cycle, int player, int type, int secondPlayer, double value)
      throws Exception {
    // Starts first because the database connection needs the configuration that main loads.
    start();
    try (PreparedStatement statement = DataHistory.getConnection().prepareStatement(
        "INSERT INTO statistic (cycle, player, type, second_player, value) VALUES (?, ?, ?, ?, ?)")) {
      statement.setInt(1, cycle);
      statement.setInt(2, player);
      statement.setInt(3, type);
      statement.setInt(4, secondPlayer);
      statement.setDouble(5, value);
      statement.executeUpdate();
    }
    inserted.add(new int[] {cycle, player, type, secondPlayer});
  }

  /**
   * Deletes the inserted rows and sets the dialog's fields back to their start values.
   */
  static void remove() throws Exception {
    for (int[] row : inserted) {
      try (PreparedStatement statement = DataHistory.getConnection().prepareStatement(
          "DELETE FROM statistic WHERE cycle = ? AND player = ? AND type = ? AND second_player = ?")) {
        for (int i = 0; i < row.length; i++) {
          statement.setInt(i + 1, row[i]);
        }
        statement.executeUpdate();
      }
    }
    // The fields are then reset to Min Ball distance 0, Max Ball distance 105 and Maximum absolute
    // value 0.
    inserted.clear();
    ((TextField) part(1, 1)).setText("0");
    ((TextField) part(1, 2)).setText("105");
    ((TextField) part(3, 1)).setText("0");
  }

  static void start() {
    // The window's constructor sets this field, so it is null only before the first start.
    if (Register.ixneLin == null) {
      IxneLin.main(new String[0]);
    }
  }

  static void onEdt(Runnable runnable) throws Exception {
    // Blocks until the runnable has run on the event thread. Calling it from the event thread
    // itself throws an Error.
    EventQueue.invokeAndWait(runnable);
  }

  static void choose(MenuItem item) throws Exception {
    // Dispatching ACTION_PERFORMED runs the item's action listeners, as selecting the menu item
    // would.
    onEdt(() -> item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED,
        item.getLabel())));
  }

  static void chooseStatisticMenu() throws Exception {
    start();
    choose(firstMenuItem(Register.ixneLin));
  }

  static <T extends Frame> List<T> open(Class<T> type) {
    List<T> frames = new ArrayList<T>();
    for (Frame frame : Frame.getFrames()) {
      // isDisplayable skips disposed windows, which getFrames can still list.
      if (type.isInstance(frame) && frame.isDisplayable()) {
        frames.add(type.cast(frame));
      }
    }
    return frames;
  }

  static StatisticDialog dialog() throws Exception {
    if (open(StatisticDialog.class).isEmpty()) {
      // Opens the dialog through the main menu only when none is open, so a test reuses the dialog
      // of an earlier test.
      chooseStatisticMenu();
    }
    return open(StatisticDialog.class).get(0);
  }

  /**
   * A part of the dialog: the component at index of its panel number panel (0 the player choice,
   * 1 Min/Max Ball distance, 2 Teammate/Opponent, 3 Maximum absolute value, 4 the table).
   */
  static Component part(int panel, int index) throws Exception {
    Component component = dialog().getComponent(panel);
    // For panel 4 the panel itself is returned, because the table is that component, and index is
    // ignored. For every other panel, the child at index is returned.
    return panel == 4 ? component : ((Container) component).getComponent(index);
  }

  static void clickCell(int row, int column) throws Exception {
    JTable table = (JTable) part(4, 0);
    // Presses 3 pixels inside the top-left corner of the cell so the point lands in that cell.
    Rectangle cell = table.getCellRect(row, column, false);
    onEdt(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED,
        System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, cell.x + 3, cell.y + 3, 1,
        false, MouseEvent.BUTTON1)));
  }

  static void refresh() throws Exception {
    // Child 0 of panel 5 is taken to be the Refresh button.
    Button refresh = (Button) part(5, 0);
    onEdt(() -> refresh.dispatchEvent(new ActionEvent(refresh, ActionEvent.ACTION_PERFORMED,
        "Refresh")));
  }

  static OutputFrame chartFrame() {
    // Returns the first open chart window. Throws IndexOutOfBoundsException when none is open.
    return open(OutputFrame.class).get(0);
  }

  static double[] series(int series) {
    org.jfree.data.xy.XYDataset dataset = chartFrame().jfc.getXYPlot().getDataset();
    // Reads the y values as plotted, after any zeroing or offsets the frame applied.
    double[] values = new double[dataset.getItemCount(series)];
    for (int i = 0; i < values.length; i++) {
      values[i] = dataset.getYValue(series, i);
    }
    return values;
  }

  static MenuItem firstMenuItem(Frame frame) {
    // Menu 0, item 0 is the statistic item on the main window and the save item on chart and info
    // windows.
    return frame.getMenuBar().getMenu(0).getItem(0);
  }
}
