// Host IDE stand-in: the style of a text fragment; the stand-in's labels draw plain text.
package com.intellij.ui;

public class SimpleTextAttributes {
  public static final SimpleTextAttributes GRAY_ITALIC_ATTRIBUTES = new SimpleTextAttributes();
}
