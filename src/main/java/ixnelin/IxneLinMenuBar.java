package ixnelin;

import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ixnelin.daistatistic.StatisticDialog;

/**
 * The main window's menu bar. Only one statistic dialog is open at a time.
 */
public class IxneLinMenuBar extends MenuBar implements ActionListener {
  private static final long serialVersionUID = 1L;

  private IxneLin ixneLin;
  /**
   * Null while no statistic dialog is open.
   */
  private StatisticDialog statisticDialog = null;

  public IxneLinMenuBar(IxneLin ixneLin) {
    this.ixneLin = ixneLin;
    Menu statisticMenu = new Menu("Statistic");
    MenuItem statisticItem = new MenuItem("Statistic selection");
    statisticItem.addActionListener(this);
    statisticMenu.add(statisticItem);
    add(statisticMenu);
  }

  public void actionPerformed(ActionEvent event) {
    // Choosing the menu again brings the open dialog forward instead of making a second one.
    // statisticDialogToNull resets this when the dialog closes.
    if (statisticDialog == null) {
      statisticDialog = new StatisticDialog(this, ixneLin);
    } else {
      statisticDialog.toFront();
    }
  }

  /**
   * Called by the dialog when it closes, so the menu opens a new one next time.
   */
  public void statisticDialogToNull() {
    statisticDialog = null;
  }
}
