// Stand-in for the JPEG codec that the JDK no longer ships: only what JPGWriter calls. It encodes
// with javax.imageio's JPEG writer.
package com.sun.image.codec.jpeg;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JPEGImageEncoder {

  private final OutputStream out;

  JPEGImageEncoder(OutputStream out) {
    this.out = out;
  }

  /**
   * Ignores the image, unlike the real codec, which derives defaults from its colour model.
   */
  public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage image) {
    return new JPEGEncodeParam();
  }

  public void encode(BufferedImage image, JPEGEncodeParam param) throws IOException {
    // The JPEG writer refuses images with alpha, so the image is drawn onto an RGB one first.
    BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(),
        BufferedImage.TYPE_INT_RGB);
    Graphics g = rgb.createGraphics();
    g.drawImage(image, 0, 0, null);
    g.dispose();

    ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
    ImageWriteParam writeParam = writer.getDefaultWriteParam();
    writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
    writeParam.setCompressionQuality(param.quality);
    ImageOutputStream ios = ImageIO.createImageOutputStream(out);
    writer.setOutput(ios);
    writer.write(null, new IIOImage(rgb, null, null), writeParam);
    ios.close();
    writer.dispose();
  }
}
