// Host IDE stand-in: a reference from an element to the element it names.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

public interface PsiReference {
  PsiReference[] EMPTY_ARRAY = new PsiReference[0];

  PsiElement getElement();

  TextRange getRangeInElement();

  PsiElement resolve();

  Object[] getVariants();

  PsiElement handleElementRename(String newElementName);
}
