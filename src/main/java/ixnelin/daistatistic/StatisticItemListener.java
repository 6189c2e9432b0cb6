package ixnelin.daistatistic;

import java.awt.Choice;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listens to a Choice of the statistic dialog. Selector 1 is the player choice; selector 2, the
 * Teammate/Opponent choice, is read by StatisticDialog.action() itself.
 */
public class StatisticItemListener implements ItemListener {

	private int selector;
	private int offset;

	public StatisticItemListener(int selector, int offset) {
		this.selector = selector;
		this.offset = offset;
	}

	public void itemStateChanged(ItemEvent e) {
		// The Choice index starts at 0 and player numbers start at 1. With offset 0, index 2
		// selects player 3.
		if (selector == 1)
			StatisticDialog.setPlayerOfSelector(((Choice) e.getItemSelectable())
					.getSelectedIndex() + 1 + offset);
	}
}
