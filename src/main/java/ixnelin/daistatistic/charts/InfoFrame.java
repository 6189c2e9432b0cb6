/*
 * A read-only text window for lines of statistics. File > Save passes the current lines and file
 * name to TextWriter. Closing the window tells StatisticDialog before disposing it; InfoFrameTest
 * expects the next request after that to open a new frame.
 */
package ixnelin.daistatistic.charts;

import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import ixnelin.daistatistic.StatisticDialog;
import ixnelin.daistatistic.tools.TextWriter;

/**
 * Window showing text lines, which File > Save appends to fileName plus ".txt".
 */
public class InfoFrame extends Frame implements ActionListener {
  private static final long serialVersionUID = 1L;

  private MenuItem save;

  /**
   * Used as the file name until setFileName is called.
   */
  private String fileName = "infoFrame";

  /**
   * Starts empty, so Save before setInfoLines passes an empty array.
   */
  private String[] infoLines = {};

  /**
   * Package-private so that tests can read the text that is shown.
   */
  TextArea textArea = new TextArea("", 10, 60, TextArea.SCROLLBARS_BOTH);

  public InfoFrame() {
    setSize(500, 250);
    this.setLocation(300, 300);
    setTitle("Info");

    MenuBar menuBar = new MenuBar();
    save = new MenuItem("Save");
    Menu fileMenu = new Menu("File");
    fileMenu.add(save);
    menuBar.add(fileMenu);
    setMenuBar(menuBar);
    save.addActionListener(this);

    textArea.setEditable(false);
    add(textArea);

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        // Runs before dispose, so StatisticDialog learns of the close while the frame still
        // exists.
        StatisticDialog.infoFrameClosed();
        dispose();
      }
    });
    setVisible(true);
  }

  /**
   * Empty slots of the array are not shown.
   */
  public void setInfoLines(String[] lines) {
    List<String> shown = new ArrayList<String>();
    for (int i = 0; i < lines.length; i++) {
      if (lines[i] != null) {
        shown.add(lines[i]);
      }
    }
    // Save writes this compacted copy, so the saved lines match the shown lines. For example,
    // {"a", null, "b"} shows and saves two lines.
    infoLines = shown.toArray(new String[0]);
    textArea.setText(String.join("\n", infoLines));
    // Scrolls back to the first line after the text is replaced.
    textArea.setCaretPosition(0);
  }

  public void setFileName(String name) {
    fileName = name;
  }

  public void actionPerformed(ActionEvent event) {
    if (event.getSource() == save) {
      TextWriter.save(infoLines, fileName);
    }
  }
}
