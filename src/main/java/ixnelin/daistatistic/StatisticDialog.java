/*
 * Shows a window where the user picks one of 22 players, a second player number, a maximum
 * absolute value and min/max ball distances, then clicks a cell of a chart table to choose a chart
 * type. Each click, and each press of the Refresh button, calls the static action(). That method
 * asks DataHistory for the chosen series, filters it with cleanToMaxAbsValue, and hands the result
 * to ChartCreator. The chart is shown in a shared OutputFrame, or text in an InfoFrame, together
 * with summary lines. The selected player, chart type, open frames and input fields are static, so
 * the static helpers can read them without a dialog instance.
 */
package ixnelin.daistatistic;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JTable;

import ixnelin.IxneLin;
import ixnelin.IxneLinMenuBar;
import ixnelin.daistatistic.charts.ChartCreator;
import ixnelin.daistatistic.charts.DataHistory;
import ixnelin.daistatistic.charts.InfoFrame;
import ixnelin.daistatistic.charts.OutputFrame;
import ixnelin.daistatistic.charts.XYDataset11SeriesImpl;

/**
 * The selector dialog for the statistic charts.
 */
public class StatisticDialog extends Frame implements MouseListener,
		ActionListener, WindowListener {

	private static final long serialVersionUID = 3904956452224120630L;
	/**
	 * Fixed window size, also used when clamping the window's vertical position to the screen.
	 */
	private static int dialogWidth = 500;
	private static int dialogHeight = 350;
	private Choice selectedPlayer;
	/**
	 * Static so action() can read the chosen second player; its index plus one is passed on as
	 * that player's number.
	 */
	private static Choice selectedEnemyPlayer;
	/**
	 * Ranges over 1 to 22: 1 to 11 are the left team and 12 to 22 the right team, so 14 is shown
	 * as "Player 3 (right)".
	 */
	private static int playerNumber = 1;
	/**
	 * Chart type code chosen in mousePressed; action() branches on it, and 50 makes action() do
	 * nothing.
	 */
	private static int chartType = 1;
	/**
	 * Created lazily by action() and reset to null by chartFrameClosed, so the next chart after a
	 * close opens a new frame.
	 */
	private static OutputFrame chartFrame = null;
	private static InfoFrame infoFrame = null;
	private static IxneLin ixneLin;
	private static IxneLinMenuBar menuBar;
	/**
	 * Usable screen height, read once in the constructor to keep the dialog on screen.
	 */
	private static int maximumWindowsHeight;
	private static Label absoluteValueLabel = new Label(
			"Maximum absolute value");
	/**
	 * The default of 0 turns off filtering in cleanToMaxAbsValue.
	 */
	private static TextField absoluteValueTextField = new TextField("0");

	private static Label minMaxLabel = new Label("Min/Max Ball distance");
	/**
	 * Upper ball distance bound, read through getMaxDistanceTextField.
	 */
	private static TextField maxTextField = new TextField("105");
	private static TextField minTextField = new TextField("0");

	/**
	 * Its rows and columns are mapped to chart type codes in mousePressed.
	 */
	private static JTable chartSelectionTable;

	/**
	 * Builds the panels top to bottom in FlowLayout order, keeps the frame and menu bar in static
	 * fields, places itself below the main frame and shows itself.
	 */
	public StatisticDialog(IxneLinMenuBar ixneLinMenuBar, IxneLin frame) {

		setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

		Panel absoluteValuePanel = new Panel();
		absoluteValuePanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		absoluteValueTextField.setPreferredSize(new Dimension(40, 20));
		absoluteValuePanel.add("West", absoluteValueLabel);
		absoluteValuePanel.add("East", absoluteValueTextField);

		Panel selectPanel = new Panel();

		// Entry order matters: index 0 to 10 are the left players and 11 to 21 the right players,
		// matching player numbers 1 to 22.
		selectedPlayer = new Choice();
		selectedPlayer.addItemListener(new StatisticItemListener(1, 0));
		selectedPlayer.addItem("Player 1 (left)");
		selectedPlayer.addItem("Player 2 (left)");
		selectedPlayer.addItem("Player 3 (left)");
		selectedPlayer.addItem("Player 4 (left)");
		selectedPlayer.addItem("Player 5 (left)");
		selectedPlayer.addItem("Player 6 (left)");
		selectedPlayer.addItem("Player 7 (left)");
		selectedPlayer.addItem("Player 8 (left)");
		selectedPlayer.addItem("Player 9 (left)");
		selectedPlayer.addItem("Player 10 (left)");
		selectedPlayer.addItem("Player 11 (left)");
		selectedPlayer.addItem("Player 1 (right)");
		selectedPlayer.addItem("Player 2 (right)");
		selectedPlayer.addItem("Player 3 (right)");
		selectedPlayer.addItem("Player 4 (right)");
		selectedPlayer.addItem("Player 5 (right)");
		selectedPlayer.addItem("Player 6 (right)");
		selectedPlayer.addItem("Player 7 (right)");
		selectedPlayer.addItem("Player 8 (right)");
		selectedPlayer.addItem("Player 9 (right)");
		selectedPlayer.addItem("Player 10 (right)");
		selectedPlayer.addItem("Player 11 (right)");
		selectPanel.add("West", selectedPlayer);

		Panel minMaxPanel = new Panel();

		maxTextField.setPreferredSize(new Dimension(40, 20));
		minTextField.setPreferredSize(new Dimension(40, 20));

		minMaxPanel.add("West", minMaxLabel);
		minMaxPanel.add("Center", minTextField);
		minMaxPanel.add("East", maxTextField);

		Panel enemySelect = new Panel(new FlowLayout(FlowLayout.CENTER));
		// Offers only numbers 1 to 11 with no side; the chosen number is used as an opponent or
		// teammate depending on the chart type.
		selectedEnemyPlayer = new Choice();
		selectedEnemyPlayer.addItemListener(new StatisticItemListener(2, 0));
		selectedEnemyPlayer.addItem("Player 1");
		selectedEnemyPlayer.addItem("Player 2");
		selectedEnemyPlayer.addItem("Player 3");
		selectedEnemyPlayer.addItem("Player 4");
		selectedEnemyPlayer.addItem("Player 5");
		selectedEnemyPlayer.addItem("Player 6");
		selectedEnemyPlayer.addItem("Player 7");
		selectedEnemyPlayer.addItem("Player 8");
		selectedEnemyPlayer.addItem("Player 9");
		selectedEnemyPlayer.addItem("Player 10");
		selectedEnemyPlayer.addItem("Player 11");
		enemySelect.add(new Label("Teammate/Opponent: ", Label.RIGHT));
		enemySelect.add(selectedEnemyPlayer);

		chartSelectionTable = new JTable();
		chartSelectionTable.setRowSelectionAllowed(false);
		chartSelectionTable.setColumnSelectionAllowed(false);
		chartSelectionTable.addMouseListener(this);
		// The height is sized for thirteen rows, the same rows 0 to 12 that mousePressed maps.
		chartSelectionTable.setPreferredSize(new Dimension(490,
				(13 * chartSelectionTable.getRowHeight())));
		chartSelectionTable
				.setModel(new StatisticDialogSelectionTableModel());

		Panel refreshPanel = new Panel();
		Button refreshButton = new Button("Refresh");
		refreshButton.addActionListener(this);
		refreshButton.setActionCommand("Refresh");
		refreshPanel.add("Center", refreshButton);

		add(selectPanel);
		add(minMaxPanel);
		add(enemySelect);
		add(absoluteValuePanel);
		add(chartSelectionTable);
		add(refreshPanel);

		ixneLin = frame;
		menuBar = ixneLinMenuBar;

		// Maximum window bounds leave out areas such as task bars, so the clamp below keeps the
		// dialog inside the usable area.
		maximumWindowsHeight = GraphicsEnvironment
				.getLocalGraphicsEnvironment().getMaximumWindowBounds().height;
		setTitle("Statistic selection Window");
		setSize(dialogWidth, dialogHeight);

		// The dialog starts just below the main frame. The loop lowers y to at most
		// maximumWindowsHeight minus dialogHeight: with the frame at y 100 and height 600, y
		// starts at 700, and a usable height of 768 clamps it to 418.
		int y = ixneLin.getY() + ixneLin.getHeight();
		while (y > (maximumWindowsHeight - dialogHeight))
			y--;
		setLocation(ixneLin.getX(), y);
		setBackground(Color.LIGHT_GRAY);
		addWindowListener(this);
		setVisible(true);
	}

	/**
	 * Parses the field on every call. Any parse failure, including an empty field, gives 0, which
	 * the filter treats as "off".
	 */
	static double getMaxAbsoluteValue() {
		double retval;
		try {
			retval = Double.parseDouble(absoluteValueTextField.getText());
		} catch (Exception ex) {
			retval = 0;
		}
		return retval;
	}

	/**
	 * Any text that does not parse gives 0 instead of an exception, so callers always get a
	 * number.
	 */
	public static double getMaxDistanceTextField() {
		double retval;
		try {
			retval = Double.parseDouble(maxTextField.getText());
		} catch (Exception ex) {
			retval = 0;
		}
		return retval;
	}

	/**
	 * Same parsing rule as the maximum: an unparsable text gives 0.
	 */
	public static double getMinDistanceTextField() {
		double retval;
		try {
			retval = Double.parseDouble(minTextField.getText());
		} catch (Exception ex) {
			retval = 0;
		}
		return retval;
	}

	/**
	 * This method replaces all values whose absolute value is above the
	 * maximum absolute value.<br>
	 * If the first value is too high it will be replaced with zero. <br>
	 * In any other case a bad value will be replaced with the last value.<br>
	 * Thus a jump won't be visible in the chart.
	 * 
	 * @param feldwerte
	 *            Feld with values
	 * @return cleaned field
	 */
	static double[] cleanToMaxAbsValue(double[] feldwerte) {

		// A maximum of 0, which includes an unparsable field, returns the array unchanged.
		double maxAbsValue = getMaxAbsoluteValue();
		if (maxAbsValue == 0)
			return feldwerte;

		// Works in place and returns the same array. Replacements chain, because each bad value
		// takes the already cleaned previous value: with a maximum of 10, [12, 3, -15, 4] becomes
		// [0, 3, 3, 4].
		for (int i = 0; i < feldwerte.length; i++) {
			if (i > 0) {
				if ((feldwerte[i] > maxAbsValue)
						|| (feldwerte[i] < -maxAbsValue))
					feldwerte[i] = feldwerte[i - 1];
			} else {
				if ((feldwerte[i] > maxAbsValue)
						|| (feldwerte[i] < -maxAbsValue))
					feldwerte[i] = 0;
			}
		}
		return feldwerte;
	}

	/**
	 * Stores the number even when Register has no player bean for it; the missing bean only causes
	 * a beep.
	 */
	public static void setPlayerOfSelector(int newValue) {
		playerNumber = newValue;
		if (Register.getPlayerBeanWithPlayerNumber(newValue) == null)
			Toolkit.getDefaultToolkit().beep();
	}

	/**
	 * Only stores the code; drawing waits until action() is called.
	 */
	public static void setChartOfSelector(int newValue) {
		chartType = newValue;
	}

	/**
	 * Lets the next action() create a fresh OutputFrame instead of using the closed one.
	 */
	public static void chartFrameClosed() {
		chartFrame = null;
	}

	/**
	 * Lets chart type 35 create a fresh InfoFrame next time.
	 */
	public static void infoFrameClosed() {
		infoFrame = null;
	}

	/**
	 * Reads the static chartType, playerNumber and input fields, builds one chart per call, and
	 * then fills the frame's average and two info lines. msg and msg2 only reach the frame for the
	 * chart types in the else branch at the end.
	 */
	public static void action() {
		double[] values = {};
		String msg = "Error: ";
		String msg2 = "";
		// Type 35 writes to an InfoFrame and type 50 does nothing, so neither needs an
		// OutputFrame.
		if ((chartFrame == null) && (chartType != 35) && (chartType != 50)) {
			chartFrame = new OutputFrame();
		}

		if (chartType == 50)
			return;

		// Turns the overall number 1 to 22 into a side label and a number 1 to 11 for chart
		// titles. File names still use the overall number.
		String sideName = " (left)";
		int sidePlayerNumber = playerNumber;
		if (playerNumber > 11) {
			sideName = " (right)";
			sidePlayerNumber -= 11;
		}

		// Each single-series branch passes a fixed DataHistory code for the selected player
		// through the absolute-value filter. It uses the array length as the frame's second
		// argument and sets a file name from the title.
		if (chartType == 1) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 101));

			chartFrame.setFreeChart(ChartCreator
					.createXYFreeChart("Stamina Analyzer Player "
							+ sidePlayerNumber + sideName, "Cycles",
							"Stamina", "Stamnina", DataHistory.getCycleArray(),
							values), values.length);
			chartFrame.setFileName("Stamina Player " + playerNumber);
		}

		if (chartType == 2) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 102));
			chartFrame
					.setFreeChart(ChartCreator.createXYFreeChart(
							"View Angle Analyzer Player " + sidePlayerNumber
									+ sideName, "Cycles", "Angle",
							"View Angle", DataHistory.getCycleArray(), values),
							values.length);
			chartFrame.setFileName("View Angle Player " + playerNumber);

			// Counts exact 45 and 90 values after filtering. For 45, 45, 90, 60 the message gives
			// 50% 45 degree, 25% 90 degree and 25% other.
			double anz45 = 0;
			double anz90 = 0;
			double rest = 0;
			for (int i = 0; i < values.length; i++) {
				if (values[i] == 45)
					anz45++;

				else if (values[i] == 90)
					anz90++;
				else
					rest++;
			}
			anz45 = (anz45 * 100) / values.length;
			anz90 = (anz90 * 100) / values.length;
			rest = (rest * 100) / values.length;

			msg = "45 degree: " + anz45 + "%" + " 90 degree: " + anz90 + "%"
					+ " other: " + rest + "%";
		}

		if (chartType == 3) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 103));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Body Angle Player " + sidePlayerNumber + sideName,
					"Cycles", "Angle", "Body Angle",
					DataHistory.getCycleArray(), values), values.length);
			chartFrame.setFileName("Body Angle Player " + playerNumber);
		}

		if (chartType == 4) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 104));
			chartFrame
					.setFreeChart(ChartCreator.createXYFreeChart(
							"Neck Angle Analyzer Player " + sidePlayerNumber
									+ sideName, "Cycles", "Angle",
							"Neck Angle", DataHistory.getCycleArray(), values),
							values.length);
			chartFrame.setFileName("Neck Angle Player " + playerNumber);
		}

		if (chartType == 5) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 105));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"View Quality Analyzer Player " + sidePlayerNumber
							+ sideName, "Cycles", "Quality", "View Quality",
					DataHistory.getCycleArray(), values), values.length);
			chartFrame.setFileName("View Quality Player " + playerNumber);
		}

		if (chartType == 6) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 201));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Abs Position Difference Player " + sidePlayerNumber
							+ sideName, "Cycles", "Difference",
					"difference in meter", DataHistory.getCycleArray(), values),
					values.length);
			chartFrame.setFileName("Abs Position Difference Player "
					+ playerNumber);
		}
		if (chartType == 7) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 202));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"X Position Difference Player " + sidePlayerNumber
							+ sideName, "Cycles", "Difference",
					"difference in meter", DataHistory.getCycleArray(), values),
					values.length);
			chartFrame.setFileName("X Position Difference Player "
					+ playerNumber);
		}
		if (chartType == 8) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 203));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Y Position Difference Player " + sidePlayerNumber
							+ sideName, "Cycles", "Difference",
					"difference in meter", DataHistory.getCycleArray(), values),
					values.length);
			chartFrame.setFileName("Y Position Difference Player "
					+ playerNumber);
		}

		if (chartType == 9) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 204));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Speed difference Player " + sidePlayerNumber + sideName,
					"Cycles", "Difference", "difference in meter",
					DataHistory.getCycleArray(), values), values.length);
			chartFrame.setFileName("Speed difference Player " + playerNumber);
		}

		if (chartType == 10) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 205));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Speed X difference Player " + sidePlayerNumber + sideName,
					"Cycles", "Difference", "difference in meter",
					DataHistory.getCycleArray(), values), values.length);
			chartFrame.setFileName("Speed X diff. Player " + playerNumber);
		}

		if (chartType == 11) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 206));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Speed Y difference Player" + sidePlayerNumber + sideName,
					"Cycles", "Difference", "difference in meter",
					DataHistory.getCycleArray(), values), values.length);
			chartFrame.setFileName("Speed Y diff. Player " + playerNumber);
		}

		if (chartType == 12) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 220));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Neck angle difference Player " + sidePlayerNumber
							+ sideName, "Cycles", "Difference",
					"difference in meter", DataHistory.getCycleArray(), values),
					values.length);
			chartFrame.setFileName("Neck angle difference Player "
					+ playerNumber);
		}

		if (chartType == 13) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 221));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Body angle difference Player " + sidePlayerNumber
							+ sideName, "Cycles", "Difference",
					"difference in meter", DataHistory.getCycleArray(), values),
					values.length);
			chartFrame.setFileName("Body angle difference Player "
					+ playerNumber);
		}

		if (chartType == 14) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 250));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Ball Position difference Player " + sidePlayerNumber
							+ sideName, "Cycles", "Difference",
					"difference in meter", DataHistory.getCycleArray(), values),
					values.length);
			chartFrame.setFileName("Ball Position diff. Player " + playerNumber);
		}
		if (chartType == 15) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 251));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Ball X Pos. difference Player " + sidePlayerNumber
							+ sideName, "Cycles", "Difference",
					"difference in meter", DataHistory.getCycleArray(), values),
					values.length);
			chartFrame
					.setFileName("Ball X Pos. diff. Player " + playerNumber);
		}

		if (chartType == 16) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 252));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Ball Y Pos. diff. Player " + sidePlayerNumber + sideName,
					"Cycles", "Difference", "difference in meter",
					DataHistory.getCycleArray(), values), values.length);
			chartFrame
					.setFileName("Ball Y Pos. diff. Player " + playerNumber);
		}

		if (chartType == 17) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 253));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Ball Speed difference Player " + sidePlayerNumber
							+ sideName, "Cycles", "Difference",
					"difference in meter", DataHistory.getCycleArray(), values),
					values.length);
			chartFrame.setFileName("Ball Speed difference Player "
					+ playerNumber);
		}

		if (chartType == 18) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 254));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Ball Speed X diff. Player " + sidePlayerNumber + sideName,
					"Cycles", "Difference", "difference in meter",
					DataHistory.getCycleArray(), values), values.length);
			chartFrame.setFileName("Ball Speed X diff. Player " + playerNumber);
		}

		if (chartType == 19) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 255));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Ball Speed Y diff. Player " + sidePlayerNumber + sideName,
					"Cycles", "Difference", "difference in meter",
					DataHistory.getCycleArray(), values), values.length);
			chartFrame.setFileName("Ball Speed Y diff. Player " + playerNumber);
		}

		if (chartType == 20) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 256));
			chartFrame
					.setFreeChart(ChartCreator.createXYFreeChart(
							"Ball Interception diff. (IP(t) - IP(t-1)) of Player "
									+ sidePlayerNumber + sideName, "Cycles",
							"Difference", "difference in meter", DataHistory
									.getCycleArray(), values), values.length);
			chartFrame
					.setFileName("Ball Interception diff. (IP(t) - IP(t-1)) of Player "
							+ playerNumber);
		}

		if (chartType == 21) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 257));
			chartFrame
					.setFreeChart(ChartCreator.createXYFreeChart(
							"Ball Interception X diff. (IP(t) - IP(t-1)) of Player "
									+ sidePlayerNumber + sideName, "Cycles",
							"Difference", "difference in meter", DataHistory
									.getCycleArray(), values), values.length);
			chartFrame
					.setFileName("Ball Interception X diff. (IP(t) - IP(t-1)) of Player "
							+ playerNumber);
		}

		if (chartType == 22) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 258));
			chartFrame
					.setFreeChart(ChartCreator.createXYFreeChart(
							"Ball Interception Y diff. (IP(t) - IP(t-1)) of Player "
									+ sidePlayerNumber + sideName, "Cycles",
							"Difference", "difference in meter", DataHistory
									.getCycleArray(), values), values.length);
			chartFrame
					.setFileName("Ball Interception Y diff. (IP(t) - IP(t-1)) of Player "
							+ playerNumber);
		}

		// Both possession charts read code 110, whose values are +1 left team, -1 right team and 0
		// free, as the axis label says.
		if ((chartType == 23) || (chartType == 24)) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 110));

			String name = "Ball Possession ";
			// Smoothing: when a free value follows a team that was entered through a change, that
			// value is set to the team's value. For example 0, 1, 1, 0, 0, -1 becomes 0, 1, 1, 1,
			// 1, -1. actualTeam starts at 0, so leading values such as 1, 1, 0 stay unchanged.
			if (chartType == 24) {
				int nextSameTeamIndex = 0;
				double actualTeam = 0;
				for (int i = 0; i < values.length; i++) {
					if (i < nextSameTeamIndex) {
						values[i] = actualTeam;
					} else if (((i + 1) < values.length)
							&& (values[i + 1] != values[i])) {

						// The scan stops at j = i + 1 in every case, because that value always
						// differs from values[i]. A nonzero value switches actualTeam to it, and a
						// zero is overwritten with actualTeam.
						for (int j = i + 1; j < values.length; j++) {

							if ((values[j] != values[i]) && (values[j] != 0)) {
								i = j - 1;
								actualTeam = values[j];
								break;
							} else if ((values[j] == actualTeam)
									|| (values[j] == 0)) {
								nextSameTeamIndex = j;
								values[j] = actualTeam;
								break;
							}
						}

					}
				}
			} else {
				name += "(radius)";
			}
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(name,
					"Cycles", "Team",
					"Team (+1 left team, -1 right team, 0 free)",
					DataHistory.getCycleArray(), values), values.length);
			chartFrame.setFileName(name);

			// Counts over the final values, so for type 24 the smoothed series is counted.
			double dai = 0, enemy = 0, free = 0;
			int length = values.length;
			// Starts at index 1 and divides by length minus one, so the first cycle is left out.
			// For 0, 1, 1, -1, 0 this gives Dai 50, Enemy 25 and Free 25.
			for (int i = 1; i < length; i++) {
				if (values[i] == 1)
					dai++;
				if (values[i] == -1)
					enemy++;
				if (values[i] == 0)
					free++;
			}
			length--;
			msg = "Ball Possession: Dai: " + Double.toString(100 * dai / length)
					+ " Enemy: " + Double.toString(100 * enemy / length)
					+ " Free: " + Double.toString(100 * free / length);
		}

		if (chartType == 25) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 302));
			chartFrame
					.setFreeChart(ChartCreator.createXYFreeChart("Pass of Player "
							+ sidePlayerNumber + sideName, "Cycles",
							"Player number", "player", DataHistory
									.getCycleArray(), values), values.length);
			chartFrame.setFileName("Pass of Player " + playerNumber);

			// The series holds the pass target's number while a pass runs and 0 otherwise. A pass
			// starts when a nonzero value appears while none is running.
			int numberOfPasses = 0;
			int success = 0;
			int fail = 0;

			double passToPlayer = 0;

			for (int i = 0; i < values.length; i++) {
				if ((values[i] != 0) && (passToPlayer == 0)) {
					passToPlayer = values[i];
					numberOfPasses++;
				}
				// A running pass ends at the first value that differs from its target. A 0 counts
				// as success and another target counts as failure, so 0, 7, 7, 0 gives one
				// successful pass. The new target after a failure only starts a pass at the next
				// index.
				if ((passToPlayer != 0) && (values[i] != passToPlayer)) {
					if (values[i] == 0)
						success++;
					else
						fail++;
					passToPlayer = 0;
				}
			}
			msg = "Pass quota: count " + numberOfPasses + " successful: "
					+ success;
			// The percentage uses integer division and is left out when there were no passes.
			if (numberOfPasses != 0)
				msg += " (" + (100 * success / numberOfPasses) + "%)";
			msg += " failed: " + fail;
		}

		if (chartType == 26) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 401));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart("Holes of Player "
					+ sidePlayerNumber + sideName, "Cycles", "Holes",
					"number of Holes", DataHistory.getCycleArray(), values),
					values.length);
			chartFrame.setFileName("Holes of Player " + playerNumber);

			// Sums the per-cycle hole counts; the message reports the sum together with the number
			// of cycles.
			double counter = 0;
			for (int i = 0; i < values.length; i++) {
				counter += values[i];
			}
			msg = "Number of holes: " + counter + " within " + values.length
					+ " cycles.";
		}

		if (chartType == 27) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 259));
			chartFrame
					.setFreeChart(ChartCreator.createXYFreeChart("Ball Speed(t)-(t-1) of Player "
							+ sidePlayerNumber + sideName, "Cycles",
							"Difference", "difference in meter", DataHistory
									.getCycleArray(), values), values.length);
			chartFrame.setFileName("Ball Speed(t)-(t-1) of Player "
					+ playerNumber);
		}

		// Two series share one chart: code 260 is labelled the world model distance and code 261
		// the monitor distance. Both are filtered separately.
		if (chartType == 28) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 260));
			double[] values2 = cleanToMaxAbsValue(DataHistory.perform(playerNumber,
					261));

			chartFrame
					.setFreeChart(ChartCreator.createXYFreeChartWith2Series("Distance Ball to Goal of Player "
							+ sidePlayerNumber + sideName, "Cycles",
							"Distence in meter", "WM distance",
							"Monitor distance", DataHistory.getCycleArray(),
							values, values2), values.length);
			chartFrame.setFileName("Distance Ball to Goal of Player "
					+ playerNumber);
		}

		if (chartType == 29) {
			values = cleanToMaxAbsValue(DataHistory.perform(playerNumber, 303));
			double[] values2 = cleanToMaxAbsValue(DataHistory.perform(playerNumber,
					304));

			chartFrame
					.setFreeChart(ChartCreator.createXYFreeChartWith2Series(
							"Distance to Enemy/Teammate of Player "
									+ sidePlayerNumber + sideName, "Cycles",
							"Distance in meter", "distance to enemy",
							"distance to teammate", DataHistory
									.getCycleArray(), values, values2),
							values.length);
			chartFrame.setFileName("Distance to Enemy-Teammate of Player "
					+ playerNumber);
		}

		// Draws the hole series of all eleven players of the selected player's side in one chart.
		if (chartType == 30) {
			XYDataset11SeriesImpl pdSet = new XYDataset11SeriesImpl();
			int offset = 0;

			double totalNumberOfCycles = 0;
			double holeCount = 0;
			double inCycles = 0;
			int add = 0;
			String side = "(Team left)";

			// A right-side selection shifts the loop to player numbers 12 to 22. Series indexes
			// stay 0 to 10 because add is subtracted.
			if (playerNumber > 11) {
				add = 11;
				side = "(Team right)";
			}

			// Totals use raw values before the offset is added. inCycles counts cycles with at
			// least one hole, and totalNumberOfCycles adds up the length of every player's series.
			for (int i = 1 + add; i < 12 + add; i++) {
				values = cleanToMaxAbsValue(DataHistory.perform(i, 401));
				totalNumberOfCycles += values.length;
				for (int j = 0; j < values.length; j++) {
					holeCount += values[j];
					if (values[j] != 0)
						inCycles++;
					// Each player's line is raised by 2 more than the previous one: 0 for the
					// first, 2 for the second, up to 20. This way the eleven lines do not overlap.
					values[j] += offset;

				}
				pdSet.setYValues(values, i - 1 - add);
				offset += 2;
			}
			msg = "Total number of holes: " + holeCount + " in "
					+ totalNumberOfCycles + " cycles. " + "Holes in "
					+ inCycles + " cycles";
			msg2 = "Holes in " + ((inCycles / totalNumberOfCycles) * 100)
					+ "% of overall cycles.";
			// The cycle array is set once as the shared X values. values still holds the last
			// player's series, so its length is what the frame receives.
			pdSet.setXValues(DataHistory.getCycleArray());

			chartFrame.setFreeChart(ChartCreator.createXYFreeChartWith11Series(
					"Holes of all Players " + side, "Cycles", "Holes", pdSet),
					values.length);
			chartFrame.setFileName("Holes of all Players");
		}

		// Types 31 to 34 pass the second player's number, chosen index plus one, to
		// performWithSecondPlayer with codes 500 to 503.
		if (chartType == 31) {
			values = cleanToMaxAbsValue(DataHistory.performWithSecondPlayer(playerNumber,
					500, selectedEnemyPlayer.getSelectedIndex() + 1));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Position difference of Opponent "
							+ (selectedEnemyPlayer.getSelectedIndex() + 1),
					"Cycles", "Difference", "difference to real Position",
					DataHistory.getCycleArray(), values), values.length);
			chartFrame.setFileName("Position difference of Opponent "
					+ (selectedEnemyPlayer.getSelectedIndex() + 1));
		}

		if (chartType == 32) {
			values = cleanToMaxAbsValue(DataHistory.performWithSecondPlayer(playerNumber,
					501, selectedEnemyPlayer.getSelectedIndex() + 1));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Position difference of Teammate "
							+ (selectedEnemyPlayer.getSelectedIndex() + 1),
					"Cycles", "Difference", "difference to real Position",
					DataHistory.getCycleArray(), values), values.length);
			chartFrame.setFileName("Position difference of Teammate "
					+ (selectedEnemyPlayer.getSelectedIndex() + 1));
		}

		if (chartType == 33) {
			values = cleanToMaxAbsValue(DataHistory.performWithSecondPlayer(playerNumber,
					502, selectedEnemyPlayer.getSelectedIndex() + 1));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Speed difference of  Player" + sidePlayerNumber
							+ sideName + " to Opponent "
							+ (selectedEnemyPlayer.getSelectedIndex() + 1),
					"Cycles", "Difference", "difference to real speed",
					DataHistory.getCycleArray(), values), values.length);
			chartFrame.setFileName("Speed difference of Player"
					+ playerNumber + " to Opponent "
					+ (selectedEnemyPlayer.getSelectedIndex() + 1));
		}

		if (chartType == 34) {
			values = cleanToMaxAbsValue(DataHistory.performWithSecondPlayer(playerNumber,
					503, selectedEnemyPlayer.getSelectedIndex() + 1));
			chartFrame.setFreeChart(ChartCreator.createXYFreeChart(
					"Speed difference of Player" + sidePlayerNumber + sideName
							+ " to Teammate "
							+ (selectedEnemyPlayer.getSelectedIndex() + 1),
					"Cycles", "Difference", "difference to real speed",
					DataHistory.getCycleArray(), values), values.length);
			chartFrame.setFileName("Speed difference of Player"
					+ playerNumber + " to Teammate "
					+ (selectedEnemyPlayer.getSelectedIndex() + 1));
		}
		// Fills a 33-slot text array with only two lines and shows it in an InfoFrame. It then
		// returns before the average and info lines meant for OutputFrame.
		if (chartType == 35) {
			int textLine = 0;
			String[] text = new String[33];
			text[textLine] = "Position average difference statistics of "
					+ "players seen by player " + sidePlayerNumber + sideName;
			textLine++;
			text[textLine] = "This statistic in currently not available (ixnelin.daistatistic.StatisticDialog, Line 1047)";
			textLine++;
			// Reuses an open InfoFrame; infoFrameClosed clears the field so a closed one is
			// replaced.
			if (infoFrame == null)
				infoFrame = new InfoFrame();

			infoFrame.setInfoLines(text);
			infoFrame.setFileName("Positions Statistics of Player"
					+ playerNumber + " to other "
					+ (selectedEnemyPlayer.getSelectedIndex() + 1));
			return;
		}

		// Type 30 gets an average of 0, because values then holds only one player's offset series.
		if ((chartType != 30) && (chartType != 50))
			chartFrame.setAverage(DataHistory.calculateAverage(values));
		else
			chartFrame.setAverage(0);

		// The types listed here show variance, standard deviation and filled-cycle percentage.
		// Types 2, 23 to 26 and 30 show their own msg and msg2 instead.
		if ((chartType != 23) && (chartType != 24) && (chartType != 25)
				&& (chartType != 26) && (chartType != 2) && (chartType != 30)
				&& (chartType != 50)) {
			chartFrame.setInfo1("Varianz: "
					+ Double.toString(DataHistory.calculateVarianz(values))
					+ " Standard deviation: "
					+ Double.toString(DataHistory.calculateStandardDeviation(values)));
			chartFrame.setInfo2("Filled Cycles "
					+ Double.toString(DataHistory.calculateFilledValues(values))
					+ "%");
		} else {
			if (chartType != 50) {
				chartFrame.setInfo1(msg);
				chartFrame.setInfo2(msg2);
			}
		}
	}

	/**
	 * Only the Refresh button is registered with this listener, and it redraws the current
	 * selection with the current field values.
	 */
	public void actionPerformed(ActionEvent e) {
		String s = e.getActionCommand();
		if (s.equals("Refresh")) {
			action();
		}
	}

	/**
	 * Tells the menu bar that the dialog is gone before disposing, just as a window close does.
	 */
	public void stop() {
		menuBar.statisticDialogToNull();
		this.dispose();
	}

	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * Maps the selected table cell to a chart type code. Codes are not in cell order: for example
	 * row 4 column 2 is 27, row 9 column 1 is 30, and row 12 column 2 is 50, which draws nothing.
	 */
	public void mousePressed(MouseEvent e) {

		int row = chartSelectionTable.getSelectedRow();
		int col = chartSelectionTable.getSelectedColumn();
		// A cell with no mapping, or no selected row, leaves chartType as it was. The action()
		// call below then redraws the previous chart.
		if (row == 0) {
			if (col == 0)
				setChartOfSelector(1);
			if (col == 1)
				setChartOfSelector(5);
		} else if (row == 1) {

			if (col == 0)
				setChartOfSelector(2);
			if (col == 1)
				setChartOfSelector(3);
			if (col == 2)
				setChartOfSelector(4);

		} else if (row == 2) {

			if (col == 0)
				setChartOfSelector(6);
			if (col == 1)
				setChartOfSelector(7);
			if (col == 2)
				setChartOfSelector(8);

		} else if (row == 3) {
			if (col == 0)
				setChartOfSelector(9);
			if (col == 1)
				setChartOfSelector(10);
			if (col == 2)
				setChartOfSelector(11);

		} else if (row == 4) {
			if (col == 0)
				setChartOfSelector(12);
			if (col == 1)
				setChartOfSelector(13);
			if (col == 2)
				setChartOfSelector(27);

		} else if (row == 5) {
			if (col == 0)
				setChartOfSelector(14);
			if (col == 1)
				setChartOfSelector(15);
			if (col == 2)
				setChartOfSelector(16);

		} else if (row == 6) {
			if (col == 0)
				setChartOfSelector(17);
			if (col == 1)
				setChartOfSelector(18);
			if (col == 2)
				setChartOfSelector(19);

		} else if (row == 7) {
			if (col == 0)
				setChartOfSelector(20);
			if (col == 1)
				setChartOfSelector(21);
			if (col == 2)
				setChartOfSelector(22);

		} else if (row == 8) {
			if (col == 0)
				setChartOfSelector(23);
			if (col == 1)
				setChartOfSelector(24);
			if (col == 2)
				setChartOfSelector(25);

		} else if (row == 9) {
			if (col == 0)
				setChartOfSelector(26);
			if (col == 1)
				setChartOfSelector(30);

		} else if (row == 10) {
			if (col == 0)
				setChartOfSelector(28);
			if (col == 1)
				setChartOfSelector(29);

		} else if (row == 11) {
			if (col == 0)
				setChartOfSelector(31);
			if (col == 1)
				setChartOfSelector(32);
			if (col == 2)
				setChartOfSelector(35);

		} else if (row == 12) {
			if (col == 0)
				setChartOfSelector(33);
			if (col == 1)
				setChartOfSelector(34);
			if (col == 2)
				setChartOfSelector(50);

		}
		// Drawing happens on the press itself, so clicking a cell both selects the chart and shows
		// it without Refresh.
		action();

	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void windowOpened(WindowEvent e) {
	}

	/**
	 * Clears the menu bar's reference before disposing. The static chart and info frames stay open
	 * and keep their own references.
	 */
	public void windowClosing(WindowEvent e) {
		menuBar.statisticDialogToNull();
		this.dispose();
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}
}
