// Stand-in for the JPEG codec that the JDK no longer ships: only what JPGWriter calls.
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {

  float quality = 0.75f;

  /**
   * forceBaseline is ignored here; the real codec then restricts quantization tables to baseline
   * values.
   */
  public void setQuality(float quality, boolean forceBaseline) {
    this.quality = quality;
  }
}
