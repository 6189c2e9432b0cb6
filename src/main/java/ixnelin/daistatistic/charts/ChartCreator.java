/*
 * Builds vertical XY line charts with a legend and tooltips. The one-series and two-series methods
 * build a dataset from arrays that share one x array, while the eleven-series method passes a
 * prepared dataset straight through. All three end in createChart, which also installs a tooltip
 * format that prints the x value without digit grouping.
 */
package ixnelin.daistatistic.charts;

import java.text.NumberFormat;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Builds the XY line charts of the chart window.
 */
public class ChartCreator {

  public static JFreeChart createXYFreeChart(String title, String xAxisLabel,
      String yAxisLabel, String seriesName, double[] x, double[] y) {
    XYSeriesCollection dataset = new XYSeriesCollection();
    dataset.addSeries(createSeries(seriesName, x, y));
    return createChart(title, xAxisLabel, yAxisLabel, dataset);
  }

  public static JFreeChart createXYFreeChartWith2Series(String title, String xAxisLabel,
      String yAxisLabel, String series1Name, String series2Name, double[] x, double[] y1,
      double[] y2) {
    XYSeriesCollection dataset = new XYSeriesCollection();
    dataset.addSeries(createSeries(series1Name, x, y1));
    dataset.addSeries(createSeries(series2Name, x, y2));
    return createChart(title, xAxisLabel, yAxisLabel, dataset);
  }

  public static JFreeChart createXYFreeChartWith11Series(String title, String xAxisLabel,
      String yAxisLabel, XYDataset11SeriesImpl dataset) {
    return createChart(title, xAxisLabel, yAxisLabel, dataset);
  }

  private static XYSeries createSeries(String name, double[] x, double[] y) {
    // autoSort is false, so points keep their array order, and duplicate x values are allowed.
    XYSeries series = new XYSeries(name, false, true);
    // The loop runs over y's length, so x must be at least as long as y. Extra x values are
    // ignored.
    for (int i = 0; i < y.length; i++) {
      // notify is false, so adding a point does not fire a change event for each point while the
      // series is being filled.
      series.add(x[i], y[i], false);
    }
    return series;
  }

  private static JFreeChart createChart(String title, String xAxisLabel, String yAxisLabel,
      XYDataset dataset) {
    // The last three flags turn the legend on, tooltips on and URLs off.
    JFreeChart chart = ChartFactory.createXYLineChart(title, xAxisLabel, yAxisLabel, dataset,
        PlotOrientation.VERTICAL, true, true, false);
    // OutputFrame reads the cycle from the tooltip "{0}: ({1}, {2})" up to the first ",", so the
    // x value is printed without digit grouping.
    NumberFormat cycleFormat = NumberFormat.getNumberInstance();
    // With grouping on, a cycle such as 1200 could print as "1,200", and cutting the tooltip at
    // the first comma would then yield 1.
    cycleFormat.setGroupingUsed(false);
    // The y value keeps the default number format of the locale.
    chart.getXYPlot().getRenderer().setDefaultToolTipGenerator(new StandardXYToolTipGenerator(
        StandardXYToolTipGenerator.DEFAULT_TOOL_TIP_FORMAT, cycleFormat,
        NumberFormat.getNumberInstance()));
    return chart;
  }
}
