// Host IDE stand-in: an element of a file's syntax tree.
package com.intellij.psi;

import com.intellij.openapi.project.Project;

public interface PsiElement {
  PsiElement[] EMPTY_ARRAY = new PsiElement[0];

  PsiElement getParent();

  PsiFile getContainingFile();

  String getText();

  default Project getProject() {
    return getContainingFile().getProject();
  }

  default PsiManager getManager() {
    return PsiManager.getInstance(getProject());
  }
}
