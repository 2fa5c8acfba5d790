// Host IDE stand-in: a template of a group, by file name.
package com.intellij.ide.fileTemplates;

import javax.swing.Icon;

public class FileTemplateDescriptor {
  private final String myFileName;

  /**
   * This stub drops the icon, while the host's descriptor keeps it and returns it from getIcon.
   */
  public FileTemplateDescriptor(String fileName, Icon icon) {
    myFileName = fileName;
  }

  public String getFileName() {
    return myFileName;
  }

  public String getDisplayName() {
    return myFileName;
  }
}
