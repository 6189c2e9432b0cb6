/*
 * Starts the program and builds its main window. main loads the database configuration before the
 * window is created, because the database connection later reads its host, database name and
 * credentials from that configuration. The constructor then stores the window in Register.ixneLin,
 * installs the statistic menu bar and the scene player label, and shows the window. Closing the
 * window ends the JVM.
 */
package ixnelin;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import ixnelin.daistatistic.Register;
import ixnelin.db.DatabaseConfig;

/**
 * The main window: the scene player and the menu bar that opens the statistic dialog.
 */
public class IxneLin extends Frame {
  private static final long serialVersionUID = 1L;

  private ScenePlayer scenePlayer = new ScenePlayer();

  public IxneLin() {
    // Register.ixneLin is static, so the window built last is the one other code reaches.
    Register.ixneLin = this;
    setTitle("IxneLin");
    setMenuBar(new IxneLinMenuBar(this));
    add(scenePlayer);
    setSize(500, 300);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        System.exit(0);
      }
    });
    setVisible(true);
  }

  public ScenePlayer getScenePlayer() {
    return scenePlayer;
  }

  public static void main(String[] args) {
    DatabaseConfig.getInstance().load();
    new IxneLin();
  }
}
