// Host IDE stand-in: something that points at a PSI element.
package com.intellij.xml.util;

import com.intellij.psi.PsiElement;

public interface PsiElementPointer {
  PsiElement getPsiElement();
}
