package ixnelin.daistatistic.tools;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends the lines to nameWithoutExtension plus ".txt", creating the file if needed. Each line
 * gets a newline and each call ends with a blank line. An IOException only prints a message.
 */
public class TextWriter {
  
  public static void save(String[] lines, String nameWithoutExtension) {
    FileWriter fw = null;
    try {
      // Da true mitgegeben wurde, wird ein Handler erzeugt,
      // der an den Inhalt einer bestehenden Datei anhaengt
      fw = new FileWriter(nameWithoutExtension + ".txt", true);
      for (int i = 0; i < lines.length; i++) {
        fw.write(lines[i] + "\n");
      }
      fw.write("\n");
    } catch (IOException e) {
      System.out.println("Konnte Datei nicht erstellen");
    } finally {
      try {
        if (fw != null) {
          fw.close();
        }
      } catch (IOException e) {}
    }
  }
}
