/*
 * Supplies the 13-by-3 grid of chart names that the statistic dialog's selection table shows. The
 * row and column of a cell are the coordinates the dialog uses to pick a chart. Cells are not
 * editable, since AbstractTableModel's isCellEditable returns false by default.
 */
package ixnelin.daistatistic;

import javax.swing.table.AbstractTableModel;

/**
 * The chart names of the selection table, cell by cell as StatisticDialog.mousePressed maps them.
 */
public class StatisticDialogSelectionTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Every row has exactly three entries, matching getColumnCount. Empty strings are cells
	 * without a chart name, for example row 0, column 2.
	 */
	private static final String[][] CHART_NAMES = {
			{ "Stamina", "View Quality", "" },
			{ "View Angle", "Body Angle", "Neck Angle" },
			{ "Abs Position Difference", "X Position Difference",
					"Y Position Difference" },
			{ "Speed difference", "Speed X difference", "Speed Y difference" },
			{ "Neck angle difference", "Body angle difference",
					"Ball Speed(t)-(t-1)" },
			{ "Ball Position difference", "Ball X Pos. difference",
					"Ball Y Pos. difference" },
			{ "Ball Speed difference", "Ball Speed X diff.", "Ball Speed Y diff." },
			{ "Ball Interception diff.", "Ball Interception X diff.",
					"Ball Interception Y diff." },
			{ "Ball Possession (radius)", "Ball Possession", "Pass" },
			{ "Holes", "Holes of all Players", "" },
			{ "Distance Ball to Goal", "Distance to Enemy/Teammate", "" },
			{ "Position difference of Opponent",
					"Position difference of Teammate", "Positions Statistics" },
			{ "Speed difference to Opponent", "Speed difference to Teammate",
					"No chart" } };

	public int getRowCount() {
		return CHART_NAMES.length;
	}

	public int getColumnCount() {
		return 3;
	}

	public Object getValueAt(int row, int column) {
		// There is no bounds check: row must be 0 to 12 and column 0 to 2, or an
		// ArrayIndexOutOfBoundsException is thrown.
		return CHART_NAMES[row][column];
	}
}
