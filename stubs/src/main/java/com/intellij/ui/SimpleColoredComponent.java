// Stand-in for the host IDE: a label made of appended text fragments; italic ones are shown in gray italics.
package com.intellij.ui;

import java.awt.Font;

import javax.swing.JLabel;

public class SimpleColoredComponent extends JLabel {
  private final StringBuilder myText = new StringBuilder();
  private final StringBuilder myHtml = new StringBuilder();

  public void clear() {
    myText.setLength(0);
    myHtml.setLength(0);
    setIcon(null);
    setText("");
  }

  public void append(String fragment) {
    append(fragment, SimpleTextAttributes.REGULAR_ATTRIBUTES);
  }

  public void append(String fragment, SimpleTextAttributes attributes) {
    myText.append(fragment);
    myHtml.append(attributes.getStyle() == Font.ITALIC ? "<i><font color=gray>" + fragment + "</font></i>" : fragment);
    setText("<html>" + myHtml);
  }

  @Override
  public String toString() {
    return myText.toString();
  }
}
