/*
 * Image helpers for the chart export: writeStringsToImage draws text lines in white near an
 * image's bottom-left corner, and save encodes an image as a maximum-quality JPEG and writes it to
 * the given name plus ".jpg".
 */
package ixnelin.daistatistic.tools;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

public class JPGWriter {
  
  public static void save(BufferedImage img, String nameWithoutExtension)
      throws Exception {
    // The JPEG is built fully in memory before the file is opened, so an encoding failure leaves
    // no file behind.
    ByteArrayOutputStream out = new ByteArrayOutputStream(0xfff);

    JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
    JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(img);
    param.setQuality(1f, true);
    encoder.encode(img, param);

    FileOutputStream fos = new FileOutputStream(nameWithoutExtension + ".jpg");
    fos.write(out.toByteArray());
    fos.close();
    out.close();
  }
  
  public static BufferedImage writeStringsToImage(String[] textLines,
      BufferedImage image) {
    Graphics g = image.createGraphics();
    g.setColor(Color.WHITE);
    // Lines start 2 px above the bottom and rise 14 px each; with height 380 they sit at y 378,
    // 364 and 350, so textLines[0] is lowest, and lines reaching y <= 0 are skipped.
    int y = image.getHeight() - 2;
    for (int i = 0; i < textLines.length; i++) {
      if (y > 0) {
        g.drawString(textLines[i], 5, y);
      }
      y -= 14; // fixed line spacing, lines are drawn bottom-up
    }
    return image;
  }
}
