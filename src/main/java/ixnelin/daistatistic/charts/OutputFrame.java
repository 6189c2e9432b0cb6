/*
 * An AWT window that shows a JFreeChart line chart between a gray panel of three text lines and a
 * horizontal scrollbar, and ties both to the scene player reached through Register. setFreeChart
 * swaps in a chart and sizes the scrollbar to its length, while setAverage, setInfo1 and setInfo2
 * fill the text lines. Pressing a chart point parses a number from its tooltip, then moves the
 * scrollbar and the player there; moving the scrollbar by hand also skips the player. Pressing the
 * text area calls StatisticDialog.action(), and the File menu saves chart plus text as a JPEG
 * through JPGWriter. Resizing runs updateSize, which gives the chart whatever height the text
 * panel and scrollbar leave.
 */
package ixnelin.daistatistic.charts;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import ixnelin.daistatistic.Register;
import ixnelin.daistatistic.StatisticDialog;
import ixnelin.daistatistic.tools.JPGWriter;

public class OutputFrame extends Frame implements ActionListener,
    WindowListener, ComponentListener, MouseListener,
    AdjustmentListener {
  private static final long serialVersionUID = 3544390309871106359L;
  
  private MenuItem saveChart;
  
  /**
   * Base name for the saved image; JPGWriter appends ".jpg", so by default the file is
   * "outputFrame.jpg".
   */
  private String fileName = "outputFrame";
  
  /**
   * Initial window size; the panel widths and the chart height are derived from the frame size.
   */
  private int preferedWidth = 500;
  private int preferedHeight = 380;
  
  Panel textPanel = new Panel();
  Label textFieldAverage = new Label();
  Label textFieldInfo1 = new Label();
  Label textFieldInfo2 = new Label();
  
  /**
   * The frames drawing space aka panel.
   */
  ChartPanel chartPanel;
  JFreeChart jfc;
  Scrollbar scrollHor = new Scrollbar();
  /**
   * Height kept for the scrollbar and subtracted from the chart's height.
   */
  int scrollBarHeight = 20;
  
  /**
   * Constructs a <code>OutputFrame</code> instance.
   */
  public OutputFrame() {
    
    setVisible(false);
    setSize(preferedWidth, preferedHeight);
    this.setLocation(300, 300);
    
    MenuBar menuBar = new MenuBar();
    saveChart = new MenuItem("Save Chart");
    Menu fileMenu = new Menu("File");
    fileMenu.add(saveChart);
    menuBar.add(fileMenu);
    setMenuBar(menuBar);
    
    setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
    setTitle("Note: press info text to refresh window");
    
    // Panel fuer Textausgaben
    textPanel.setLayout(new GridLayout(3, 1, 0, 0));
    textPanel.setBackground(Color.LIGHT_GRAY);
    textPanel.setPreferredSize(new Dimension(getSize().width, 70));
    
    textPanel.add(textFieldAverage);
    textPanel.add(textFieldInfo1);
    textPanel.add(textFieldInfo2);
    textFieldAverage.setPreferredSize(new Dimension(100, 20));
    textFieldAverage.setText("Average: ");
    textFieldInfo1.setPreferredSize(new Dimension(100, 20));
    textFieldInfo1.setText("");
    textFieldInfo2.setPreferredSize(new Dimension(100, 20));
    textFieldInfo2.setText("");
    
    // Objekte fuer das Chart
    DefaultCategoryDataset dcd = new DefaultCategoryDataset();
    // Starts from an empty dataset, so the window shows an empty chart until setFreeChart supplies
    // one.
    jfc = ChartFactory.createLineChart("Statistics Chart", // chart title
        "Time", // domain axis label
        "Value", // range axis label
        dcd, // data
        PlotOrientation.VERTICAL, // orientation
        true, // include legend
        true, // tooltips
        true // urls
        );
    
    chartPanel = new ChartPanel(jfc);
    chartPanel.addMouseListener(this);
    // Before any layout, textPanel's bounds are still zero, so this first height is 380 - 0 - 20 =
    // 360; updateSize later recomputes it from the laid-out panel.
    chartPanel.setPreferredSize(new Dimension(getSize().width, getSize().height
        - (textPanel.getY() + textPanel.getSize().height) - scrollBarHeight));
    scrollHor.setOrientation(Scrollbar.HORIZONTAL);
    scrollHor.setPreferredSize(new Dimension(getSize().width, scrollBarHeight));
    
    add(textPanel);
    add(chartPanel);
    add(scrollHor);
    
    addWindowListener(this);
    addComponentListener(this);
    textFieldAverage.addMouseListener(this);
    textFieldInfo1.addMouseListener(this);
    textFieldInfo2.addMouseListener(this);
    saveChart.addActionListener(this);
    textPanel.addMouseListener(this);
    scrollHor.addAdjustmentListener(this);
    
    // Lays out once so updateSize has real panel bounds to measure from.
    doLayout();
    updateSize();
    setVisible(true);
  }
  
  /**
   * The visible amount of 1 lets the scrollbar value run from 0 to length - 1; for a length of 100
   * the values are 0..99.
   */
  public void setFreeChart(JFreeChart chart, int length) {
    jfc = chart;
    chartPanel.setChart(jfc);
    scrollHor.setVisibleAmount(1);
    scrollHor.setMaximum(length);
    this.repaint();
  }
  
  public void setFileName(String name) {
    fileName = name;
  }
  
  public void setAverage(double average) {
    textFieldAverage.setText("  Average: " + Double.toString(average));
  }
  
  public void setInfo1(String text) {
    textFieldInfo1.setText("  " + text);
  }
  
  public void setInfo2(String text) {
    textFieldInfo2.setText("  " + text);
  }
  
  /**
   * Overrides Component.repaint to resize and then paint at once through getGraphics, instead of
   * queuing a paint request; componentResized and setFreeChart both go through here.
   */
  public void repaint() {
    updateSize();
    Graphics graphics = getGraphics();
    paint(graphics);
    graphics.dispose();
  }
  
  /**
   * The first doLayout places textPanel so its bottom edge is known; the chart then gets the rest,
   * e.g. a 380-high frame whose text panel ends at y 120 gives 380 - 120 - 20 = 240; the second
   * doLayout applies the new preferred sizes.
   */
  void updateSize() {
    doLayout();
    textPanel.setPreferredSize(new Dimension(getSize().width, 70));
    scrollHor.setPreferredSize(new Dimension(getSize().width, scrollBarHeight));
    chartPanel.setPreferredSize(new Dimension(getSize().width, getSize().height
        - (textPanel.getY() + textPanel.getSize().height) - scrollBarHeight));
    doLayout();
  }
  
  /**
   * What to do when buttons are pressed.
   * 
   * @param event the action event.
   */
  public void actionPerformed(ActionEvent event) {
    Object o = event.getSource();
    
    // Only the save menu item has this listener registered, so other sources are ignored.
    if (o == saveChart) {
      saveChart();
      return;
    }
  }
  
  /**
   * Renders the chart at the frame's full size, draws the three label texts onto it, and writes
   * fileName plus ".jpg"; any failure is printed and the window stays as it is.
   */
  private void saveChart() {
    String[] textLines = new String[3];
    textLines[0] = textFieldAverage.getText();
    textLines[1] = textFieldInfo1.getText();
    textLines[2] = textFieldInfo2.getText();
    
    BufferedImage picture = JPGWriter.writeStringsToImage(textLines, jfc
        .createBufferedImage(getSize().width, getSize().height));
    try {
      JPGWriter.save(picture, fileName);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Tells StatisticDialog the chart window is gone before releasing the frame's resources.
   */
  public void windowClosing(WindowEvent event) {
    StatisticDialog.chartFrameClosed();
    dispose();
  }
  
  public void windowOpened(WindowEvent event) {}
  
  public void windowClosed(WindowEvent event) {}
  
  public void windowIconified(WindowEvent event) {}
  
  public void windowDeiconified(WindowEvent event) {}
  
  public void windowActivated(WindowEvent event) {}
  
  public void windowDeactivated(WindowEvent event) {}
  
  public void mousePressed(MouseEvent event) {
    Object o = event.getSource();
    if (o == chartPanel) {
      try {
        // The tooltip text between the first "(" and the first "," is read as the position; a
        // tooltip reading "(42, 3.5)" yields 42. No entity at the point, a missing bracket or
        // comma, or non-numeric text all throw and are swallowed, so nothing is skipped.
        String tmp = chartPanel.getEntityForPoint(event.getX(), event.getY())
            .getToolTipText();
        tmp = tmp.substring(tmp.indexOf("(") + 1, tmp.indexOf(","));
        // setValue fires no AdjustmentEvent, so the player is skipped directly on the next line
        // rather than through adjustmentValueChanged.
        scrollHor.setValue(Integer.parseInt(tmp));
        
        Register.ixneLin.getScenePlayer().skip(Integer
            .parseInt(tmp));
      } catch (Exception e) {}
    }
    else {
      // Any other source is a label or the text panel, which act as a refresh trigger, as the
      // window title says.
      StatisticDialog.action();
    }
  }
  
  public void mouseClicked(MouseEvent event) {}
  
  public void mouseReleased(MouseEvent event) {}
  
  public void mouseEntered(MouseEvent event) {}
  
  public void mouseExited(MouseEvent event) {}
  
  /**
   * Reached when the user moves the scrollbar; its value is used as the position to skip the
   * player to.
   */
  public void adjustmentValueChanged(AdjustmentEvent event) {
    Register.ixneLin.getScenePlayer()
        .skip(scrollHor.getValue());
  }
  
  /**
   * Every resize lays the frame out again so the chart keeps filling the space between panel and
   * scrollbar.
   */
  public void componentResized(ComponentEvent event) {
    this.repaint();
  }
  
  public void componentMoved(ComponentEvent event) {}
  
  public void componentShown(ComponentEvent event) {}
  
  public void componentHidden(ComponentEvent event) {}
}
