// Host IDE stand-in: a directory of the project.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public class PsiDirectory {
  private final Project myProject;
  private final VirtualFile myFile;

  public PsiDirectory(Project project, VirtualFile file) {
    myProject = project;
    myFile = file;
  }

  public String getName() {
    return myFile.getName();
  }

  public VirtualFile getVirtualFile() {
    return myFile;
  }

  public Project getProject() {
    return myProject;
  }
}
