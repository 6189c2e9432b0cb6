package ixnelin.daistatistic;

/**
 * A player of the logged game: 1 to 11 left team, 12 to 22 right team.
 */
public class PlayerBean {

  /**
   * Player 3 of the right team has the number 14.
   */
  final int playerNumber;

  public PlayerBean(int playerNumber) {
    this.playerNumber = playerNumber;
  }
}
