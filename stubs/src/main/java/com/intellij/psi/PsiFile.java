// Host IDE stand-in: a file read from disk.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class PsiFile implements PsiElement {
  private final Project myProject;
  private final VirtualFile myFile;

  public PsiFile(Project project, VirtualFile file) {
    myProject = project;
    myFile = file;
  }

  public String getName() {
    return myFile.getName();
  }

  public VirtualFile getVirtualFile() {
    return myFile;
  }

  @Override
  public Project getProject() {
    return myProject;
  }

  @Override
  public PsiElement getParent() {
    // Null in this stub; the IntelliJ Platform gives the file's containing directory.
    return null;
  }

  @Override
  public PsiFile getContainingFile() {
    return this;
  }

  @Override
  public String getText() {
    try {
      return Files.readString(myFile.getNioPath());
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
