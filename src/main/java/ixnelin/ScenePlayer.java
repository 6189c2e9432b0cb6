package ixnelin;

import java.awt.Label;

/**
 * Shows the cycle of the game that the scene stands at.
 */
public class ScenePlayer extends Label {
  private static final long serialVersionUID = 1L;

  public ScenePlayer() {
    super("Cycle 0", Label.CENTER);
  }

  /**
   * Only the label changes. For example, skip(1200) shows "Cycle 1200".
   */
  public void skip(int cycle) {
    setText("Cycle " + cycle);
  }
}
