// Host IDE stand-in: loads an icon resource or fails; SVG is not rendered, the icon is blank.
package com.intellij.ui;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconManager {
  private static final IconManager ourInstance = new IconManager();

  public static IconManager getInstance() {
    return ourInstance;
  }

  public Icon loadRasterizedIcon(String path, ClassLoader classLoader, long cacheKey, int flags) {
    URL resource = classLoader.getResource(path);
    if (resource == null) {
      throw new IllegalStateException("Icon not found: " + path);
    }
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), resource.toString());
  }
}
