/*
 * Presents eleven y arrays as series over one shared x array for JFreeChart. It counts items when
 * asked instead of copying any data. Both setters store the references they are given.
 */
package ixnelin.daistatistic.charts;

import org.jfree.data.xy.AbstractXYDataset;

/**
 * Eleven series, "Player 1" to "Player 11", sharing one array of x values.
 */
public class XYDataset11SeriesImpl extends AbstractXYDataset {
  private static final long serialVersionUID = 1L;

  private double[] xValues = {};
  private double[][] yValues = new double[11][0];

  public void setXValues(double[] values) {
    xValues = values;
  }

  public void setYValues(double[] values, int seriesIndex) {
    // seriesIndex must be 0 to 10.
    yValues[seriesIndex] = values;
  }

  public int getSeriesCount() {
    return yValues.length;
  }

  public Comparable<String> getSeriesKey(int series) {
    return "Player " + (series + 1);
  }

  public int getItemCount(int series) {
    // Uses the shorter of the two arrays, so a series that is unset, or set before the x values,
    // has 0 items. For example, 5 x values and 3 y values give 3 items.
    return Math.min(xValues.length, yValues[series].length);
  }

  public Number getX(int series, int item) {
    return xValues[item];
  }

  public Number getY(int series, int item) {
    return yValues[series][item];
  }
}
