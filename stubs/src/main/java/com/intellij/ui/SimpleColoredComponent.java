// Host IDE stand-in: a label of appended text fragments.
package com.intellij.ui;

import javax.swing.JLabel;

public class SimpleColoredComponent extends JLabel {
  public void clear() {
    setIcon(null);
    setText("");
  }

  public void append(String fragment) {
    setText(getText() + fragment);
  }

  /**
   * The attributes are ignored here, while the IDE's component draws each fragment in its own
   * style.
   */
  public void append(String fragment, SimpleTextAttributes attributes) {
    append(fragment);
  }

  @Override
  public String toString() {
    return getText();
  }
}
