// Host IDE stand-in: a tool window, a panel the factory fills.
package com.intellij.openapi.wm;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class ToolWindow {
  private final String myId;
  private final Icon myIcon;
  private final JPanel myComponent = new JPanel(new BorderLayout());

  public ToolWindow(String id, Icon icon) {
    myId = id;
    myIcon = icon;
  }

  public String getId() {
    return myId;
  }

  public Icon getIcon() {
    return myIcon;
  }

  public JComponent getComponent() {
    return myComponent;
  }
}
