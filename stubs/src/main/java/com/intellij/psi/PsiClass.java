// Host IDE stand-in: a Java class of the module's sources or libraries.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.sun.source.util.TreePath;

import java.nio.file.Path;

import javax.lang.model.element.TypeElement;

public class PsiClass implements PsiElement {
  private final JavaModel myModel;
  private final TypeElement myElement;

  public PsiClass(JavaModel model, TypeElement element) {
    myModel = model;
    myElement = element;
  }

  public JavaModel getModel() {
    return myModel;
  }

  public TypeElement getElement() {
    return myElement;
  }

  public String getQualifiedName() {
    return myElement.getQualifiedName().toString();
  }

  public String getName() {
    return myElement.getSimpleName().toString();
  }

  @Override
  public Project getProject() {
    return myModel.getModule().getProject();
  }

  @Override
  public PsiElement getParent() {
    // Always null in this stub, unlike the IntelliJ Platform, where a class's parent is its file
    // or enclosing class.
    return null;
  }

  @Override
  public PsiFile getContainingFile() {
    TreePath path = myModel.getTrees().getPath(myElement);
    return path == null ? null
                        : getManager().findFile(new VirtualFile(Path.of(path.getCompilationUnit().getSourceFile().toUri())));
  }

  @Override
  public String getText() {
    // Gives the qualified name here, while the IntelliJ Platform gives the class's source text.
    return getQualifiedName();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PsiClass && myElement.equals(((PsiClass)o).myElement);
  }

  @Override
  public int hashCode() {
    return myElement.hashCode();
  }
}
