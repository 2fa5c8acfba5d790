// Host IDE stand-in: an action that creates a file in the selected directory.
package com.intellij.ide.actions;

import javax.swing.Icon;

public abstract class CreateFileAction extends CreateElementActionBase {
  /**
   * This stub drops the text, description and icon, while the host's action shows them in its
   * presentation.
   */
  public CreateFileAction(String text, String description, Icon icon) {
  }
}
