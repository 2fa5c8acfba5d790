// Host IDE stand-in: a class annotated javax.inject.Named.
package com.intellij.cdi.jam;

import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiType;

public class CdiNamedBean {
  private final String myName;
  private final PsiClass myClass;

  public CdiNamedBean(String name, PsiClass aClass) {
    myName = name;
    myClass = aClass;
  }

  public String getName() {
    return myName;
  }

  public PsiType getType() {
    return JavaPsiFacade.getElementFactory(myClass.getProject()).createType(myClass);
  }

  public PsiElement getIdentifyingPsiElement() {
    return myClass;
  }
}
