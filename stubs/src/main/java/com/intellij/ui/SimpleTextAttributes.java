// Host IDE stand-in: the style of a text fragment.
package com.intellij.ui;

import java.awt.Font;

public class SimpleTextAttributes {
  public static final SimpleTextAttributes GRAY_ITALIC_ATTRIBUTES = new SimpleTextAttributes(Font.ITALIC);
  private final int myStyle;

  public SimpleTextAttributes(int style) {
    myStyle = style;
  }
}
