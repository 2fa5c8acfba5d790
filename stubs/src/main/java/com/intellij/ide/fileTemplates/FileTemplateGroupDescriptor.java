// Host IDE stand-in: a named group of templates.
package com.intellij.ide.fileTemplates;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class FileTemplateGroupDescriptor extends FileTemplateDescriptor {
  private final List<FileTemplateDescriptor> myTemplates = new ArrayList<>();

  public FileTemplateGroupDescriptor(String title, Icon icon) {
    super(title, icon);
  }

  public void addTemplate(FileTemplateDescriptor descriptor) {
    myTemplates.add(descriptor);
  }

  public List<FileTemplateDescriptor> getTemplates() {
    return myTemplates;
  }
}
